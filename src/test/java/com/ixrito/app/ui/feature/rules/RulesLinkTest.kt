package com.ixrito.app.ui.feature.rules

import android.content.Intent
import android.net.Uri
import com.ixrito.app.AndroidHostRunner
import com.ixrito.app.AppHost
import com.ixrito.app.R
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

// The rules link (https:// + R.string.deep_link_rules), opened from another app, shows the rules screen.
@RunWith(AndroidHostRunner::class)
class RulesLinkTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppHost.startServer(AppHost.spamRule)
        @AfterClass @JvmStatic fun stopServer() = AppHost.stopServer()
    }

    @Test
    fun rulesLinkOpensTheRulesScreen() {
        val link = Uri.parse("https://" + RuntimeEnvironment.getApplication().getString(R.string.deep_link_rules))
        val activity = AppHost.launch(Intent(Intent.ACTION_VIEW, link).addCategory(Intent.CATEGORY_BROWSABLE)).get()
        AppHost.pumpUntil(activity, "the rules screen") {
            (AppHost.screen(activity) as? RulesFragment)?.view?.let { "Spam" in AppHost.texts(it) } == true
        }
    }
}
