package com.ixrito.app

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ListView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.databinding.DetailFragmentBinding
import app.databinding.ListBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.firebase.ui.auth.SignInActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ixrito.app.ads.stream.StreamRecyclerAdapter
import com.ixrito.app.net.data.container.Item
import com.ixrito.app.ui.feature.detail.DetailFragment
import com.ixrito.app.ui.feature.home.HomeFragment
import com.ixrito.app.ui.feature.homeactivity.HomeActivity
import com.ixrito.app.ui.feature.homeactivity.HomeActivityViewModel
import com.ixrito.app.util.Analytics
import com.ixrito.app.util.UserUtil
import com.ixrito.common.cardfragment.CardViewHolder
import kotlinx.coroutines.flow.MutableSharedFlow
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import java.io.File
import java.net.HttpURLConnection
import java.net.URI
import java.net.URL
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.time.Duration
import app.user.UserUtil as ProfileUserUtil

// What the tests that drive the app share: the stand-in server where the app's own settings point, the app started
// as Android starts it, the main looper and the display's frames run until the screen shows what a test waits for,
// the screen's views, and the sign-in of a seed user.
object AppHost {

    /** How long [pumpUntil] waits: generous, for a slow CI machine. */
    private val PUMP_LIMIT: Duration = Duration.ofSeconds(60)

    private var running: StubServer? = null

    /** The stand-in server that [startServer] started. */
    val server: StubServer get() = checkNotNull(running) { "no stand-in server: call AppHost.startServer() in @BeforeClass" }

    /**
     * For a test class's @BeforeClass (before the app is created): starts the stand-in server on port 8080, the app's
     * own default address (R.string.default_url), and serves Remote Config from a source file: the server's host
     * settings, Firebase ID tokens on authenticated calls, and [remoteConfig]'s entries (name to value).
     */
    fun startServer(remoteConfig: Map<String, String> = emptyMap()) {
        val server = StubServer.start(8080).also { running = it }
        val entries = mapOf("app_config_host" to server.baseUrl(), "app_config_status" to server.baseUrl() + "config",
            "auth_token_enabled" to "true") + remoteConfig
        val source = File.createTempFile("remote-config", ".json").apply { deleteOnExit() }
        source.writeText(Gson().toJson(mapOf("entries" to entries)))
        System.setProperty(FirebaseRemoteConfig.SOURCE_PROPERTY, source.path)
    }

    /** Remote Config's rules_content with one report rule, "Spam" (rule 3), that the report/admin picker lists. */
    val spamRule: Map<String, String> = mapOf("rules_content" to
        """{"terms":{},"headers":[],"content":[{"ruleId":3,"reason":"Spam","title":"Spam","body":"Spam"}]}""")

    /** For the test class's @AfterClass. */
    fun stopServer() {
        System.clearProperty(FirebaseRemoteConfig.SOURCE_PROPERTY)
        running?.stop()
        running = null
    }

    /** The stand-in server's JSON answer to GET [path], sent with the Firebase ID token header [token] where given. */
    fun serverJson(path: String, token: String? = null): JsonObject {
        val connection = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
        token?.let { connection.setRequestProperty("firebaseAuthToken", it) }
        return JsonParser.parseString(connection.inputStream.reader().use { it.readText() }).asJsonObject
    }

