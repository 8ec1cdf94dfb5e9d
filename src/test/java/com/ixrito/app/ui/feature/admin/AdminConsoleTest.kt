package com.ixrito.app.ui.feature.admin

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.HomeProfileBinding
import app.databinding.ProfileCardBinding
import app.databinding.ProfileHeaderBinding
import com.ixrito.app.AndroidHostRunner
import com.ixrito.app.AppHost
import com.ixrito.app.R
import com.ixrito.app.net.data.container.WeldaDor
import com.ixrito.app.util.UserUtil
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

// Admin console (S18-S22): signed in as seed admin Ada (1), the profile header's name opens the console; each tab of its
// rail shows what the server holds: review queue (GET admin/1/items/itemsReview), trending (markedFeatured), reported
// comments (where a touch on accept reaches the server), ratings (whose More offers a mail to the rater), and the
// users/hipster web pages at the host the app's settings name.
@RunWith(AndroidHostRunner::class)
class AdminConsoleTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppHost.startServer()
        @AfterClass @JvmStatic fun stopServer() = AppHost.stopServer()
    }

    @Test
    fun eachTabShowsWhatTheServerHolds() {
        // on the server: item 6 joins seed item 7 in review, items 1 and 2 are marked, comment 3 joins the reported
        // seed comment 4, Ada and Cleo rate the app
        AppHost.serverSend("PATCH", "admin/1/items/6", """{"status":2}""", AppHost.SeedUser.ADA)
        AppHost.serverSend("PATCH", "admin/1/items/1", """{"featuredType":2}""", AppHost.SeedUser.ADA)
        AppHost.serverSend("PATCH", "admin/1/items/2", """{"featuredType":2}""", AppHost.SeedUser.ADA)
        AppHost.serverSend("POST", "reports", """{"userId":3,"commentId":3,"ruleId":3}""", AppHost.SeedUser.CLEO)
        AppHost.serverSend("POST", "users/1/ratings", """{"rating":5,"review":"Ada likes it"}""", AppHost.SeedUser.ADA)
        AppHost.serverSend("POST", "users/3/ratings", """{"rating":2,"review":"Cleo does not"}""", AppHost.SeedUser.CLEO)

        val activity = openConsole()
        assertTrue("content area ${content(activity)!!.height} px high", content(activity)!!.height > 0)

        // the start tab, users, and hipster: the backend's pages at the settings' host
        AppHost.pumpUntil(activity, "the users page") { page(activity) == AppHost.server.baseUrl() + "web/admin/users" }
        tab(activity, R.id.hipster)
        AppHost.pumpUntil(activity, "the hipster page") { page(activity) == AppHost.server.baseUrl() + "web/admin/hipster" }

        tab(activity, R.id.review)
        AppHost.pumpUntil(activity, "the review queue's items 6 and 7") { AppHost.pagedItemIds(content(activity)) == setOf(6, 7) }
        tab(activity, R.id.trending)
        AppHost.pumpUntil(activity, "the marked items 1 and 2") { AppHost.pagedItemIds(content(activity)) == setOf(1, 2) }
        tab(activity, R.id.comments)
        AppHost.pumpUntil(activity, "the reported comments 3 and 4") {
            AppHost.texts(content(activity)!!).containsAll(listOf("Where was this taken?", "Buy cheap followers here!!!"))
        }
        // accept, touched on the first row (comment 4, the most reported) once the tab's transition has run (a second),
        // clears its reports on the server
        val shown = SystemClock.uptimeMillis()
        AppHost.pumpUntil(activity, "comment 4's accept button") {
            SystemClock.uptimeMillis() > shown + 1000 && acceptButton(activity, "Buy cheap followers here!!!").let { it.isLaidOut && !it.isLayoutRequested }
        }
        AppHost.tap(acceptButton(activity, "Buy cheap followers here!!!"))
        AppHost.pumpUntil(activity, "comment 4 accepted on the server") { "Buy cheap followers here!!!" !in serverReported() }
        tab(activity, R.id.ratings)
        AppHost.pumpUntil(activity, "Ada's and Cleo's ratings") { ratings(activity) == setOf("Ada likes it", "Cleo does not") }
        // More, touched on the first row (Cleo's, the newest), offers Mail, which writes to her address
        fun more() = AppHost.views(content(activity)!!).mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(it) as? ProfileCardBinding }
            .firstOrNull { it.bodyText.text.contains("Cleo does not") }?.actionButton?.takeIf { it.isShown && it.isLaidOut && !it.isLayoutRequested }
        AppHost.pumpUntil(activity, "the More button of Cleo's rating") { more() != null }
        AppHost.tap(more()!!)
        AppHost.pickPopupMenuItem(activity, "Mail")
        val mail = shadowOf(activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(listOf(AppHost.SeedUser.CLEO.email), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
    }

    // from the launcher, as Ada: the profile tab, then her name in its header
    private fun openConsole(): Activity {
        val activity = AppHost.startHomeSignedIn(AppHost.SeedUser.ADA)
        AppHost.pumpUntil(activity, "Ada's admin level") { UserUtil.isAdmin() }
        AppHost.tap(activity.findViewById(R.id.action_profile))
        AppHost.pumpUntil(activity, "Ada's profile header") {
            AppHost.binding<HomeProfileBinding>(activity.window.decorView)?.labelText?.let { it.isShown && it.isLaidOut && !it.isLayoutRequested } == true
        }
        AppHost.tap(AppHost.binding<HomeProfileBinding>(activity.window.decorView)!!.labelText)
        AppHost.pumpUntil(activity, "the admin console") { AppHost.screen(activity) is AdminFragment && content(activity) != null }
        return activity
    }

    private fun content(activity: Activity): View? = activity.findViewById(R.id.placeholder_nav_admin)

    // the reviews in the ratings list (a rating's row is taller than the screen)
    private fun ratings(activity: Activity): Set<String> = AppHost.views(content(activity)!!).filterIsInstance<RecyclerView>()
        .mapNotNull { it.adapter as? PagingDataAdapter<*, *> }.flatMap { it.snapshot().items.filterIsInstance<WeldaDor>().map { r -> r.review } }.toSet()

    // the accept button of the reported comment's row that shows [text]
    private fun acceptButton(activity: Activity, text: String): View = DataBindingUtil.findBinding<ProfileHeaderBinding>(
        AppHost.views(content(activity)!!).first { it is TextView && it.isShown && it.text.toString() == text })!!.leftButton

    // the texts of the comments that the server lists as reported
    private fun serverReported(): List<String> = AppHost.serverJson("admin/1/comments/reported", "stub-token:" + AppHost.SeedUser.ADA.uid)
        .getAsJsonArray("comments").map { it.asJsonObject.get("text").asString }

    // the address the web tab's WebView loaded
    private fun page(activity: Activity): String? =
        AppHost.views(content(activity)!!).filterIsInstance<WebView>().firstOrNull()?.let { shadowOf(it).lastLoadedUrl }

    // taps the rail's entry [id]
    private fun tab(activity: Activity, id: Int) = activity.findViewById<View>(R.id.navigation_rail).findViewById<View>(id).performClick()
}
