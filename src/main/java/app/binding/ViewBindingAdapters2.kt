package app.binding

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
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.text.PrecomputedTextCompat
import androidx.core.view.children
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
import androidx.transition.Transition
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
import com.ixrito.app.R
import com.ixrito.app.net.data.container.Level
import com.ixrito.common.widget.PreviewImageView
import app.databinding.ChipBinding2
import app.home.HomeBarVisibility
import app.ui.insets.InsetsHelper
import app.util.inflateAsyncView
import app.util.postIfChanged
import app.util.resolveThemeColor
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.discover.DiscoverViewHolder

object ViewBindingAdapters2 {

    val delayedTextJobs = HashMap<Int, Job?>()

    // Restarts an animated drawable each time it ends, so it loops.
    val loopCallback = object : Animatable2Compat.AnimationCallback() {
        override fun onAnimationEnd(drawable: Drawable?) {
            super.onAnimationEnd(drawable)
            (drawable as? Animatable)?.start()
        }
    }
    @BindingAdapter("levelBackgroundTint")
    @JvmStatic
    fun bindLevelBackgroundTint(layout: MaterialButton?, level: Level?) {
        layout ?: return
        level ?: return
        val levelColors =
            ContextCompat.getColorStateList(layout.context, R.color.user_name_edit) ?: return
        layout.backgroundTintList =
            ColorStateList.valueOf(levelColors.getColorForState(level.toColorState(), levelColors.defaultColor))
    }

    // region methods
    @BindingAdapter("marginTop")
    @JvmStatic
    fun setMarginTop(layout: View?, view: Int?) {
        if (layout == null) return
        if (view == null) return
        // Only these three params types get the margin; any other parent leaves the view
        // unchanged. Reassigning layoutParams triggers a new layout pass.
        when (val layoutParams = layout.layoutParams) {
            is ConstraintLayout.LayoutParams -> {
                layoutParams.topMargin = view
                layout.layoutParams = layoutParams
            }
            is RelativeLayout.LayoutParams -> {
                layoutParams.topMargin = view
                layout.layoutParams = layoutParams
            }
            is LinearLayout.LayoutParams -> {
                layoutParams.topMargin = view
                layout.layoutParams = layoutParams
            }
        }
    }

    @BindingAdapter("minHeightInset")
    @JvmStatic
    fun setFrameMinHeightInset(layout: FrameLayout, view: Boolean?) {
        if (view != true) return
        // The base height is captured once, before the listener. Each inset dispatch then adds to
        // the original value instead of piling up. For example, 56 + 24 = 80 on every pass, not
        // 104 on the second.
        val minHeight = layout.minimumHeight
        InsetsHelper.addInsetsListener(layout) { v, i, initialState ->
            layout.minimumHeight = minHeight + i.getInsets(WindowInsetsCompat.Type.systemBars()).top
        }
    }
    @BindingAdapter("minHeightInset")
    @JvmStatic
    fun setMotionMinHeightInset(layout: MotionLayout, view: Boolean?) {
        if (view != true) return
        // The base height is captured once, so repeated inset dispatches do not accumulate.
        val minHeight = layout.minHeight
        InsetsHelper.addInsetsListener(layout) { v, i, initialState ->
            layout.minHeight = minHeight + i.getInsets(WindowInsetsCompat.Type.systemBars()).top
        }
    }

    @BindingAdapter("ruleChecked")
    @JvmStatic
    fun setRuleChecked(layout: TextView?, view: Boolean?) {
        layout ?: return
        view ?: return
        // The first colour marks a checked rule and the last an unchecked one. An empty array
        // throws NoSuchElementException.
        val colors = layout.resources.getIntArray(R.array.upload_rules_title_colors)
        layout.setTextColor(ColorStateList.valueOf(if (view) colors.first() else colors.last()))
    }
    @BindingAdapter("state")
    @JvmStatic
    fun setTransitionState(layout: MotionLayout?, a: Int?) {
        layout ?: return
        if (a == null) return
        timber.log.Timber.d("#user state: transitionToState to $a - ${layout.progress}")
        // A progress of exactly 0 or 1 means the layout is at rest, so it can switch now. Any
        // other value means a transition is running, and the switch waits until it completes.
        if(layout.progress == 0.0f || layout.progress == 1.0f) {
            layout.transitionToState(a)
        } else {
            // Wait for the running transition to finish before switching state.
            val listener = object : MotionLayout.TransitionListener {
                override fun onTransitionStarted(
                    p0: MotionLayout?,
                    p1: Int,
                    p2: Int
                ) {
                }

                override fun onTransitionChange(
                    p0: MotionLayout?,
                    p1: Int,
                    p2: Int,
                    p3: Float
                ) {
                }

                override fun onTransitionCompleted(p0: MotionLayout?, p1: Int) {
                    // setTransitionListener replaces any listener already on the layout. Clearing
                    // it here makes this one-shot listener fire once before it starts the deferred
                    // transition.
                    p0?.setTransitionListener(null)
                    p0?.transitionToState(a)
                }

                override fun onTransitionTrigger(
                    p0: MotionLayout?,
                    p1: Int,
                    p2: Boolean,
                    p3: Float
                ) {
                }
            }
            layout.setTransitionListener(listener)
        }
    }

