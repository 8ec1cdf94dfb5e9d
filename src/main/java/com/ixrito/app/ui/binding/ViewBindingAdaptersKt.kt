/*
 * Data binding adapters that turn XML attribute values into view changes: layout params,
 * visibility, text, tint, insets and animated transitions. Most adapters return early when the
 * view or the bound value is null, so a null binding leaves the view as it was. The inset adapters
 * register listeners with InsetterManager that add system bar or keyboard insets to a base value,
 * either captured at bind time or taken from the initial padding state. File-level state is shared
 * across calls: delayedJobs tracks pending delayed text updates per button, and one callback
 * object restarts any Animatable that ends. The transition adapters end running transitions in the
 * parent group before starting a new delayed transition and then change visibility.
 */
@file:JvmName("ViewBindingAdaptersKt")

package com.ixrito.app.ui.binding

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.text.PrecomputedTextCompat
import androidx.core.view.children
import androidx.core.view.updateLayoutParams
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.TextViewCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.transition.TransitionManager
import androidx.vectordrawable.graphics.drawable.Animatable2Compat

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.chip.ChipGroup
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.android.material.transition.AppearTransition
import com.google.android.material.transition.MaterialSharedAxis
import app.databinding.ChipBinding2
import com.ixrito.app.net.data.container.Level
import app.home.HomeBarVisibility
import ui.discover.DiscoverViewHolder
import com.ixrito.app.ui.feature.home.profile.ProfileState
import com.ixrito.app.util.ext.inflateAwait
import com.ixrito.app.util.ext.postIfChanged
import com.ixrito.common.inset.InsetterManager
import com.ixrito.common.widget.MaterialRatioCardView
import com.ixrito.common.widget.PreviewImageView
import com.ixrito.quotes.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * Keyed by a button's hashCode and holding the job that will set its text after a delay; a
 * finished update resets its entry to null.
 */
private val delayedJobs = HashMap<Int, Job?>()

// RecyclerView
@BindingAdapter("android:scrolledToEnd")
fun RecyclerView?.bindScrolledToEnd(isEnd: MutableLiveData<Boolean>?) {
    // A null receiver or a null LiveData binds nothing.
    val view = this ?: return
    isEnd?.let {
        view.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            private fun updateScrollEnd() {
                // The bottom edge of the visible window is offset plus extent, with a 5 px
                // tolerance: range 1000, offset 700, extent 296 gives 996 >= 995, so it counts as
                // scrolled to the end.
                val scrollSize = view.computeVerticalScrollRange()
                val scrollBottom = view.computeVerticalScrollOffset() + view.computeVerticalScrollExtent()
                val scrolledToEnd = scrollBottom >= scrollSize - 5
                isEnd.postIfChanged(scrolledToEnd)
            }

            // Recomputed both when the scroll state changes and on each scroll delta, so the value
            // is refreshed when scrolling settles as well as during it.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                updateScrollEnd()
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                updateScrollEnd()
            }
        })
    }
}

// MaterialButton
@BindingAdapter("backgroundTintByLevel")
fun bindLevelTint(button: MaterialButton?, level: Level?) {
    // The Level is mapped to a state set, and the color comes from the user_name_edit state list;
    // getColorForState returns the list's default color when no state matches.
    level?.let { l ->
        button?.let { b ->
            ContextCompat.getColorStateList(b.context, R.color.user_name_edit)?.let {
                val color = it.getColorForState(l.toColorState(), it.defaultColor)
                b.backgroundTintList = ColorStateList.valueOf(color)
            }
        }
    }
}

/**
 * Only ConstraintLayout, RelativeLayout and LinearLayout params are updated; other parent types
 * leave the margin untouched.
 */
@BindingAdapter("layout_marginTop")
fun setTopMargin(view: View?, value: Int?) {
    value?.let { v ->
        view?.let { w ->
            when (val lp = w.layoutParams) {
                is ConstraintLayout.LayoutParams -> {
                    lp.topMargin = v
                    // Reassigning layoutParams requests a new layout, so the changed margin takes
                    // effect.
                    w.layoutParams = lp
                }
                is RelativeLayout.LayoutParams -> {
                    lp.topMargin = v
                    w.layoutParams = lp
                }
                is LinearLayout.LayoutParams -> {
                    lp.topMargin = v
                    w.layoutParams = lp
                }
                else -> {
                }
            }
        }
    }
}