    /**
     * Sends [json] to the stand-in server's [path] with [method], as seed [user] (their Firebase ID token), and checks
     * that the server answers 200.
     */
    fun serverSend(method: String, path: String, json: String, user: SeedUser) {
        val request = HttpRequest.newBuilder(URI(server.baseUrl() + path)).header("firebaseAuthToken", "stub-token:" + user.uid)
            .header("Content-Type", "application/json").method(method, HttpRequest.BodyPublishers.ofString(json)).build()
        assertEquals(path, 200, HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).statusCode())
    }

    fun launcherIntent(): Intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)

    /**
     * Starts the app as Android does for [intent]: grants the install-time permissions and notifications, keeps the
     * ads consent of an earlier start, takes the activity that the manifest gives the intent (unless the intent names
     * one) and creates, starts and resumes it.
     */
    fun launch(intent: Intent = launcherIntent()): ActivityController<Activity> {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.POST_NOTIFICATIONS)
        // the ads consent kept from an earlier start (userPII; the UMP stand-in finds consent not required, which the
        // app keeps as true): a first change restarts the activity after 5 s, which a test's activity would not follow.
        // Kept through the app's own pref, so that the value the app has read and the stored one agree from the start.
        Settings.userPii.set(true)
        intent.setPackage(app.packageName)
        val name = intent.component?.className ?: app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(name) as Class<Activity>, intent.setClassName(app, name)).setup()
    }

    /** Starts the app from its launcher and runs it until the home screen shows and the guest has a server account. */
    fun startHome(): HomeActivity {
        val activity = launch().get() as HomeActivity
        pumpUntil(activity, "the home screen with the guest's server account") {
            screen(activity)?.let { it is HomeFragment && it.view != null } == true && UserUtil.hasServerId()
        }
        return activity
    }

    /** Starts home (as [startHome]) and signs in there as the profile's login does, as seed [user]. */
    fun startHomeSignedIn(user: SeedUser): HomeActivity {
        val activity = startHome()
        val model = ViewModelProvider(activity)[HomeActivityViewModel::class.java]
        // the activity takes the login event once it collects its model's events, after the launch: the event bus
        // keeps nothing for a later collector
        pumpUntil(activity, "the home screen collecting its events") { eventCollectors(model) > 0 }
        model.login(Analytics.LoginSource.PROFILE)
        signIn(activity, user)
        return activity
    }

    /** How many collect the events that [model] dispatches (BaseViewModel's private uiEventBus). */
    private fun eventCollectors(model: Any): Int = generateSequence<Class<*>>(model.javaClass) { it.superclass }
        .firstNotNullOf { type -> type.declaredFields.firstOrNull { it.name == "uiEventBus" } }
        .apply { isAccessible = true }.get(model).let { (it as MutableSharedFlow<*>).subscriptionCount.value }

    /**
     * Runs the main looper and the display's frames (the host's clock moves on and each frame is drawn) until [done];
     * fails naming [what] and the screen once [PUMP_LIMIT] has passed. With no [activity], the looper alone.
     */
    fun pumpUntil(activity: Activity?, what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + PUMP_LIMIT.toMillis()
        while (!done()) {
            if (System.currentTimeMillis() > deadline) throw AssertionError("no $what after ${PUMP_LIMIT.seconds} s" +
                (activity?.let { "; screen ${screen(it)?.javaClass?.simpleName}: " + texts(it.window.decorView) } ?: ""))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            activity?.window?.decorView?.viewTreeObserver?.dispatchOnPreDraw()
            Thread.sleep(20)
        }
    }

    fun navHost(activity: Activity): NavHostFragment? =
        (activity as? FragmentActivity)?.supportFragmentManager?.findFragmentById(R.id.navFragment) as? NavHostFragment

    fun navController(activity: Activity): NavController? = navHost(activity)?.navController

    /** The fragment of the activity's current destination. */
    fun screen(activity: Activity): Fragment? = navHost(activity)?.childFragmentManager?.primaryNavigationFragment

    /** Clicks the row titled [title] of the popup menu shown last. */
    fun pickPopupMenuItem(activity: Activity, title: String) {
        val menu = views(shadowOf(activity.application).latestPopupWindow.contentView).filterIsInstance<ListView>().first()
        val row = (0 until menu.adapter.count).first { (menu.adapter.getItem(it) as MenuItem).title == title }
        menu.performItemClick(null, row, menu.adapter.getItemId(row))
    }

    /** Waits until the dialog shown last is showing and shows [title]; returns it. */
    private fun shownDialog(activity: Activity, title: String): Dialog {
        pumpUntil(activity, "the dialog $title") { ShadowDialog.getLatestDialog()?.let { it.isShowing && title in texts(it.window!!.decorView) } == true }
        return ShadowDialog.getLatestDialog()
    }

    /** Waits for the dialog that shows [title] and presses its OK button. */
    fun pressOk(activity: Activity, title: String) {
        views(shownDialog(activity, title).window!!.decorView).filterIsInstance<Button>()
            .first { it.text.toString() == activity.getString(android.R.string.ok) }.performClick()
    }

    /** Waits for the dialog that shows [title], presses its Cancel button and runs the app until the dialog has closed. */
    fun pressCancel(activity: Activity, title: String) {
        val dialog = shownDialog(activity, title)
        views(dialog.window!!.decorView).filterIsInstance<Button>()
            .first { it.isShown && it.text.toString() == activity.getString(android.R.string.cancel) }.performClick()
        pumpUntil(activity, "the dialog $title closed") { !dialog.isShowing }
    }

    /**
     * Touches the middle of [view] as a finger does: the touch goes through the window that holds the view, so whatever
     * lies on top at that point takes it. Runs the looper after it (the click that a release posts).
     */
    fun tap(view: View) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val down = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0)
            view.rootView.dispatchTouchEvent(event)
            event.recycle()
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Whether [view] is on screen, laid out and of some size, so that a finger can reach it. */
    fun shown(view: View) = view.isShown && view.isLaidOut && !view.isLayoutRequested && view.width > 0 && view.height > 0

    /** In the filter sheet shown last, ticks the filter [name] and presses the sheet's worded Filter button. */
    fun applyFilterInSheet(activity: Activity, name: String) {
        fun sheet() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { views(it) }
        fun box() = sheet()?.filterIsInstance<CheckBox>()?.firstOrNull { shown(it) && it.text == name }
        pumpUntil(activity, "the sheet's $name") { box() != null }
        tap(box()!!)
        val word = activity.getString(R.string.filter)
        fun apply() = sheet()?.filterIsInstance<Button>()?.firstOrNull { shown(it) && it.isEnabled && it.text == word }
        pumpUntil(activity, "the sheet's $word button") { apply() != null }
        tap(apply()!!)
    }

    /** Scrolls the list that holds [view], as a finger does, until the row of [view] shows whole. */
    fun showRow(activity: Activity, view: View) {
        val row = generateSequence(view) { it.parent as? View }.first { it.parent is RecyclerView }
        val list = row.parent as RecyclerView
        list.scrollToPosition(list.getChildAdapterPosition(row))
        pumpUntil(activity, "the row in view") { row.top >= 0 && row.bottom <= list.height }
    }

    /** [view] and every view under it. */
    fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** The non-blank texts that [view] and the views under it show. */
    fun texts(view: View): List<String> =
        views(view).filter { it.isShown }.mapNotNull { (it as? TextView)?.text?.toString()?.takeIf { text -> text.isNotBlank() } }

    /** The first data binding of type [T] among [root] and the views under it. */
    inline fun <reified T : ViewDataBinding> binding(root: View): T? =
        views(root).firstNotNullOfOrNull { DataBindingUtil.getBinding<ViewDataBinding>(it) as? T }

    /** Ids of the items in the paged card lists under [container] (a paged adapter may sit inside the ads stream adapter). */
    fun pagedItemIds(container: View?): Set<Int> {
        return (container?.let { views(it) } ?: emptyList()).filterIsInstance<RecyclerView>().mapNotNull { paged(it.adapter) }
            .flatMap { adapter -> adapter.snapshot().items.filterIsInstance<Item>().map { it.id } }.toSet()
    }

    /** [adapter] when it is paged, else the paged adapter that it wraps (the ads stream's "originalAdapter"). */
    private fun paged(adapter: Any?): PagingDataAdapter<*, *>? = adapter as? PagingDataAdapter<*, *>
        ?: adapter?.javaClass?.declaredFields?.firstOrNull { it.name == "originalAdapter" }
            ?.apply { isAccessible = true }?.get(adapter) as? PagingDataAdapter<*, *>

    /**
     * Taps the picture of item card [position] (from 0; the feed's rows of tags not counted) of home's "new" feed, shown
     * in [activity], as a user does (the feed scrolled to it), and runs the app until the detail page's current page
     * shows that card's item and its title.
     */
    fun openItemFromNewFeed(activity: Activity, position: Int): Item {
        fun card(): CardViewHolder? {
            val list = activity.findViewById<View>(R.id.placeholder_card_new)?.let { views(it) }?.filterIsInstance<RecyclerView>()
                ?.firstOrNull { paged(it.adapter) != null } ?: return null
            // the list's position of the card: once the feed carries the ads stream, past its ad slots
            val at = paged(list.adapter)!!.snapshot().withIndex().filter { it.value is Item }.getOrNull(position)?.index
                ?.let { (list.adapter as? StreamRecyclerAdapter)?.getAdjustedPosition(it) ?: it }
            return at?.let { list.scrollToPosition(it); list.findViewHolderForAdapterPosition(it) as? CardViewHolder }
        }
        pumpUntil(activity, "card $position of the new feed") { card()?.item?.value != null }
        val item = card()!!.item.value!!
        card()!!.itemView.findViewById<View>(R.id.image).performClick()
        pumpUntil(activity, "the detail page of ${item.id} \"${item.title}\"") { detailPage(activity)?.let { item.title in texts(it) } == true }
        return item
    }

    /** The detail page's current page: the view that its pager shows. */
    fun detailPage(activity: Activity): View? = (screen(activity) as? DetailFragment)?.view?.let { views(it) }?.filterIsInstance<ViewPager2>()?.firstOrNull()
        ?.let { pager -> (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)?.itemView }

    /** The comment sheet of detail page [page] (its bottom sheet's view) once it is inflated. */
    fun commentSheet(page: View): View? = page.findViewById<View>(R.id.bs_coordinator)?.let { binding<ListBinding>(it) }?.rootLayout

    /** The state of [page]'s comment sheet (BottomSheetBehavior.STATE_*) once it is inflated. */
    fun commentSheetState(page: View): Int? = commentSheet(page)?.let { BottomSheetBehavior.from(it).state }

    /** Touches the comment opener of detail page [page] as a finger does and runs the app until its comment sheet is open. */
    fun openCommentSheet(activity: Activity, page: View) {
        val spacer = DataBindingUtil.findBinding<DetailFragmentBinding>(page.findViewById(R.id.scroll_view))!!.spacer
        pumpUntil(activity, "the comment opener") { spacer.isShown }
        tap(spacer)
        pumpUntil(activity, "the comment sheet open") { commentSheetState(page) == BottomSheetBehavior.STATE_EXPANDED }
    }

    /** Seed users of the stand-in server (stubs/server's seed) that tests sign in as: server id, Firebase uid, address. */
    enum class SeedUser(val serverId: Int, val uid: String, val email: String) {
        ADA(1, "b5fc85e55755f9e0d030a10ab442", "ada@example.com"),
        CLEO(3, "b11b6ad3e195b530c96c9f947746", "cleo@example.com"),
        DEV(4, "eb2b6c0d061bbd5caa545b6d1184", "dev@example.com"),
    }

    /**
     * Completes the sign-in that the app started from [activity] (FirebaseUI's screen, started for its result) as seed
     * [user], whose address was verified before, and runs the app until it holds the user's server account.
     */
    fun signIn(activity: Activity, user: SeedUser) {
        // the Firebase Auth stand-in's record of the user's verified address (seed uid)
        activity.application.getSharedPreferences("com.google.firebase.auth.stub", Context.MODE_PRIVATE).edit()
            .putBoolean("verified:" + user.uid, true).commit()
        pumpUntil(activity, "the sign-in screen") { shadowOf(activity).peekNextStartedActivityForResult() != null }
        System.setProperty("firebaseui.stub.email", user.email)
        try {
            Robolectric.buildActivity(SignInActivity::class.java, shadowOf(activity).nextStartedActivityForResult.intent).setup()
        } finally {
            System.clearProperty("firebaseui.stub.email")
        }
        // the profile screens read the account through app.user.UserUtil, which follows the stored one
        pumpUntil(activity, "$user signed in") {
            UserUtil.getServerId() == user.serverId && UserUtil.isLoggedIn() && ProfileUserUtil.isAuthenticatedUser()
        }
    }

    /** Shares a one-pixel PNG with the app, as a gallery does, and touches the rules' accept: where a guest's upload starts. */
    fun shareAPictureAndAcceptTheRules(): Activity {
        val png = File.createTempFile("shared", ".png").apply {
            deleteOnExit()
            writeBytes(java.util.Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="))
        }
        val share = Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, android.net.Uri.fromFile(png))
            .setClassName(RuntimeEnvironment.getApplication(), HomeActivity::class.java.name)
        val activity = launch(share).get()
        pumpUntil(activity, "the rules") { (screen(activity) as? com.ixrito.app.ui.feature.rules.RulesFragment)?.view != null }
        tap(DataBindingUtil.getBinding<app.databinding.RulesFragmentBinding>(screen(activity)!!.requireView())!!.applyButton)
        return activity
    }

    /**
     * The stars of [bar] as its drawn picture shows them, in order: F where a star's slice holds more pixels of the
     * theme's colorSecondary (the rating bar's fill) than of its colorPrimary (an empty star), E for the reverse, ? for
     * neither (no star drawn).
     */
    fun drawnStars(bar: android.widget.RatingBar): String {
        val picture = android.graphics.Bitmap.createBitmap(bar.width, bar.height, android.graphics.Bitmap.Config.ARGB_8888)
        bar.draw(android.graphics.Canvas(picture))
        val filled = com.google.android.material.color.MaterialColors.getColor(bar, R.attr.colorSecondary)
        val empty = com.google.android.material.color.MaterialColors.getColor(bar, R.attr.colorPrimary)
        val star = (bar.width - bar.paddingLeft - bar.paddingRight) / bar.numStars
        return (0 until bar.numStars).joinToString("") { i ->
            val pixels = (0 until star).flatMap { x -> (0 until bar.height).map { picture.getPixel(bar.paddingLeft + i * star + x, it) } }
            val (f, e) = pixels.count { it == filled } to pixels.count { it == empty }
            if (f > e) "F" else if (e > f) "E" else "?"
        }
    }
}
