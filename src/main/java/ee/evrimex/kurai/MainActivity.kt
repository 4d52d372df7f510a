package ee.evrimex.kurai

import android.app.Activity
import android.os.Bundle

/** The launcher activity: a dark NeonCard holding the sigils of the current settings. */
class MainActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val card = NeonCard(this, false)
        card.addView(SigilView(this).apply { kinds = Sigils.current(Net.prefs(this@MainActivity)) })
        setContentView(card)
        card.playOpen()
    }
}