@BindingAdapter("maxRatio")
fun bindMaxRatio(view: PreviewImageView, ratio: Float?) {
    // The Float is widened to Double; a null leaves maxRatio unchanged.
    ratio?.let { view.maxRatio = it.toDouble() }
}

@BindingAdapter("minHeightStatusBarInsets", requireAll = false)
fun applyMinHeightInsets(frame: FrameLayout, minHeightInsets: Boolean?) {
    // Only an explicit true installs the insets listener
    if (minHeightInsets != true) return
    // The base height is captured once at bind time, so each insets dispatch recomputes from it
    // instead of adding up: base 56 with a top inset of 24 gives 80 every time.
    val minH = frame.minimumHeight
    InsetterManager.setOnApplyInsetsListener(frame) { _, insets, _ ->
        frame.minimumHeight = minH + insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
    }
}

@BindingAdapter("minHeightStatusBarInsets", requireAll = false)
fun applyMotionMinHeightInsets(motion: MotionLayout, minHeightInsets: Boolean?) {
    // Only an explicit true installs the insets listener
    if (minHeightInsets != true) return
    // Same as the FrameLayout variant, but the base is MotionLayout's minHeight.
    val minH = motion.minHeight
    InsetterManager.setOnApplyInsetsListener(motion) { _, insets, _ ->
        motion.minHeight = minH + insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
    }
}

@BindingAdapter("minRatio")
fun bindMinRatio(view: PreviewImageView, ratio: Float?) {
    ratio?.let { view.minRatio = it.toDouble() }
}

@BindingAdapter("android:negativeTranslationY")
fun bindNegativeTranslationY(view: View?, translationY: Float?) {
    view?.let {
        translationY?.let {
            // The bound value is negated, so 12f moves the view up to -12f.
            view.translationY = -it
        }
    }
}

@BindingAdapter("android:bottomPadding")
fun bindBottomPadding(view: View, bottomPadding: Int?) {
    bottomPadding?.let {
        // Only the bottom padding is replaced; the other three sides are kept.
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bottomPadding)
    }
}

@BindingAdapter("titleTextColor")
fun bindTitleColorByFlag(title: TextView?, useThemeColor: Boolean?) {
    title?.let { t ->
        useThemeColor?.let { flag ->
            val resources = t.resources
            // True picks the first color of the array and false picks the last.
            val titleColors = resources.getIntArray(R.array.upload_rules_title_colors)
            t.setTextColor(
                ColorStateList.valueOf(
                    if (flag) titleColors.first() else titleColors.last()
                )
            )
        }
    }
}

@BindingAdapter("android:layout_height")
fun bindLayoutHeight(view: View, height: Int?) {
    view.updateLayoutParams {
        // Null and 0 both map to WRAP_CONTENT, so a height of exactly zero cannot be set here;
        // negative layout constants such as MATCH_PARENT pass through unchanged.
        this.height = if (height == null || height == 0) {
            ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            height
        }
    }
}

@BindingAdapter("strike")
fun bindStrikeThrough(textView: TextView, strike: Boolean) {
    // Setting or clearing only the strike bit keeps the other paint flags the TextView already
    // has.
    textView.paintFlags = if (strike) {
        textView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    } else {
        textView.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
    }
}

@BindingAdapter("android:strokeWidth")
fun bindStrokeWidth(view: MaterialCardView?, width: Int?) {
    view?.let { v ->
        width?.let { w ->
            v.strokeWidth = w
            // Forces a redraw so the new stroke shows.
            v.invalidate()
        }
    }
}

@BindingAdapter("bottomNavVisibility")
fun bindBottomNavVisibility(view: BottomNavigationView, visible: Boolean?) {
    // Null leaves the bar as it is; show and hide go through HomeBarVisibility.
    visible?.let { v ->
        if (v) {
            HomeBarVisibility.show(view)
        } else {
            HomeBarVisibility.hide(view)
        }
    }
}

