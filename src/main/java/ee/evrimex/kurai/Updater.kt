package ee.evrimex.kurai

import android.content.Context
import org.json.JSONObject

/** Keeps the backend's offer of a newer build, which any reply may carry. */
object Updater {
    /**
     * [reply] may hold `"update": {"version": <version code>, "url": "..."}`. An offer above this
     * build's version code is stored in the prefs; an older, equal or absent one changes nothing.
     */
    fun pushed(ctx: Context, reply: JSONObject) {
        val offer = reply.optJSONObject("update") ?: return
        val version = offer.optInt("version")
        if (version <= BuildConfig.VERSION_CODE) return
        Net.prefs(ctx).edit()
            .putInt("update_version", version)
            .putString("update_url", offer.optString("url"))
            .apply()
    }
}
