/*
 * Scripts a queue of HTTP replies, records every request, and checks the calls Net.post makes in
 * order. It registers on the first post and then sends the token header. After a 401 it registers
 * again once. Other failures become ServerError, and a newer update offer is kept.
 */
package ee.evrimex.kurai

import android.provider.Settings
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URL
import java.util.concurrent.ConcurrentLinkedQueue
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Net.post against a loopback server that each test scripts; the pom points kurai.base at it. */
@RunWith(RobolectricTestRunner::class)
class NetPostTest {
    private val ctx = RuntimeEnvironment.getApplication()
    /**
     * One recorded request: its path, its X-Kurai-Token header (null when absent) and its JSON
     * body.
     */
    private class Seen(val path: String, val token: String?, val body: JSONObject)
    private val seen = ConcurrentLinkedQueue<Seen>()
    private val replies = ConcurrentLinkedQueue<Pair<Int, String>>()
    private lateinit var server: HttpServer

    @Before
    fun start() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", URL(BuildConfig.KURAI_BASE).port), 0)
        // Each request takes the next scripted reply, so a test must queue one reply for every
        // request Net sends.
        server.createContext("/") { x ->
            val body = JSONObject(x.requestBody.readBytes().decodeToString())
            seen += Seen(x.requestURI.path, x.requestHeaders.getFirst("X-Kurai-Token"), body)
            val (code, text) = replies.remove()
            val bytes = text.toByteArray()
            // A length of -1 tells HttpServer that no body follows, which the empty 401 replies
            // rely on.
            x.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            x.responseBody.use { it.write(bytes) }
        }
        server.start()
        // A fixed ANDROID_ID makes the device field of the register request predictable.
        Settings.Secure.putString(ctx.contentResolver, Settings.Secure.ANDROID_ID, "abc123")
        // Net keeps its token in its object for the JVM's life: each test starts unregistered.
        Net::class.java.getDeclaredField("token").apply { isAccessible = true }.set(null, null)
    }

    @After
    fun stop() = server.stop(0)

    /**
     * Queues the script, posts {"text":"hi"} to /rewrite and returns Net's parsed reply.
     */
    private fun post(vararg script: Pair<Int, String>): JSONObject {
        replies += script
        return Net.post(ctx, "/rewrite", JSONObject().put("text", "hi"))
    }

    private fun token(t: String) = 200 to JSONObject().put("token", t).toString()
    private fun paths() = seen.map { "${it.path} ${it.token}" }

    @Test
    fun firstCallRegistersThenPostsWithToken() {
        assertEquals(1, post(token("t1"), 200 to """{"ok":1}""").getInt("ok"))
        val register = seen.first().body
        assertEquals("abc12300", register.getString("device"))
        assertEquals(BuildConfig.KURAI_INVITE, register.getString("invite"))
        assertEquals("hi", seen.last().body.getString("text"))
        // The second post reuses t1 and does not register again.
        post(200 to "{}")
        assertEquals(listOf("/register null", "/rewrite t1", "/rewrite t1"), paths())
    }

    @Test
    fun unauthorizedReregistersAndRetriesOnce() {
        // Register gives t1, /rewrite with t1 gets 401, register gives t2, the retry with t2
        // succeeds, and t2 is stored.
        assertEquals(2, post(token("t1"), 401 to "", token("t2"), 200 to """{"ok":2}""").getInt("ok"))
        assertEquals("t2", Net.prefs(ctx).getString("token", null))
        // Next call: t2 gets 401, register gives t3, and t3 gets 401 again; that second 401 is
        // thrown, not retried.
        val e = assertThrows(Net.ServerError::class.java) { post(401 to "", token("t3"), 401 to "again") }
        assertEquals(401, e.code)
        assertEquals("again", e.body)
        assertEquals(
            listOf("/register null", "/rewrite t1", "/register null", "/rewrite t2",
                "/rewrite t2", "/register null", "/rewrite t3"),
            paths(),
        )
    }

    @Test
    fun otherNon200IsServerErrorWithBody() {
        // Only two replies are queued, so the 500 must surface without any retry.
        val e = assertThrows(Net.ServerError::class.java) { post(token("t1"), 500 to "boom") }
        assertEquals(500, e.code)
        assertEquals("boom", e.body)
    }

    @Test
    fun refusedRegisterIsServerErrorShownAsInvite() {
        val e = assertThrows(Net.ServerError::class.java) { post(403 to "bad invite") }
        assertEquals(403, e.code)
        assertEquals(ctx.getString(R.string.err_invite), Net.explain(ctx, e))
        // A refused register ends the call before any /rewrite and stores no token.
        assertEquals(listOf("/register null"), paths())
        assertNull(Net.prefs(ctx).getString("token", null))
    }

    @Test
    fun newerUpdateOfferIsKeptOlderIsNot() {
        fun offer(v: Int) = 200 to JSONObject().put("update", JSONObject().put("version", v).put("url", "u$v")).toString()
        // An offer equal to this build's version code leaves update_version unset.
        post(token("t1"), offer(BuildConfig.VERSION_CODE))
        assertEquals(0, Net.prefs(ctx).getInt("update_version", 0))
        post(offer(BuildConfig.VERSION_CODE + 1))
        assertEquals(BuildConfig.VERSION_CODE + 1, Net.prefs(ctx).getInt("update_version", 0))
        assertEquals("u${BuildConfig.VERSION_CODE + 1}", Net.prefs(ctx).getString("update_url", null))
    }
}
