package ee.evrimex.kurai

import android.content.Context
import android.provider.Settings

/**
 * Pause switch (written synchronously with commit) and accessibility-service state.
 */
object Power {
    fun paused(ctx: Context): Boolean = Net.prefs(ctx).getBoolean("paused", false)

    /**
     * The result is commit's return value, which is false if the write did not reach storage.
     */
    fun setPaused(ctx: Context, v: Boolean): Boolean =
        Net.prefs(ctx).edit().putBoolean("paused", v).commit()

    /** Is the accessibility service enabled in system settings? */
    fun enabled(ctx: Context): Boolean =
        Settings.Secure.getString(
            ctx.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
        )?.contains(ctx.packageName) == true
}