    @BindingAdapter("strike")
    @JvmStatic
    fun setStrike(layout: TextView, view: Boolean) {
        layout.paintFlags =
            if (view) layout.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG else layout.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
    }

    @BindingAdapter("stroke")
    @JvmStatic
    fun setStrokeWidth(layout: MaterialCardView?, view: Int?) {
        layout ?: return
        view ?: return
        layout.setStrokeWidth(view)
        // This forces a redraw after the stroke width changes.
        layout.invalidate()
    }

    @BindingAdapter("uiShow")
    @JvmStatic
    fun BottomNavigationView.setUiShown(a: Boolean?) {
        a ?: return
        if (a) {
            HomeBarVisibility.show(this)
        } else {
            HomeBarVisibility.hide(this)
        }
    }

    @BindingAdapter("addChips")
    @JvmStatic
    fun setChipGroupItems(p: ChipGroup?, pair: Pair<DiscoverViewHolder.SearchViewHolder.OnSearchListener, List<String>>?) {
        if(p == null || pair == null || pair.second == null) return
        val cba = pair.first
        val list = pair.second
        // Reuse the existing chip views before inflating new ones.
        val children = p.children.toMutableList()
        // Chips are detached right away but only re-added once the owner is resumed. Without a
        // view-tree lifecycle owner, the group stays empty.
        p.removeAllViews()
        if(list.isEmpty()) return
        val owner = p.findViewTreeLifecycleOwner()
        val inflater = AsyncLayoutInflater(p.context)
        owner?.lifecycleScope?.launchWhenResumed {
            val chips = arrayListOf<View>()
            list.forEachIndexed { i, chipText ->
                chips.add(
                    if(children.isNotEmpty()) {
                        // Old chip views are reused in their previous order, and inflation happens
                        // only when they run out.
                        children.removeAt(0)
                    } else {
                        inflateAsyncView(
                            inflater,
                            R.layout.discover_searches_item,
                            p
                        )
                    }
                )
                // chips[i] is the view added in this same iteration, so indices always line up
                // with list.
                DataBindingUtil.bind<ChipBinding2>(chips[i])?.let{
                    it.setText(chipText)
                    it.lifecycleOwner = owner
                    it.setClickState(cba)
                }
            }
            for (chip in chips) {
                p.addView(chip)
            }
        }
    }

    @BindingAdapter(
        "isFabShown",
        "extendedFab",
        "bottomNavigationView",
        requireAll = true
    )
    @JvmStatic
    fun setFabAnchor(layout: CoordinatorLayout?, a: Boolean?, fab: ExtendedFloatingActionButton?, bottomNavigationView: BottomNavigationView?) {
        layout ?: return
        fab ?: return
        bottomNavigationView ?: return
        // The layout's own params must be CoordinatorLayout.LayoutParams, so this layout has to
        // sit inside a CoordinatorLayout, or the cast throws. It anchors to the FAB while it is
        // shown, otherwise to the bottom navigation.
        val params = layout.layoutParams as CoordinatorLayout.LayoutParams
        if(a == true) {
            params.anchorId = fab.id
        } else {
            params.anchorId = bottomNavigationView.id
        }
        layout.layoutParams = params
    }

    @BindingAdapter("anyText")
    @JvmStatic
    fun setAnyText(layout: TextView?, view: Any?) {
        layout ?: return
        view ?: return
        // An Int is treated as a string resource id, and other types are ignored.
        when (view) {
            is Int -> setEmptyText(layout, view)
            is String -> layout.text = view
        }
    }

