package ee.evrimex.kurai

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View

/**
 * A bubble's state shown as a row of sigils, right-aligned; the first kind in [kinds]
 * ends up leftmost.
 */
class SigilView(ctx: Context, attrs: AttributeSet? = null) : View(ctx, attrs) {
    var kinds: List<String> = emptyList()
        set(v) { field = v; invalidate() }

    private val d = resources.displayMetrics.density

    override fun onDraw(c: Canvas) {
        val s = 14 * d
        val gap = 6 * d
        // x is the centre of the rightmost sigil. Each step moves left by one box plus the gap,
        // which is 20 dp.
        var x = width - s / 2f
        for (k in kinds.reversed()) {         // fill from the right edge leftwards
            Sigils.draw(c, k, x, height / 2f, s)
            x -= s + gap
        }
    }
}
