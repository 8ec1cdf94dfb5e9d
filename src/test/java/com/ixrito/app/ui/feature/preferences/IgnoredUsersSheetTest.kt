/*
 * Ben is stored through ignoreUserDao before the app starts. The settings are then opened through
 * HomeFragment's view model, and the about_reset_ignore_user row is clicked. Ben's row is searched
 * for in the list of the latest showing dialog, and its button is clicked. The test waits until
 * both the list and the database drop him, and the @After hook deletes him either way.
 */
package com.ixrito.app.ui.feature.preferences

import android.view.View
import android.widget.Button
import androidx.preference.Preference
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ClickableLabelBindingImpl
import com.ixrito.app.AndroidHostRunner
import com.ixrito.app.AppHost
import com.ixrito.app.R
import com.ixrito.app.ui.feature.home.HomeFragment
import com.ixrito.core.data.db.LocalDatabase
import com.ixrito.core.data.db.user.model.IgnoreUser
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

// The settings' ignored users: with Ben (2) blocked, its sheet lists him, and his row's button unblocks him.
@RunWith(AndroidHostRunner::class)
class IgnoredUsersSheetTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppHost.startServer()
        @AfterClass @JvmStatic fun stopServer() = AppHost.stopServer()
    }

    /**
     * Id 2 is the same id that countByUserId(2) checks at the end.
     */
    private val ben = IgnoreUser(2, "Ben")

    private fun dao() = LocalDatabase.getInstance(RuntimeEnvironment.getApplication()).ignoreUserDao()

    // the app's database outlives a test in this process
    @After fun unblock() {
        runBlocking { dao().delete(ben) }
    }

    @Test
    fun sheetListsAndRemovesAnIgnoredUser() {
        // Inserted before the launch, so Ben is already stored when the settings open the sheet.
        runBlocking { dao().insert(ben) }
        val activity = AppHost.startHome()
        (AppHost.screen(activity) as HomeFragment).getViewModel().openSettings()
        fun row() = (AppHost.screen(activity) as? PreferenceFragment)?.findPreference<Preference>("about_reset_ignore_user")
        AppHost.pumpUntil(activity, "the settings") { row() != null }
        row()!!.performClick()

        AppHost.pumpUntil(activity, "Ben in the sheet") { bensRow() != null }
        // the sheet asks for full-size buttons: its Cancel shows full width, not as the small one
        val cancel = activity.getString(android.R.string.cancel)
        // Passes only if exactly one shown button carries the platform Cancel text and its id's
        // entry name is sheet_secondary.
        assertEquals(listOf("sheet_secondary"), AppHost.views(ShadowDialog.getLatestDialog().window!!.decorView)
            .filter { it.isShown && (it as? Button)?.text?.toString() == cancel }.map { activity.resources.getResourceEntryName(it.id) })
        bensRow()!!.button.performClick()
        // Both must hold: Ben's row gone from the list and no stored entry for user 2; runBlocking
        // runs the suspend count on each poll.
        AppHost.pumpUntil(activity, "the sheet without Ben") { bensRow() == null && runBlocking { dao().countByUserId(2) } == 0 }
    }

    // Ben's row in the sheet's list (bottom_sheet_ignore_user_list's #list)
    private fun bensRow(): ClickableLabelBindingImpl? {
        val root = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView ?: return null
        val list = AppHost.views(root).filterIsInstance<RecyclerView>().firstOrNull { it.id == R.id.list } ?: return null
        // Only the RecyclerView's attached, shown children are read, so Ben counts as listed once
        // his row is laid out.
        return (0 until list.childCount).map { list.getChildAt(it) }.filter(View::isShown)
            .mapNotNull { AppHost.binding<ClickableLabelBindingImpl>(it) }.firstOrNull { it.textView.text.toString() == "Ben" }
    }
}
