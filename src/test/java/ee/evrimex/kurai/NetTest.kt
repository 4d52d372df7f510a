/*
 * Checks Net's helpers: which message explain picks for each error, how logTail cuts kurai.log by
 * line count and by a size cap, and that name returns the stored onboarding name.
 */
package ee.evrimex.kurai

import java.io.File
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NetTest {
    private val ctx = RuntimeEnvironment.getApplication()

    @Test
    fun explainPicksMessageInOrder() {
        fun explain(code: Int, body: String = "") = Net.explain(ctx, Net.ServerError(code, body))
        // Body words choose among the 429 messages only; a 401 whose body says "daily" still reads
        // as unregistered.
        assertEquals(ctx.getString(R.string.err_daily), explain(429, "daily limit"))
        assertEquals(ctx.getString(R.string.err_closed), explain(429, "closed"))
        assertEquals(ctx.getString(R.string.err_slow), explain(429, "busy"))
        assertEquals(ctx.getString(R.string.err_unregistered), explain(401, "daily"))
        assertEquals(ctx.getString(R.string.err_invite), explain(403))
        // A code with no message of its own gets a generic text that carries the code.
        assertEquals("The server answered with an error (502).", explain(502))
        assertEquals(ctx.getString(R.string.err_unreachable), Net.explain(ctx, IOException("down")))
    }

    @Test
    fun logTailKeepsLastLinesAndNewestEndOfCap() {
        val log = File(ctx.filesDir, "kurai.log")
        log.delete()
        // A missing log file gives an empty tail.
        assertEquals("", Net.logTail(ctx, 5))
        log.writeText((1..10).joinToString("\n") { "line $it" })
        assertEquals("line 8\nline 9\nline 10", Net.logTail(ctx, 3))
        log.writeText("old\n" + "x".repeat(25_000) + "\nnew")
        // A single 25,000-character line overruns the cap, so the tail is 20,000 characters and
        // still ends with the newest line.
        val tail = Net.logTail(ctx, 3)
        assertEquals(20_000, tail.length)
        assertEquals("\nnew", tail.takeLast(4))
    }

    @Test
    fun nameIsTheStoredOnboardingName() {
        assertEquals("", Net.name(ctx))
        Net.prefs(ctx).edit().putString("name", "Mari").commit()
        assertEquals("Mari", Net.name(ctx))
    }
}
