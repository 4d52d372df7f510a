/*
 * Checks which sigil kinds Sigils.current derives from the chrome, mood and jammer settings, the
 * colour of each mood, and how SigilView places sigils from the right edge.
 */
package ee.evrimex.kurai

import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
class SigilsTest {
    private val ctx = RuntimeEnvironment.getApplication()

    /**
     * Clears the prefs file first so no value carries over between cases; putString with null
     * removes the key.
     */
    private fun prefs(chrome: Boolean, mood: String?, jammer: String?): SharedPreferences =
        ctx.getSharedPreferences("sigils", 0).apply {
            edit().clear().putBoolean("chrome", chrome).putString("mood", mood).putString("jammer", jammer).commit()
        }

    @Test
    fun currentFollowsChromeMoodAndJammer() {
        assertEquals(listOf<String>(), Sigils.current(prefs(false, null, null)))
        assertEquals(listOf("jam"), Sigils.current(prefs(false, "calm", "mask")))          // mood needs chrome
        assertEquals(listOf("ai"), Sigils.current(prefs(true, "grumpy", "off")))           // not in MOODS
        assertEquals(listOf("ai", "email"), Sigils.current(prefs(true, "email", null)))
        // Where all three appear, the order is ai, mood, jam; a jammer of "off" or null adds no
        // jam, while "mask" and "glitch" do.
        assertEquals(listOf("ai", "calm", "jam"), Sigils.current(prefs(true, "calm", "glitch")))
    }

    @Test
    fun moodColourOfUnknownKindIsDimText() {
        // An unknown mood falls back to K.TEXT_DIM.
        assertEquals(K.TEXT_DIM, Sigils.moodColour("grumpy"))
        assertEquals(Color.parseColor("#FF5A1F"), Sigils.moodColour("angry"))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun sigilViewRightAlignsWithFirstKindLeftmost() {
        val view = SigilView(ctx)
        view.kinds = listOf("calm", "angry")
        view.layout(0, 0, 200, 40)
        val b = Bitmap.createBitmap(200, 40, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(b))
        val d = ctx.resources.displayMetrics.density
        // Sigils are 14 dp wide, 6 dp apart, the last one flush with the right edge.
        assertEquals(Sigils.moodColour("angry"), b.getPixel((200 - 7 * d).toInt(), 20))
        assertEquals(Sigils.moodColour("calm"), b.getPixel((200 - 27 * d).toInt(), 20))
        assertEquals(0, b.getPixel((200 - 47 * d).toInt(), 20))
    }
}
