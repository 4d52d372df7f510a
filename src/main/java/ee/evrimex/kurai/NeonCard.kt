package ee.evrimex.kurai

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.RectF
import android.widget.FrameLayout

/**
 * A rounded card with a small arrow on its top edge, on a dark (or light) fill. Its border is
 * a neon RED line that traces itself out from the arrow tip in both directions over 260 ms,
 * with a soft blurred glow behind the stroke (the blur needs a software layer).
 *
 * The arrow's horizontal position is [arrowX], in card pixels, clamped clear of the corners.
 * Children fade in once the trace has mostly drawn.
 */
class NeonCard(ctx: Context, private val light: Boolean) : FrameLayout(ctx) {
    private val d = resources.displayMetrics.density
    /** Horizontal position of the arrow tip in card coords. */
    var arrowX = d * 40f

    /**
     * It starts at 1, so a card that never plays the open animation shows its whole border.
     */
    private var progress = 1f            // 0..1 draw-in of the border trace

    private val fill = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = if (light) K.CARD_LIGHT else K.CARD
        style = Paint.Style.FILL
    }
    private val edge = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = K.RED; style = Paint.Style.STROKE; strokeWidth = d * 1.6f
        strokeJoin = Paint.Join.ROUND
    }
    private val glow = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = K.RED; alpha = 110; style = Paint.Style.STROKE; strokeWidth = d * 6f
        maskFilter = BlurMaskFilter(d * 8f, BlurMaskFilter.Blur.NORMAL)
    }
    private val path = Path()
    private val measure = PathMeasure()

    init {
        setWillNotDraw(false)
        setLayerType(LAYER_TYPE_SOFTWARE, null)   // the blur mask filter
        val pad = (14 * d).toInt()
        // The extra 10 dp on top keeps children below the arrow that rises above the body.
        setPadding(pad, pad + (10 * d).toInt(), pad, pad)
    }

    /** Play the open animation: border draws in, then children fade up. */
    fun playOpen() {
        progress = 0f
        alpha = 1f
        for (i in 0 until childCount) getChildAt(i).alpha = 0f
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 260
            addUpdateListener { progress = it.animatedValue as Float; invalidate() }
        }.start()
        // Children start fading in at 180 of the 260 ms, while the trace is still finishing.
        postDelayed({
            for (i in 0 until childCount) {
                getChildAt(i).animate().alpha(1f).setDuration(160).start()
            }
        }, 180)
    }

    override fun onSizeChanged(w: Int, h: Int, ow: Int, oh: Int) = rebuild()

    private fun rebuild() {
        val m = d * 7f
        val arm = d * 9f          // arrow half-width
        val r = d * 16f           // corner radius
        val top = m + arm         // body top (arrow rises above it)
        // Keeps the arrow's arms off the rounded corners. With d = 2 the tip stays between 64 px
        // from the left edge and width − 64 px.
        val ax = arrowX.coerceIn(m + r + arm, width - m - r - arm)
        path.reset()
        // The contour starts at the tip, so distance 0 and the full length both land there, which
        // is what lets onDraw trace outward from it.
        path.moveTo(ax, m)                                  // arrow tip
        path.lineTo(ax + arm, top); path.lineTo(width - m - r, top)
        path.arcTo(RectF(width - m - 2 * r, top, width - m, top + 2 * r), 270f, 90f)
        path.lineTo(width - m, height - m - r)
        path.arcTo(RectF(width - m - 2 * r, height - m - 2 * r, width - m, height - m), 0f, 90f)
        path.lineTo(m + r, height - m)
        path.arcTo(RectF(m, height - m - 2 * r, m + 2 * r, height - m), 90f, 90f)
        path.lineTo(m, top + r)
        path.arcTo(RectF(m, top, m + 2 * r, top + 2 * r), 180f, 90f)
        path.lineTo(ax - arm, top); path.close()
        // The closing segment from the left arm back up to the tip is part of the measured length.
        measure.setPath(path, true)
    }

    override fun onDraw(c: Canvas) {
        // This covers a draw that happens before any size change has built the path.
        if (path.isEmpty) rebuild()
        c.drawPath(path, fill)
        // Once drawn in, the whole path is stroked and no segment path is created each frame.
        if (progress >= 1f) {
            c.drawPath(path, glow); c.drawPath(path, edge); return
        }
        // The trace: the contour starts at the arrow tip, so taking a growing piece from each
        // end of it draws the border outward from the tip in both directions.
        val len = measure.length
        val part = Path()
        // For example, with len = 1000 and progress = 0.5, the pieces are 0..250 and 750..1000.
        measure.getSegment(0f, len * progress / 2f, part, true)
        measure.getSegment(len - len * progress / 2f, len, part, true)
        c.drawPath(part, glow); c.drawPath(part, edge)
    }
}
