/*
 * Holds the mood list and its colours, turns stored settings into a list of sigil kinds, and draws
 * each kind as a small vector shape. current reads the chrome, mood and jammer preferences; draw
 * renders one kind centred in a square box. It reuses a single fill Paint, line Paint and Path on
 * every call, so calls to draw must not overlap.
 */
package ee.evrimex.kurai

import android.content.SharedPreferences
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path

/** Mood palette and the vector sigils drawn for chip kinds. */
object Sigils {
    /** Mood order. */
    val MOODS = listOf("calm", "polite", "angry", "intellectual", "potato", "humour", "romantic", "email")
    /**
     * The hex strings are parsed once, when the object is initialised.
     */
    private val MOOD_COLOURS = mapOf(
        "calm" to "#3FE0FF", "polite" to "#B9C7FF", "angry" to "#FF5A1F",
        "intellectual" to "#A66BFF", "potato" to "#FFB020", "humour" to "#9CFF2E",
        "romantic" to "#FF4FA3", "email" to "#D8D8E0",
    ).mapValues { Color.parseColor(it.value) }

    /**
     * Names not in the map, including unknown kinds, fall back to K.TEXT_DIM.
     */
    fun moodColour(m: String): Int = MOOD_COLOURS[m] ?: K.TEXT_DIM

    /** Derive chip kinds from settings. */
    fun current(p: SharedPreferences): List<String> {
        val out = mutableListOf<String>()
        val chrome = p.getBoolean("chrome", false)
        if (chrome) out += "ai"
        // A mood is added only when chrome is on and the name is listed. For example, chrome=true
        // with mood "angry" gives ["ai","angry"], while mood "x" gives just ["ai"].
        p.getString("mood", "").orEmpty().let { if (chrome && it in MOODS) out += it }
        // A null stored value counts as "off". Any other value adds "jam", so the result holds at
        // most three kinds, always in the order ai, mood, jam.
        if ((p.getString("jammer", "off") ?: "off") != "off") out += "jam"
        return out
    }

    private val fill = Paint(Paint.ANTI_ALIAS_FLAG)
    private val line = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE; strokeCap = Paint.Cap.ROUND; strokeJoin = Paint.Join.ROUND
    }
    private val path = Path()

    /** Draw one sigil centred at (cx,cy) within an [s]×[s] box. */
    fun draw(c: Canvas, kind: String, cx: Float, cy: Float, s: Float) {
        // h is half the box, so every shape reaches the box edges.
        val h = s / 2f
        when (kind) {
            "ai" -> {   // diamond: blue edge + filled core
                path.reset()
                path.moveTo(cx, cy - h); path.lineTo(cx + h, cy)
                path.lineTo(cx, cy + h); path.lineTo(cx - h, cy); path.close()
                // Colour and width are set before each draw because the paints are shared between
                // kinds.
                fill.color = Color.argb(70, 0x4D, 0xA3, 0xFF)
                c.drawPath(path, fill)
                line.color = K.BLUE; line.strokeWidth = s * 0.14f
                c.drawPath(path, line)
                fill.color = K.BLUE_CORE
                c.drawCircle(cx, cy, s * 0.12f, fill)
            }
            "jam" -> {  // jagged bolt, red
                path.reset()
                // The four points zigzag across the full box width, with the middle points at
                // ±0.6h vertically.
                path.moveTo(cx - h, cy + h * 0.5f); path.lineTo(cx - h * 0.3f, cy - h * 0.6f)
                path.lineTo(cx + h * 0.3f, cy + h * 0.6f); path.lineTo(cx + h, cy - h * 0.5f)
                line.color = K.RED; line.strokeWidth = s * 0.17f
                c.drawPath(path, line)
            }
            else -> {   // mood dot: ring + solid core
                val col = moodColour(kind)
                // A translucent disc of the mood colour (alpha 60) fills the box, then an opaque
                // core at 0.55h sits on top; for s=14 px, h=7 and the core radius is 3.85.
                fill.color = Color.argb(60, Color.red(col), Color.green(col), Color.blue(col))
                c.drawCircle(cx, cy, h, fill)
                fill.color = col
                c.drawCircle(cx, cy, h * 0.55f, fill)
            }
        }
    }
}
