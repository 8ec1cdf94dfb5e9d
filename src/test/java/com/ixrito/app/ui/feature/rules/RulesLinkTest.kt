package com.ixrito.app.ui.feature.rules

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixrito.app.AndroidHostRunner
import com.ixrito.app.AppHost
import com.ixrito.app.R
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

// The rules link (https:// + R.string.deep_link_rules), opened from another app, shows the rules screen; there a touch
// on the second rule's card shows its body, and a second touch hides it.
@RunWith(AndroidHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RulesLinkTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppHost.startServer(mapOf("rules_content" to
            """{"terms":{},"headers":[{"title":"Our rules","body":"Keep it friendly."}],"content":[""" +
            """{"ruleId":3,"reason":"Spam","title":"Spam","body":"No ads."},{"ruleId":4,"reason":"Insult","title":"Insult","body":"Be kind."}]}"""))
        @AfterClass @JvmStatic fun stopServer() = AppHost.stopServer()
    }

    @Test
    fun rulesLinkOpensTheRulesScreen() {
        val link = Uri.parse("https://" + RuntimeEnvironment.getApplication().getString(R.string.deep_link_rules))
        val activity = AppHost.launch(Intent(Intent.ACTION_VIEW, link).addCategory(Intent.CATEGORY_BROWSABLE)).get()
        fun texts() = (AppHost.screen(activity) as? RulesFragment)?.view?.let { AppHost.texts(it) } ?: emptyList()
        // the activity handles the link once started (it then drops its intent), which opens the rules screen anew
        AppHost.pumpUntil(activity, "the rules screen") { activity.intent == null && "Spam" in texts() && "Insult" in texts() }
        assertFalse(texts().toString(), "Be kind." in texts())

        // the second rule's card: the row of the list that holds its title
        fun card() = AppHost.views(AppHost.screen(activity)!!.requireView()).first { (it as? TextView)?.text?.toString() == "Insult" }
            .let { title -> generateSequence(title) { it.parent as? View }.first { it.parent is RecyclerView } }
        for (shown in listOf(true, false)) {
            AppHost.pumpUntil(activity, "the second rule's card laid out") { card().let { it.isLaidOut && !it.isLayoutRequested } }
            AppHost.tap(card())
            AppHost.pumpUntil(activity, "the second rule's body shown: $shown") { ("Be kind." in texts()) == shown }
        }
    }
}