@BindingAdapter("transitionToState")
fun bindTransitionToState(motion: MotionLayout?, state: Int?) {
    motion ?: return
    state?.let { s ->
        Timber.d("#user state: transitionToState to $s - ${motion.progress}")
        // Progress of exactly 0 or 1 means MotionLayout is at rest, so the transition starts now;
        // at 0.4, for example, a listener waits for the current transition to finish first.
        if (motion.progress == 0f || motion.progress == 1f) motion.transitionToState(s) else {
            motion.setTransitionListener(object : MotionLayout.TransitionListener {
                override fun onTransitionStarted(
                    motionLayout: MotionLayout?,
                    startId: Int,
                    endId: Int
                ) {
                }

                override fun onTransitionChange(
                    motion: MotionLayout?,
                    startId: Int,
                    endId: Int,
                    progress: Float
                ) {
                }

                override fun onTransitionCompleted(layout: MotionLayout?, currentId: Int) {
                    // The listener is cleared before the new transition starts, so the completion
                    // of that transition does not run this code again.
                    layout?.setTransitionListener(null)
                    layout?.transitionToState(s)
                    // Only for the LOGIN state are the name and text heights reset to WRAP_CONTENT
                    // after the transition is started.
                    if (s == ProfileState.LOGIN.resId) {
                        val name = motion.findViewById<TextView>(R.id.profile_name)
                        val text = motion.findViewById<TextView>(R.id.profile_text)

                        name.updateLayoutParams {
                            this.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        }

                        text.updateLayoutParams {
                            this.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        }
                    }
                }

                override fun onTransitionTrigger(
                    motion: MotionLayout?,
                    triggerId: Int,
                    positive: Boolean,
                    progress: Float
                ) {
                }
            })
        }
    }
}

@BindingAdapter("visibleOrGone")
fun bindVisibleOrGone(view: View, value: Boolean?) {
    // Only an explicit false hides the view; null shows it.
    view.visibility = if (value != null && !value) View.GONE else View.VISIBLE
}

@BindingAdapter("searchChips")
fun bindSearchChips(
    v: ChipGroup?,
    pair: Pair<DiscoverViewHolder.SearchViewHolder.OnSearchListener?, List<String>?>?
) {
    v ?: return
    pair ?: return
    val listener = pair.first
    val searches = pair.second ?: return
    // Existing children are collected before removal so they can be reused as chips, taken from
    // the front of the list.
    val views = v.children.toMutableList()
    v.removeAllViews()
    // An empty list leaves the group empty.
    if (searches.isEmpty()) return
    val owner = v.findViewTreeLifecycleOwner()
    val asyncLayoutInflater = AsyncLayoutInflater(v.context)
    // Runs only once the owner is resumed; with no lifecycle owner the group stays empty. For 3
    // old children and 5 searches, 3 views are reused and 2 are inflated.
    owner?.lifecycleScope?.launchWhenResumed {
        val tempInflatedViews = arrayListOf<View>()

        searches.forEachIndexed { index, s ->
            tempInflatedViews.add(
                if (views.isNotEmpty()) {
                    views.removeAt(0)
                } else {
                    asyncLayoutInflater.inflateAwait(R.layout.discover_searches_item, v)
                }
            )

            // Each iteration adds exactly one view, so index matches the view just added; a null
            // binding leaves that view without text, but it is still added.
            val chipBinding = DataBindingUtil.bind<ChipBinding2>(tempInflatedViews[index])
            if (chipBinding != null) {
                chipBinding.setText(s.trim())
                chipBinding.setLifecycleOwner(owner)
                chipBinding.setClickState(listener)
            }
        }

        // Views are attached only after every chip is ready, so the group is filled in one pass.
        tempInflatedViews.forEach { view ->
            v.addView(view)
        }
    }
}

@BindingAdapter("fabAnchor", "fabView", "botNavView", requireAll = false)
fun bindFabAnchor(
    layout: CoordinatorLayout?,
    hasFab: Boolean?,
    fab: ExtendedFloatingActionButton?,
    bottomNav: BottomNavigationView?
) {
    layout ?: return
    fab ?: return
    bottomNav ?: return
    // The cast requires the coordinator's own params to be CoordinatorLayout.LayoutParams.
    val lp = layout.layoutParams as CoordinatorLayout.LayoutParams

    // Only true anchors to the FAB; false or null anchors to the bottom navigation.
    if (hasFab == true) {
        lp.anchorId = fab.id
    } else {
        lp.anchorId = bottomNav.id
    }

    layout.layoutParams = lp
}

