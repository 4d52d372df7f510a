/*
 * Sends JSON POST requests to the configured base address and returns the parsed reply, attaching
 * a per-device token in a header. post takes the token from memory; if there is none, register
 * loads it from preferences or gets a new one by posting the Android ID and the invite to
 * /register, then caches it in both places. raw performs one HTTP exchange. A 401 clears the
 * stored token, registers again and retries exactly once. Non-200 replies become ServerError,
 * which explain turns into a localized message; other objects also use prefs for their settings.
 */
package ee.evrimex.kurai

import android.content.Context
import android.content.SharedPreferences
import android.provider.Settings
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject

/** Token handling and HTTP transport. */
object Net {
    /**
     * The trailing slash is trimmed so that paths starting with "/" join with a single slash.
     */
    private val base: String = BuildConfig.KURAI_BASE.trimEnd('/')

    fun prefs(ctx: Context): SharedPreferences =
        ctx.getSharedPreferences("kurai", Context.MODE_PRIVATE)

    /** The onboarding name, stored locally. */
    fun name(ctx: Context): String = prefs(ctx).getString("name", "") ?: ""

    /** The last [lines] lines of the on-device log, capped at 20 000 characters. */
    fun logTail(ctx: Context, lines: Int): String = try {
        val f = File(ctx.filesDir, "kurai.log")
        // The whole file is read before the last lines are taken, and the 20 000-character cap
        // applies after that, so a few very long lines can be cut mid-line from the front.
        if (f.exists()) f.readLines().takeLast(lines).joinToString("\n").takeLast(20_000) else ""
    } catch (e: Exception) { "" }

    /**
     * Volatile makes a token written by one thread visible to the others, but two threads can
     * still both enter register.
     */
    @Volatile
    private var token: String? = null

    /** POST JSON; on 401 re-register once and retry. Non-200 replies throw [ServerError]. */
    fun post(ctx: Context, path: String, body: JSONObject): JSONObject {
        // A missing Android ID makes register return null, which ends here in an
        // IllegalStateException; a refused registration throws ServerError from register instead.
        val tok = token ?: register(ctx) ?: error("not registered")
        val (code, text) = raw(path, body, tok)
        if (code == 401) {
            // The stored token is removed first so that register cannot hand the rejected token
            // back from preferences.
            prefs(ctx).edit().remove("token").apply()
            token = null
            val t2 = register(ctx) ?: error("not registered")
            val (c2, t) = raw(path, body, t2)
            // Every successful reply is passed to Updater.pushed before it is returned.
            if (c2 == 200) return JSONObject(t).also { Updater.pushed(ctx, it) }
            throw ServerError(c2, t)
        }
        if (code == 200) return JSONObject(text).also { Updater.pushed(ctx, it) }
        throw ServerError(code, text)
    }

    private fun raw(path: String, body: JSONObject, tok: String?): Pair<Int, String> {
        val c = URL(base + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.connectTimeout = 6000
        c.readTimeout = 25000
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.setRequestProperty("ngrok-skip-browser-warning", "1")
        c.setRequestProperty("User-Agent", "Kurai/${BuildConfig.VERSION_NAME}")
        tok?.let { c.setRequestProperty("X-Kurai-Token", it) }
        try {
            c.outputStream.use { it.write(body.toString().toByteArray()) }
            val code = c.responseCode
            // Only 2xx codes read inputStream; the rest read errorStream, which can be null and
            // then yields "". A 201 is returned here but still throws in post, which accepts only
            // 200.
            val text = (if (code in 200..299) c.inputStream else c.errorStream)
                ?.bufferedReader()?.readText().orEmpty()
            return code to text
        } finally {
            // Runs even when the write or the read throws, so the connection is always released.
            c.disconnect()
        }
    }

    private fun register(ctx: Context): String? {
        val p = prefs(ctx)
        // A token saved in preferences is reused without any network call.
        p.getString("token", null)?.let { token = it; return it }
        val device = Settings.Secure.getString(
            ctx.contentResolver, Settings.Secure.ANDROID_ID) ?: return null
        val (code, text) = raw(
            "/register",
            JSONObject().put("device", device.padEnd(8, '0')).put("invite", BuildConfig.KURAI_INVITE),
            null,
        )
        // A refused registration throws ServerError, so explain can show why (403: the invite).
        if (code != 200) throw ServerError(code, text)
        // getString throws a JSONException if the reply lacks "token", and in that case nothing is
        // stored.
        val t = JSONObject(text).getString("token")
        p.edit().putString("token", t).apply()
        token = t
        return t
    }

    /** Maps a failure to a localized, user-presentable message. */
    fun explain(ctx: Context, e: Exception): String = when {
        // The order matters: a 429 whose body contains "daily" or "closed" gets its own message,
        // and any other 429 falls through to err_slow. A non-ServerError failure, such as an
        // IOException, maps to err_unreachable.
        e is ServerError && e.code == 429 && e.body.contains("daily") -> ctx.getString(R.string.err_daily)
        e is ServerError && e.code == 429 && e.body.contains("closed") -> ctx.getString(R.string.err_closed)
        e is ServerError && e.code == 401 -> ctx.getString(R.string.err_unregistered)
        e is ServerError && e.code == 429 -> ctx.getString(R.string.err_slow)
        e is ServerError && e.code == 403 -> ctx.getString(R.string.err_invite)
        e is ServerError -> ctx.getString(R.string.err_server, e.code)
        else -> ctx.getString(R.string.err_unreachable)
    }

    class ServerError(val code: Int, val body: String) : Exception("$code $body")
}
