/*
 * Checks that Power's pause flag round-trips through setPaused, and that enabled follows the
 * system's list of enabled accessibility services.
 */
package ee.evrimex.kurai

import android.provider.Settings
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PowerTest {
    private val ctx = RuntimeEnvironment.getApplication()

    @Test
    fun setPausedIsReadBack() {
        assertFalse(Power.paused(ctx))
        // setPaused reports success, and paused reads the new value back.
        assertTrue(Power.setPaused(ctx, true))
        assertTrue(Power.paused(ctx))
        Power.setPaused(ctx, false)
        assertFalse(Power.paused(ctx))
    }

    @Test
    fun enabledOnlyWhenSystemSettingsNameThisPackage() {
        val key = Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES
        assertFalse(Power.enabled(ctx))
        Settings.Secure.putString(ctx.contentResolver, key, "com.other/.Reader")
        assertFalse(Power.enabled(ctx))
        // The colon-separated list counts only once it holds an entry under this package.
        Settings.Secure.putString(ctx.contentResolver, key, "com.other/.Reader:ee.evrimex.kurai/.Service")
        assertTrue(Power.enabled(ctx))
    }
}