@BindingAdapter("text_or_res_id")
fun bindTextOrResId(view: TextView?, payload: Any?) {
    view?.let {
        payload ?: return
        // An Int is treated as a string resource id, and a String is set directly; any other type
        // is ignored.
        if (payload is Int) {
            bindTextResource(view, payload)
        } else if (payload is String) {
            view.text = payload
        }
    }
}

@BindingAdapter("precomputedText")
fun bindPrecomputedText(view: AppCompatTextView, text: String?) {
    // Text layout is precomputed off the UI thread on the default executor and applied when the
    // TextView is measured; null text is precomputed as an empty string.
    view.setTextFuture(
        PrecomputedTextCompat.getTextFuture(
            text ?: "",
            TextViewCompat.getTextMetricsParams(view),
            null
        )
    )
}

@BindingAdapter("imageBitmap")
fun bindImageBitmap(view: ImageView?, bitmap: Bitmap?) {
    view ?: return
    // A null bitmap clears the image.
    view.setImageBitmap(bitmap)
}

@BindingAdapter("aspectRatio")
fun bindAspectRatio(view: MaterialRatioCardView?, aspectRatio: Float?) {
    view ?: return
    // A null or zero ratio leaves the existing ratio in place.
    if (aspectRatio != null && aspectRatio != 0f) {
        view.setAspectRatio(aspectRatio)
    }
}

@BindingAdapter("android:transparentInvisibleIfFalse", "android:visibleOrGone")
fun bindVisibilityWithFlag(view: View?, isVisible: Boolean?, transparentOrInvisible: Boolean) {
    view ?: return
    // A false flag makes the view INVISIBLE whatever isVisible holds; with a true flag, only
    // isVisible == true shows it and anything else makes it GONE.
    if (!transparentOrInvisible) {
        view.visibility = View.INVISIBLE
    } else {
        view.visibility = if (isVisible == true) View.VISIBLE else View.GONE
    }
}

@BindingAdapter("delayedText")
fun bindDelayedText(button: MaterialButton, text: String?) {
    val index = button.hashCode()
    val currentText: CharSequence? = button.text
    // Equal text cancels any pending update, so an older queued text cannot overwrite the current
    // one.
    if (currentText == text) {
        delayedJobs[index]?.cancel()
        return
    } else {
        delayedJobs[index]?.cancel()
        // Empty current text is replaced at once; otherwise the new text waits 400 ms, so the
        // first text appears immediately and later changes lag.
        if (!currentText.isNullOrEmpty()) {
            try {
                // findFragment throws when the button is not inside a fragment; the catch then
                // sets the text immediately.
                button.findFragment<Fragment>().lifecycleScope.launch(Dispatchers.Default) {
                    delay(400)
                    withContext(Dispatchers.Main) {
                        // Skips the update if the job stored for this button was cancelled during
                        // the wait.
                        if (delayedJobs[index]?.isCancelled == true) return@withContext
                        button.text = text
                        delayedJobs[index] = null
                    }
                }.also {
                    // The job is stored right after launch; the 400 ms delay means the coroutine
                    // checks the map only after this assignment.
                    delayedJobs[index] = it
                }
            } catch (e: Exception) {
                button.text = text
            }
        } else {
            button.text = text
        }
    }
}

@BindingAdapter("android:resource")
fun bindTextResource(view: TextView?, resourceId: Int?) {
    view ?: return
    // A null resource id falls back to R.string.empty.
    val text = view.context.getString(resourceId ?: R.string.empty)
    view.text = text
}

@BindingAdapter("refreshEnabled")
fun bindRefreshEnabled(view: SwipeRefreshLayout?, enabled: Boolean?) {
    view ?: return
    enabled ?: return

    view.isEnabled = enabled

    // Disabling also stops a running refresh so the spinner is not left showing.
    if (!enabled) {
        view.isRefreshing = false
    }
}