    @BindingAdapter("asyncText")
    @JvmStatic
    fun setAsyncTextSequence(layout: AppCompatTextView, view: CharSequence?) {
        setAsyncText(layout, view?.toString())
    }

    @BindingAdapter("asyncText")
    @JvmStatic
    fun setAsyncText(layout: AppCompatTextView, view: String?) {
        // The text is measured off the UI thread with the view's current metrics, and null becomes
        // an empty string.
        layout.setTextFuture(
            PrecomputedTextCompat.getTextFuture(
                view ?: "",
                TextViewCompat.getTextMetricsParams(layout),
                null
            )
        )
    }
    
    @BindingAdapter("bitmap")
    @JvmStatic
    fun setBitmap(layout: ImageView?, view: Bitmap?) {
        layout ?: return
        layout.setImageBitmap(view)
    }

    @BindingAdapter("changeBannerCloseTheme")
    @JvmStatic
    fun setChangeBannerCloseTheme(layout: MaterialButton?, view: Boolean?) {
        layout ?: return
        view ?: return
        layout.setBackgroundColor(
            if (view) layout.context.resolveThemeColor(R.attr.colorAltPrimary) else layout.context.resolveThemeColor(
                R.attr.colorPrimary
            )
        )
        layout.iconTint =
            ColorStateList.valueOf(if (view) layout.context.resolveThemeColor(R.attr.colorOnSurface) else layout.context.resolveThemeColor(R.attr.colorOnPrimary))
    }

    @BindingAdapter(
        requireAll = true,
        value = [
            "commentButtonVisible",
            "dataAvailable"
        ]
    )
    @JvmStatic
    fun setCommentButtonVisible(layout: View?, a: Boolean?, b: Boolean) {
        layout ?: return
        // Without data, the view stays INVISIBLE so it keeps its space. With data, it is either
        // shown or removed from layout.
        if (!b) {
            layout.visibility = View.INVISIBLE
        } else {
            layout.visibility = if (a == true) View.VISIBLE else View.GONE
        }
    }

    @BindingAdapter("delayedText")
    @JvmStatic
    fun MaterialButton.setDelayedText(c: String?) {
        // Pending jobs are keyed by the button's hashCode, so each button has at most one delayed
        // update. A newer value cancels the older one.
        val hash = this.hashCode()
        // If the button already shows the requested text, a pending job could still overwrite it
        // with an older value, so that job is cancelled.
        if(this.text == c) {
            delayedTextJobs[hash]?.cancel()
            return
        }
        delayedTextJobs[hash]?.cancel()
        val text = this.text
        // An empty button gets its text at once, with no delay.
        if (text.isNullOrEmpty()) {
            this.text = c
        } else {
            try {
                // Apply the text after a short delay unless a newer value cancels the job.
                delayedTextJobs[hash] =
                    this.findFragment<Fragment>().lifecycleScope.launch(kotlinx.coroutines.Dispatchers.Default) {
                        delay(400)
                        // This re-checks the stored job after the delay, so a job cancelled
                        // meanwhile never writes its text.
                        if (delayedTextJobs[hash]?.isCancelled == true) {
                            return@launch
                        }
                        withContext(kotlinx.coroutines.Dispatchers.Main) {
                            this@setDelayedText.text = c
                            delayedTextJobs[hash] = null
                        }
                    }
            } catch (e: Exception) {
                this.text = c
            }
        }
    }

    @BindingAdapter("enableRefresh")
    @JvmStatic
    fun setEnableRefresh(layout: SwipeRefreshLayout?, view: Boolean?) {
        layout ?: return
        view ?: return
        layout.isEnabled = view
        // Disabling also stops a running refresh spinner, which would otherwise keep spinning.
        if (!view) layout.isRefreshing = false
    }

    @JvmStatic
    fun findViewGroup(view: View): ViewGroup? {
        return when {
            view is ViewGroup -> view
            view.parent is ViewGroup -> (view.parent as ViewGroup)
            else -> null
        }
    }
    @JvmStatic
    fun animateVisibility(view: View?, a: Boolean?, direction: Int) {
        view ?: return
        a ?: return
        val parent = findViewGroup(view) ?: return
        // Cancel running transitions on parent.
        TransitionManager.endTransitions(parent)
        // Setup transition.
        val forward = if (direction == MaterialSharedAxis.Z) !a else a
        val transition = MaterialSharedAxis(direction, !forward)
        transition.duration = view.context.resources
            .getInteger(android.R.integer.config_shortAnimTime).toLong()
        transition.startDelay = 0
        // Make updates with transition
        TransitionManager.beginDelayedTransition(parent, transition)
        view.visibility = if(a) View.VISIBLE else View.GONE
    }

