/*
 * Draws NeonCard into bitmaps under native graphics and samples pixels to check its red border. A
 * card that never played shows the whole outline, while playOpen draws the outline from the arrow
 * tip and fades the children in afterwards. The second test pauses the Choreographer and steps the
 * main looper clock, so frames land at known times.
 */
package ee.evrimex.kurai

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NeonCardTest {
    private fun render(card: NeonCard): Bitmap =
        Bitmap.createBitmap(card.width, card.height, Bitmap.Config.ARGB_8888).also { card.draw(Canvas(it)) }

    /**
     * The bounds are loose, so K.RED counts as red while the dark card fill does not.
     */
    private fun redAt(b: Bitmap, x: Int, y: Int): Boolean {
        val p = b.getPixel(x, y)
        return Color.red(p) > 200 && Color.green(p) < 120 && Color.blue(p) < 160
    }

    /** The border lies 7 dp inside the card; the arrow tip is at arrowX on that line. */
    private fun edge(card: NeonCard) = (7 * card.resources.displayMetrics.density).toInt()

    @Test
    fun cardThatNeverPlayedShowsWholeBorder() {
        val card = NeonCard(RuntimeEnvironment.getApplication(), false)
        // Laying out without a measure pass still gives a 300 by 200 card, and render uses that as
        // the bitmap size.
        card.layout(0, 0, 300, 200)
        val b = render(card)
        val m = edge(card)
        assertTrue(redAt(b, card.arrowX.toInt(), m))            // tip
        assertTrue(redAt(b, 150, 200 - m))                           // bottom
        assertTrue(redAt(b, m, 100))                                 // left
        assertTrue(redAt(b, 300 - m, 100))                           // right
        assertFalse(redAt(b, 150, 100))                              // fill
    }

    @Test
    fun playOpenTracesFromTipThenFadesChildrenIn() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val card = NeonCard(activity, true)
        val child = View(activity)
        card.addView(child)
        activity.setContentView(card)
        val looper = shadowOf(Looper.getMainLooper())
        // Idling runs the pending layout pass, so card.width and height are set before the border
        // points are picked.
        looper.idle()
        // One idleFor moves the clock first and runs its tasks after, so time goes in frame steps.
        fun run(ms: Long) = repeat((ms / 10).toInt()) { looper.idleFor(Duration.ofMillis(10)) }
        val m = edge(card)
        val bottom = card.height - m

        ShadowChoreographer.setPaused(true)   // frames follow the clock, not run ahead of it
        card.playOpen()
        assertEquals(0f, child.alpha)
        assertFalse(redAt(render(card), card.width / 2, bottom))

        // After ten 10 ms steps, at 100 ms, the tip is drawn but the bottom midpoint is not yet.
        run(100)
        val early = render(card)
        assertTrue(redAt(early, card.arrowX.toInt(), m))
        assertFalse(redAt(early, card.width / 2, bottom))
        run(70)
        assertEquals(0f, child.alpha)         // children wait until 180 ms

        // By 570 ms in all, the outline reaches the bottom and the child is fully opaque.
        run(400)
        assertTrue(redAt(render(card), card.width / 2, bottom))
        assertEquals(1f, child.alpha)
    }
}