/**
 * One shared callback restarts any Animatable drawable when it ends, so a registered animation
 * loops.
 */
private val animationRestartCallback = object : Animatable2Compat.AnimationCallback() {
    override fun onAnimationEnd(drawable: Drawable?) {
        super.onAnimationEnd(drawable)
        if (drawable is Animatable) {
            drawable.start()
        }
    }
}

/**
 * Returns the same instance on every access, so callers can unregister with the reference they
 * registered.
 */
val restartAnimationCallback: Animatable2Compat.AnimationCallback
    get() = animationRestartCallback

/**
 * Returns the view itself if it is a group, otherwise its direct parent, or null.
 */
private fun findParentGroup(view: View): ViewGroup? {
    return when {
        view is ViewGroup -> view
        view.parent is ViewGroup -> view.parent as ViewGroup
        else -> null
    }
}

/**
 * Not a binding adapter; only true shows the view, and null or false makes it GONE.
 */
fun bindVisibleWhenTrue(view: View?, visible: Boolean?) {
    view ?: return
    view.visibility = if (visible == true) View.VISIBLE else View.GONE
}

@BindingAdapter("horizontalTransition")
fun bindHorizontalTransition(view: View?, visible: Boolean?) {
    applySharedAxisTransition(view, visible, MaterialSharedAxis.X)
}

@BindingAdapter("verticalTransition")
fun bindVerticalTransition(view: View?, visible: Boolean?) {
    // The vertical variant uses the Z (depth) axis, not Y.
    applySharedAxisTransition(view, visible, MaterialSharedAxis.Z)
}

private fun applySharedAxisTransition(view: View?, visible: Boolean?, axis: Int) {
    view ?: return
    visible ?: return
    val group = findParentGroup(view) ?: return
    // Ending running transitions jumps them to their end state, so the new transition starts from
    // settled layout.
    TransitionManager.endTransitions(group)
    // The X axis uses visible as the direction and Z inverts it, and the transition gets the
    // negation: X with visible true yields forward false, and Z with visible true yields forward
    // true.
    val direction =
        if (axis == MaterialSharedAxis.Z) {
            visible != true
        } else {
            visible == true
        }
    val transition = MaterialSharedAxis(axis, !direction).apply {
        // The duration comes from the platform's short animation time.
        duration = view.context.resources.getInteger(
            android.R.integer.config_shortAnimTime
        ).toLong()
        startDelay = 0L
    }
    TransitionManager.beginDelayedTransition(group, transition)
    if (visible == true) {
        view.visibility = View.VISIBLE
    } else {
        view.visibility = View.GONE
    }
}

/**
 * Writes the visibility and alpha into every constraint set of a direct MotionLayout parent, so
 * the value holds in whichever state MotionLayout applies; other parents are ignored.
 */
fun applyVisibilityInMotionLayout(view: View, visible: Boolean) {
    if (view.parent is MotionLayout) {
        val motion = view.parent as MotionLayout
        val endVisibility = if (visible) View.VISIBLE else View.GONE
        val endAlpha = if (visible) 1F else 0F
        for (id in motion.constraintSetIds) {
            val constraintSet = motion.getConstraintSet(id) ?: continue
            
            constraintSet.setVisibility(view.id, endVisibility)
            constraintSet.setAlpha(view.id, endAlpha)
        }
    }
}

@BindingAdapter("guideline_bottom")
fun bindGuidelineEndInset(guideline: Guideline, extraOffset: Float?) {
    extraOffset ?: return
    // The cast requires the guideline's direct parent to be a MotionLayout.
    val motion = guideline.parent as MotionLayout
    InsetterManager.setOnApplyInsetsListener(guideline) { view, insets, initialState ->
        val imeBottom =
            if (insets.isVisible(WindowInsetsCompat.Type.ime())) {
                insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            } else {
                insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
            }
        guideline.setGuidelineEnd(imeBottom + initialState.paddings.bottom + extraOffset.toInt())
        // The same offset is written into each constraint set for R.id.guideline_bottom, so
        // switching states keeps it.
        for (id in motion.constraintSetIds) {
            val constraintSet = motion.getConstraintSet(id)
            constraintSet.setGuidelineEnd(
                R.id.guideline_bottom,
                imeBottom + initialState.paddings.bottom + extraOffset.toInt()
            )
        }
    }
}

