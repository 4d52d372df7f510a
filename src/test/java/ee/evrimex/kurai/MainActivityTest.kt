/*
 * Stores settings, starts MainActivity under Robolectric, and walks from the content root to the
 * card's SigilView to check that the sigils shown match those settings.
 */
package ee.evrimex.kurai

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun startShowsCardWithChipsOfStoredSettings() {
        val ctx = RuntimeEnvironment.getApplication()
        // commit() writes at once, so these values are in place before onCreate reads them through
        // Net.prefs.
        Net.prefs(ctx).edit().putBoolean("chrome", true).putString("mood", "angry")
            .putString("jammer", "mask").commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val card = activity.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0) as NeonCard
        val sigils = card.getChildAt(0) as SigilView
        // With chrome on, "ai" comes first, then the mood, and jammer "mask" adds "jam" last.
        assertEquals(listOf("ai", "angry", "jam"), sigils.kinds)
    }
}
