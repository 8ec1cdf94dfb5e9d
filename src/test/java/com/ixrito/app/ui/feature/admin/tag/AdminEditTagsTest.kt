package com.ixrito.app.ui.feature.admin.tag

import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.databinding.BaseDetailCardBinding
import com.google.android.material.chip.Chip
import com.ixrito.app.AndroidHostRunner
import com.ixrito.app.AppHost
import com.ixrito.app.R
import com.ixrito.app.databinding.BottomSheetEditTagsBinding
import com.ixrito.app.ui.feature.home.HomeFragmentDirections
import com.ixrito.app.util.UserUtil
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

// Admin edit tags (A34): signed in as seed admin Ada (1), the detail page's "Edit tags" sheet shows item 5's tags (funny,
// animals); "nature" typed and entered adds its chip, funny's chip is closed, and OK sends PATCH admin/1/items/5/tags and
// DELETE admin/1/items/5/tags/1: the server's item 5 then has animals and nature.
// On a phone's screen (360x640 dp) the sheet opens whole; on Robolectric's default 320x470 dp it opens collapsed with
// its OK below the screen's edge, where a finger first drags the sheet up.
@RunWith(AndroidHostRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class AdminEditTagsTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppHost.startServer()
        @AfterClass @JvmStatic fun stopServer() = AppHost.stopServer()
    }

    @Test
    fun editTagsAddsOneAndDropsOne() {
        val activity = AppHost.startHomeSignedIn(AppHost.SeedUser.ADA)
        AppHost.pumpUntil(activity, "Ada's admin level") { UserUtil.isAdmin() }
        AppHost.navController(activity)!!.navigate(HomeFragmentDirections.toNavDetailFragment("5", null))
        AppHost.pumpUntil(activity, "item 5's page") { activity.findViewById<TextView>(R.id.btn_upvotes)?.text?.endsWith(" upvotes") == true }
        // binding_16, the page's menu button
        DataBindingUtil.findBinding<BaseDetailCardBinding>(activity.findViewById(R.id.btn_upvotes))!!.shareButton.performClick()
        AppHost.pumpUntil(activity, "the menu") { shadowOf(activity.application).latestPopupWindow != null }
        AppHost.pickPopupMenuItem(activity, "Edit tags")

        AppHost.pumpUntil(activity, "the sheet with chips funny and animals") { chips()?.keys == setOf("funny", "animals") }
        val sheet = sheet()!!
        sheet.tagEditor.setText("nature")
        AppHost.pumpUntil(activity, "the tag search's suggestions") { sheet.tagEditor.adapter != null }
        sheet.tagEditor.onEditorAction(EditorInfo.IME_ACTION_DONE)
        AppHost.pumpUntil(activity, "nature's chip") { chips()?.containsKey("nature") == true }
        chips()!!.getValue("funny").performCloseIconClick()
        AppHost.pumpUntil(activity, "funny's chip gone") { chips()?.keys == setOf("animals", "nature") }
        val ok = activity.getString(android.R.string.ok)
        AppHost.pumpUntil(activity, "the sheet's OK") { button(ok)?.let { it.isLaidOut && !it.isLayoutRequested } == true }
        AppHost.tap(button(ok)!!)
        AppHost.pumpUntil(activity, "item 5 tagged animals and nature on the server") { serverTags() == setOf("animals", "nature") }
    }

    // the edit-tags sheet (bottom_sheet_edit_tags) in the dialog shown last, and its chips by name
    private fun sheet(): BottomSheetEditTagsBinding? =
        ShadowDialog.getLatestDialog()?.window?.decorView?.let { AppHost.binding<BottomSheetEditTagsBinding>(it) }

    // the shown button that says [text] in the dialog shown last
    private fun button(text: String): Button? = ShadowDialog.getLatestDialog()?.window?.decorView?.let { AppHost.views(it) }
        ?.filterIsInstance<Button>()?.firstOrNull { it.isShown && it.text.toString() == text }

    private fun chips(): Map<String, Chip>? =
        sheet()?.let { AppHost.views(it.tagGroup).filterIsInstance<Chip>().associateBy { chip -> chip.text.toString() } }

    private fun serverTags(): Set<String> = AppHost.serverJson("items/5").getAsJsonArray("items")[0].asJsonObject
        .getAsJsonArray("tags").map { it.asJsonObject.get("name").asString }.toSet()
}