@BindingAdapter("guideline_top")
fun bindGuidelineBeginInset(guideline: Guideline, enabled: Boolean?) {
    // Only an explicit true installs the insets listener
    if (enabled != true) return
    // The guideline begins at the top system bar inset plus the initial top padding: 24 + 8 = 32.
    InsetterManager.setOnApplyInsetsListener(guideline) { _, insets, initialState ->
        guideline.setGuidelineBegin(
            insets.getInsets(WindowInsetsCompat.Type.systemBars()).top + initialState.paddings.top
        )
    }
}

@BindingAdapter("guideline_top_sets")
fun bindGuidelineBeginInsetAndSets(guideline: Guideline, enabled: Boolean?) {
    // Only an explicit true installs the insets listener
    if (enabled != true) return
    val motion = guideline.parent as MotionLayout
    InsetterManager.setOnApplyInsetsListener(guideline) { _, insets, initialState ->
        guideline.setGuidelineBegin(
            insets.getInsets(WindowInsetsCompat.Type.systemBars()).top + initialState.paddings.top
        )
        // Each constraint set gets the same begin value for R.id.guide_top, so switching states
        // keeps it.
        for (id in motion.constraintSetIds) {
            val constraintSet = motion.getConstraintSet(id)
            constraintSet.setGuidelineBegin(
                R.id.guide_top,
                insets.getInsets(WindowInsetsCompat.Type.systemBars()).top + initialState.paddings.top
            )
        }
    }
}

@BindingAdapter("appearTransition", "appearTransitionRecyclerView")
fun bindAppearTransition(
    view: View?,
    visible: Boolean?,
    carousel: RecyclerView?
) {
    view ?: return
    visible ?: return
    // All three values are required; a null in any of them does nothing.
    carousel ?: return
    val group = findParentGroup(view) ?: return
    TransitionManager.endTransitions(group)
    val transition = AppearTransition.create().apply {
        duration = view.context.resources.getInteger(
            android.R.integer.config_shortAnimTime
        ).toLong()
        // The carousel and its children are excluded so their content is not animated by the
        // appear transition.
        excludeTarget(carousel, true)
        excludeChildren(carousel, true)
        startDelay = 0L
    }
    TransitionManager.beginDelayedTransition(group, transition)
    if (visible == true) {
        view.visibility = View.VISIBLE
    } else {
        // False makes the view INVISIBLE, so it keeps its space in the layout.
        view.visibility = View.INVISIBLE
    }
}

@BindingAdapter("toggleState")
fun bindToggleState(view: ImageView?, isToggled: Boolean?) {
    view ?: return
    // A positive attribute adds the toggle state, and a negative one marks it as explicitly
    // absent; the merged image state lets the drawable pick the matching variant.
    val state = intArrayOf(
        if (isToggled == true) R.attr.state_toggle
        else -R.attr.state_toggle
    )
    view.setImageState(state, true)
    // The selected flag mirrors the toggle, with null counting as off.
    view.isSelected = isToggled == true
}

@BindingAdapter("fabState")
fun bindFabExtended(
    button: ExtendedFloatingActionButton?,
    extend: Boolean?
) {
    button ?: return
    // The selected flag records the extended state; null shrinks the button.
    button.isSelected = extend == true
    if (button.isSelected) {
        button.extend()
    } else {
        button.shrink()
    }
}

@BindingAdapter("indeterminate")
fun bindIndeterminate(view: LinearProgressIndicator?, isIndeterminate: Boolean?) {
    view ?: return
    isIndeterminate ?: return
    // The mode is changed while the view is GONE and then shown again, so the indicator always
    // ends VISIBLE whatever its visibility was before.
    view.visibility = View.GONE
    view.isIndeterminate = isIndeterminate
    view.visibility = View.VISIBLE
}

@BindingAdapter("visibleOrInvisible")
fun bindVisibleOrInvisible(view: View, value: Boolean) {
    // Takes a non-null Boolean: true shows the view, false makes it INVISIBLE.
    view.visibility = if (value) View.VISIBLE else View.INVISIBLE
}