    @BindingAdapter("guidlineInsetBottomMotion")
    @JvmStatic
    fun Guideline.setGuidelineInsetBottomMotion(a: Float?) {
        a ?: return
        // This throws ClassCastException when the guideline's parent is not a MotionLayout.
        val parent = parent as MotionLayout
        val constraintLayout = parent
        // The offset is the IME bottom inset while the keyboard is visible, otherwise the
        // system-bar bottom inset. Initial bottom padding and a are added to it. For example, 300
        // + 0 + 16 = 316.
        InsetsHelper.addInsetsListener(this) { v, insets, initialState ->
            this.setGuidelineEnd(
                (if (insets.isVisible(WindowInsetsCompat.Type.ime())) insets.getInsets(WindowInsetsCompat.Type.ime()).bottom else insets.getInsets(
                    WindowInsetsCompat.Type.systemBars()
                ).bottom) + initialState.padding.bottom + a.toInt()
            )
            // Each constraint set is updated too; otherwise a MotionLayout transition would
            // restore the old guideline position. The sets are changed by R.id.guideline_bottom,
            // not by this view's id.
            for (i in constraintLayout.constraintSetIds) {
                val c = constraintLayout.getConstraintSet(i)
                c.setGuidelineEnd(
                    R.id.guideline_bottom,
                    (if (insets.isVisible(WindowInsetsCompat.Type.ime())) insets.getInsets(WindowInsetsCompat.Type.ime()).bottom else insets.getInsets(
                        WindowInsetsCompat.Type.systemBars()
                    ).bottom) + initialState.padding.bottom + a.toInt()
                )
            }
        }
    }

    @BindingAdapter("guidlineInsetTop")
    @JvmStatic
    fun Guideline.setGuidelineInsetTop(a: Boolean?) {
        if (a != true) return
        InsetsHelper.addInsetsListener(this) { v, insets, initialState ->
            this.setGuidelineBegin(
                insets.getInsets(WindowInsetsCompat.Type.systemBars()).top + initialState.padding.top
            )
        }
    }

    @BindingAdapter("guidlineInsetTopMotion")
    @JvmStatic
    fun Guideline.setGuidelineInsetTopMotion(a: Boolean?) {
        if (a != true) return
        val parent = parent as MotionLayout
        val constraintLayout = parent
        InsetsHelper.addInsetsListener(this) { v, insets, initialState ->
            this.setGuidelineBegin(
                insets.getInsets(WindowInsetsCompat.Type.systemBars()).top + initialState.padding.top
            )
            // Each constraint set is updated by R.id.guide_top so transitions keep the inset
            // position.
            for (i in constraintLayout.constraintSetIds) {
                val c = constraintLayout.getConstraintSet(i)
                c.setGuidelineBegin(
                    R.id.guide_top,
                    insets.getInsets(WindowInsetsCompat.Type.systemBars()).top + initialState.padding.top
                )
            }
        }
    }

    @BindingAdapter(
        requireAll = true,
        value = ["hideRecyclerContainerAnimated", "excludeRecyclerAnimation"]
    )
    @JvmStatic
    fun setHideRecyclerContainerAnimated(view: View?, a: Boolean?, recyclerView: RecyclerView?) {
        view ?: return
        a ?: return
        recyclerView ?: return
        val parent = findViewGroup(view) ?: return
        TransitionManager.endTransitions(parent)
        // Setup transition.
        val transition: Transition = AppearTransition.create()
        transition.duration = view.context.resources
            .getInteger(android.R.integer.config_shortAnimTime).toLong()
        // The recycler and its children are excluded, so their item animations are not driven by
        // this transition.
        transition.excludeTarget(recyclerView, true)
        transition.excludeChildren(recyclerView, true)
        transition.startDelay = 0
        // Make updates with transition
        TransitionManager.beginDelayedTransition(parent, transition)
        // INVISIBLE keeps the container's space, so hiding does not shift sibling views.
        view.visibility = if (a) View.VISIBLE else View.INVISIBLE
    }

    @JvmStatic
    @BindingAdapter("imageState")
    fun setImageStateIcon(imageView: ImageView?, state: Boolean?) {
        imageView ?: return
        imageView.setImageState(
            if (state == true) intArrayOf(R.attr.state_toggle) else intArrayOf(-R.attr.state_toggle),
            true
        )
        imageView.isSelected = state == true
    }

    @JvmStatic
    @BindingAdapter("imageState")
    fun setFabImageState(fab: ExtendedFloatingActionButton?, state: Boolean?) {
        fab ?: return
        fab.isSelected = state == true
        if (fab.isSelected) {
            fab.extend()
        } else {
            fab.shrink()
        }
    }

    @JvmStatic
    @BindingAdapter("indeterminate")
    fun setIndeterminate(indicator: LinearProgressIndicator?, state: Boolean?) {
        indicator ?: return
        state ?: return
        // The mode changes while the indicator is hidden, and it is always VISIBLE after this
        // call.
        indicator.visibility = View.GONE
        indicator.isIndeterminate = state
        indicator.visibility = View.VISIBLE
    }


    @JvmStatic
    @BindingAdapter("isBottomReached")
    fun setBottomReachedListener(recycler: RecyclerView?, reachedBottom: MutableLiveData<Boolean>?) {
        recycler ?: return
        reachedBottom ?: return

        recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                checkBottom()
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                checkBottom()
            }

            fun checkBottom() {
                val verticalOffset = recycler.computeVerticalScrollRange()
                val yOffset = recycler.computeVerticalScrollOffset()
                val viewPort = recycler.computeVerticalScrollExtent()
                // The bottom counts as reached within 5 px of the end. For example, a range of
                // 2000, an offset of 1196 and an extent of 800 give 1996 >= 1995, which is true.
                // postIfChanged is used because onScrolled fires for every scroll step.
                val bottom = yOffset + viewPort >= verticalOffset - 5

                reachedBottom.postIfChanged(bottom)
            }
        })
    }

    @JvmStatic
    @BindingAdapter("maxRatio")
    fun setPreviewMaxRatio(layout: PreviewImageView, view: Float?) {
        view ?: return
        layout.maxRatio = view.toDouble()
    }

    @JvmStatic
    @BindingAdapter("minRatio")
    fun setPreviewMinRatio(layout: PreviewImageView, view: Float?) {
        view ?: return
        layout.minRatio = view.toDouble()
    }

    @JvmStatic
    @BindingAdapter("offsetY")
    fun setOffsetY(layout: View?, view: Float?) {
        layout ?: return
        view ?: return
        // The value is negated, so a positive offset moves the view up. For example, 20 gives a
        // translationY of -20.
        layout.translationY = -view
    }

    @BindingAdapter("visibleUnless")
    @JvmStatic
    fun setVisibleUnless(layout: View, view: Boolean?) {
        // A null value counts as visible.
        layout.visibility = if (view == null || view) View.VISIBLE else View.GONE
    }

    @BindingAdapter("emptyText")
    @JvmStatic
    fun setEmptyText(layout: TextView?, @StringRes view: Int?) {
        layout ?: return
        // A null resource id falls back to R.string.empty.
        layout.text = layout.context.getString(view ?: R.string.empty)
    }

    @BindingAdapter("goneUnless")
    @JvmStatic
    fun setGoneUnless(layout: View?, view: Boolean?) {
        layout ?: return
        layout.visibility = if (view == true) View.VISIBLE else View.GONE
    }

    @BindingAdapter("goneUnlessAnimated")
    @JvmStatic
    fun setGoneUnlessAnimated(layout: View?, view: Boolean?) {
        animateVisibility(layout, view, MaterialSharedAxis.Y)
    }

    @BindingAdapter("goneUnlessAnimatedZ")
    @JvmStatic
    fun setGoneUnlessAnimatedZ(layout: View?, view: Boolean?) {
        animateVisibility(layout, view, MaterialSharedAxis.Z)
    }

    @BindingAdapter("invisibleUnless")
    @JvmStatic
    fun setInvisibleUnless(layout: View, view: Boolean) {
        layout.visibility = if (view) View.VISIBLE else View.INVISIBLE
    }
// endregion methods
}
