/*
 * Maps layout attributes onto views as Data Binding adapters: margins, visibility with or without
 * transitions, text, tints, MotionLayout states, inset-driven guideline positions and minimum
 * heights, chip lists and scroll-to-bottom reporting. The generated binding code calls each
 * adapter whenever its bound expression changes. Most adapters return early on a null view or null
 * value, which leaves the view as it was. State shared across calls lives in the object:
 * delayedTextJobs holds pending button-text coroutines keyed by the button's hashCode, and
 * loopCallback can be attached to animated drawables. The inset adapters read a base size or the
 * callback's initial padding and add the current inset to it, so repeated inset callbacks do not
 * stack.
 */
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

    /**
     * Maps a button's hashCode to its pending delayed-text job. An entry is cancelled and replaced
     * by each newer value, and it is set to null once the text has been applied.
     */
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
    fun bindLevelBackgroundTint(button: MaterialButton?, level: Level?) {
        button ?: return
        level ?: return
        // Picks one colour from the user_name_edit state list by matching it against the level's
        // state set, and falls back to the list's default colour when no state matches.
        // ColorStateList.valueOf then makes it a single colour for every button state. If the
        // resource lookup returns null, the tint is left unchanged.
        val levelColors =
            ContextCompat.getColorStateList(button.context, R.color.user_name_edit) ?: return
        button.backgroundTintList =
            ColorStateList.valueOf(levelColors.getColorForState(level.toColorState(), levelColors.defaultColor))
    }

    // region methods
    @BindingAdapter("marginTop")
    @JvmStatic
    fun setMarginTop(view: View?, marginTop: Int?) {
        if (view == null) return
        if (marginTop == null) return
        // Only these three LayoutParams types receive the margin; any other parent type, such as
        // FrameLayout, leaves the view untouched. The value is used as raw pixels, and reassigning
        // layoutParams makes the new margin take effect.
        when (val layoutParams = view.layoutParams) {
            is ConstraintLayout.LayoutParams -> {
                layoutParams.topMargin = marginTop
                view.layoutParams = layoutParams
            }
            is RelativeLayout.LayoutParams -> {
                layoutParams.topMargin = marginTop
                view.layoutParams = layoutParams
            }
            is LinearLayout.LayoutParams -> {
                layoutParams.topMargin = marginTop
                view.layoutParams = layoutParams
            }
        }
    }

    @BindingAdapter("minHeightInset")
    @JvmStatic
    fun setFrameMinHeightInset(layout: FrameLayout, enabled: Boolean?) {
        if (enabled != true) return
        // The minimum height is read once, when the adapter runs, and each inset callback sets it
        // to that base plus the system-bar top inset. For example, a 56 px base and a 24 px status
        // bar give 80, and a later 0 inset restores 56 rather than adding up.
        val minHeight = layout.minimumHeight
        InsetsHelper.addInsetsListener(layout) { v, insets, initialState ->
            layout.minimumHeight = minHeight + insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
        }
    }
    @BindingAdapter("minHeightInset")
    @JvmStatic
    fun setMotionMinHeightInset(layout: MotionLayout, enabled: Boolean?) {
        if (enabled != true) return
        val minHeight = layout.minHeight
        InsetsHelper.addInsetsListener(layout) { v, insets, initialState ->
            layout.minHeight = minHeight + insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
        }
    }

    @BindingAdapter("ruleChecked")
    @JvmStatic
    fun setRuleChecked(textView: TextView?, checked: Boolean?) {
        textView ?: return
        checked ?: return
        val colors = textView.resources.getIntArray(R.array.upload_rules_title_colors)
        // Checked uses the first colour of the array and unchecked uses the last, so a one-entry
        // array gives the same colour for both.
        textView.setTextColor(ColorStateList.valueOf(if (checked) colors.first() else colors.last()))
    }
    @BindingAdapter("state")
    @JvmStatic
    fun setTransitionState(layout: MotionLayout?, stateId: Int?) {
        layout ?: return
        if (stateId == null) return
        timber.log.Timber.d("#user state: transitionToState to $stateId - ${layout.progress}")
        // A progress of exactly 0 or 1 means the layout rests at a state and can move to stateId
        // at once. Any value in between means a transition is running, so the switch is deferred.
        if(layout.progress == 0.0f || layout.progress == 1.0f) {
            layout.transitionToState(stateId)
        } else {
            // Wait for the running transition to finish before switching state.
            val listener = object : MotionLayout.TransitionListener {
                override fun onTransitionStarted(
                    motionLayout: MotionLayout?,
                    startId: Int,
                    endId: Int
                ) {
                }

                override fun onTransitionChange(
                    motionLayout: MotionLayout?,
                    startId: Int,
                    endId: Int,
                    progress: Float
                ) {
                }

                override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                    // Clearing the listener first makes it one-shot, so the transition started on
                    // the next line does not trigger it again. MotionLayout holds a single
                    // transition listener, and setting this one replaces any listener set earlier.
                    motionLayout?.setTransitionListener(null)
                    motionLayout?.transitionToState(stateId)
                }

                override fun onTransitionTrigger(
                    motionLayout: MotionLayout?,
                    triggerId: Int,
                    positive: Boolean,
                    progress: Float
                ) {
                }
            }
            layout.setTransitionListener(listener)
        }
    }

    @BindingAdapter("strike")
    @JvmStatic
    fun setStrike(textView: TextView, strike: Boolean) {
        // Sets or clears only the strike-through bit, using "or" and "and" with the inverted flag,
        // so other paint flags such as underline are kept.
        textView.paintFlags =
            if (strike) textView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG else textView.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
    }

    @BindingAdapter("stroke")
    @JvmStatic
    fun setStrokeWidth(card: MaterialCardView?, strokeWidth: Int?) {
        card ?: return
        strokeWidth ?: return
        // The width is in pixels; invalidate asks for a redraw with the new stroke.
        card.setStrokeWidth(strokeWidth)
        card.invalidate()
    }

    @BindingAdapter("uiShow")
    @JvmStatic
    fun BottomNavigationView.setUiShown(shown: Boolean?) {
        // A null value leaves the bar as it is; showing and hiding both go through
        // HomeBarVisibility.
        shown ?: return
        if (shown) {
            HomeBarVisibility.show(this)
        } else {
            HomeBarVisibility.hide(this)
        }
    }

    @BindingAdapter("addChips")
    @JvmStatic
    fun setChipGroupItems(chipGroup: ChipGroup?, pair: Pair<DiscoverViewHolder.SearchViewHolder.OnSearchListener, List<String>>?) {
        if(chipGroup == null || pair == null || pair.second == null) return
        val listener = pair.first
        val list = pair.second
        // Reuse the existing chip views before inflating new ones.
        val children = chipGroup.children.toMutableList()
        // The old chips are detached synchronously and added back only inside the coroutine, so
        // the group stays empty until the owner is resumed. An empty list ends with an empty
        // group.
        chipGroup.removeAllViews()
        if(list.isEmpty()) return
        // If the view tree has no lifecycle owner, the launch is skipped and the group stays
        // empty.
        val owner = chipGroup.findViewTreeLifecycleOwner()
        val inflater = AsyncLayoutInflater(chipGroup.context)
        owner?.lifecycleScope?.launchWhenResumed {
            val chips = arrayListOf<View>()
            // Exactly one view is added per text, so chips[i] always matches list item i. Old
            // chips are used front to back, and once they run out the rest are inflated from
            // discover_searches_item. For example, 3 old chips and 5 texts reuse 3 and inflate 2,
            // while 5 old chips and 3 texts reuse 3 and drop 2.
            list.forEachIndexed { i, chipText ->
                chips.add(
                    if(children.isNotEmpty()) {
                        children.removeAt(0)
                    } else {
                        inflateAsyncView(
                            inflater,
                            R.layout.discover_searches_item,
                            chipGroup
                        )
                    }
                )
                // Sets the chip's text, gives the binding the owner so its observed data updates,
                // and wires the click state to the listener from pair.first.
                DataBindingUtil.bind<ChipBinding2>(chips[i])?.let{
                    it.setText(chipText)
                    it.lifecycleOwner = owner
                    it.setClickState(listener)
                }
            }
            // Chips are attached only after all of them are ready, so the group fills in one step
            // and in list order.
            for (chip in chips) {
                chipGroup.addView(chip)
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
    fun setFabAnchor(layout: CoordinatorLayout?, fabShown: Boolean?, fab: ExtendedFloatingActionButton?, bottomNavigationView: BottomNavigationView?) {
        layout ?: return
        fab ?: return
        bottomNavigationView ?: return
        // These are the params the layout's own parent gave it, and the cast requires them to be
        // CoordinatorLayout.LayoutParams. anchorId sets which view this layout anchors to.
        val params = layout.layoutParams as CoordinatorLayout.LayoutParams
        // True anchors to the FAB; false or null anchors to the bottom navigation view.
        // Reassigning layoutParams applies the new anchor.
        if(fabShown == true) {
            params.anchorId = fab.id
        } else {
            params.anchorId = bottomNavigationView.id
        }
        layout.layoutParams = params
    }

    @BindingAdapter("anyText")
    @JvmStatic
    fun setAnyText(textView: TextView?, text: Any?) {
        textView ?: return
        text ?: return
        // An Int is treated as a string resource id and goes through setEmptyText, a String is set
        // as is, and any other type is ignored.
        when (text) {
            is Int -> setEmptyText(textView, text)
            is String -> textView.text = text
        }
    }

    @BindingAdapter("asyncText")
    @JvmStatic
    fun setAsyncTextSequence(textView: AppCompatTextView, text: CharSequence?) {
        // toString turns the sequence into a plain String, so any spans are dropped before the
        // async path.
        setAsyncText(textView, text?.toString())
    }

    @BindingAdapter("asyncText")
    @JvmStatic
    fun setAsyncText(textView: AppCompatTextView, text: String?) {
        // The text is measured with the view's current text metrics in a PrecomputedTextCompat
        // future. The null executor lets the library pick its own, and AppCompatTextView waits on
        // the future when it is next measured. Null text becomes an empty string.
        textView.setTextFuture(
            PrecomputedTextCompat.getTextFuture(
                text ?: "",
                TextViewCompat.getTextMetricsParams(textView),
                null
            )
        )
    }
    
    @BindingAdapter("bitmap")
    @JvmStatic
    fun setBitmap(imageView: ImageView?, bitmap: Bitmap?) {
        imageView ?: return
        // A null bitmap clears the image; only a null view returns early.
        imageView.setImageBitmap(bitmap)
    }

    @BindingAdapter("changeBannerCloseTheme")
    @JvmStatic
    fun setChangeBannerCloseTheme(button: MaterialButton?, changeTheme: Boolean?) {
        button ?: return
        changeTheme ?: return
        // The alternate theme uses a colorAltPrimary background with a colorOnSurface icon;
        // otherwise the button uses colorPrimary with colorOnPrimary. Both colours are resolved
        // from the button's own context theme through resolveThemeColor.
        button.setBackgroundColor(
            if (changeTheme) button.context.resolveThemeColor(R.attr.colorAltPrimary) else button.context.resolveThemeColor(
                R.attr.colorPrimary
            )
        )
        button.iconTint =
            ColorStateList.valueOf(if (changeTheme) button.context.resolveThemeColor(R.attr.colorOnSurface) else button.context.resolveThemeColor(R.attr.colorOnPrimary))
    }

    @BindingAdapter(
        requireAll = true,
        value = [
            "commentButtonVisible",
            "dataAvailable"
        ]
    )
    @JvmStatic
    fun setCommentButtonVisible(view: View?, visible: Boolean?, dataAvailable: Boolean) {
        view ?: return
        // INVISIBLE keeps the view's space while data is missing. Once data is available, a
        // visible value of false or null removes it with GONE.
        if (!dataAvailable) {
            view.visibility = View.INVISIBLE
        } else {
            view.visibility = if (visible == true) View.VISIBLE else View.GONE
        }
    }

    @BindingAdapter("delayedText")
    @JvmStatic
    fun MaterialButton.setDelayedText(newText: String?) {
        val hash = this.hashCode()
        // If the requested text is already shown, any pending change to a different text is
        // cancelled so the button stays as it is.
        if(this.text == newText) {
            delayedTextJobs[hash]?.cancel()
            return
        }
        delayedTextJobs[hash]?.cancel()
        val text = this.text
        // An empty button shows the first value at once; only a change to existing text is
        // delayed.
        if (text.isNullOrEmpty()) {
            this.text = newText
        } else {
            try {
                // Apply the text after a short delay unless a newer value cancels the job.
                delayedTextJobs[hash] =
                    this.findFragment<Fragment>().lifecycleScope.launch(kotlinx.coroutines.Dispatchers.Default) {
                        delay(400)
                        if (delayedTextJobs[hash]?.isCancelled == true) {
                            return@launch
                        }
                        withContext(kotlinx.coroutines.Dispatchers.Main) {
                            this@setDelayedText.text = newText
                            // A null entry marks that nothing is pending for this button.
                            delayedTextJobs[hash] = null
                        }
                    }
            } catch (e: Exception) {
                this.text = newText
            }
        }
    }

    @BindingAdapter("enableRefresh")
    @JvmStatic
    fun setEnableRefresh(layout: SwipeRefreshLayout?, enabled: Boolean?) {
        layout ?: return
        enabled ?: return
        layout.isEnabled = enabled
        // Disabling also stops a visible refresh spinner, while enabling leaves the refreshing
        // state untouched.
        if (!enabled) layout.isRefreshing = false
    }

    @JvmStatic
    fun findViewGroup(view: View): ViewGroup? {
        // Returns the view itself when it is a ViewGroup, otherwise its parent when that is one.
        // It returns null when there is no parent or the parent is not a ViewGroup, and callers
        // then skip the animation.
        return when {
            view is ViewGroup -> view
            view.parent is ViewGroup -> (view.parent as ViewGroup)
            else -> null
        }
    }
    @JvmStatic
    fun animateVisibility(view: View?, visible: Boolean?, direction: Int) {
        view ?: return
        visible ?: return
        val parent = findViewGroup(view) ?: return
        // Cancel running transitions on parent.
        TransitionManager.endTransitions(parent)
        // Setup transition.
        val forward = if (direction == MaterialSharedAxis.Z) !visible else visible
        val transition = MaterialSharedAxis(direction, !forward)
        // config_shortAnimTime is a platform integer given in milliseconds.
        transition.duration = view.context.resources
            .getInteger(android.R.integer.config_shortAnimTime).toLong()
        transition.startDelay = 0
        // Make updates with transition
        TransitionManager.beginDelayedTransition(parent, transition)
        // The visibility change must come after beginDelayedTransition, so the transition has
        // already captured the start state and animates to this one.
        view.visibility = if(visible) View.VISIBLE else View.GONE
    }

    @BindingAdapter("guidlineInsetBottomMotion")
    @JvmStatic
    fun Guideline.setGuidelineInsetBottomMotion(extraOffset: Float?) {
        extraOffset ?: return
        // The cast requires the guideline's parent to be a MotionLayout; any other parent throws
        // ClassCastException.
        val parent = parent as MotionLayout
        val constraintLayout = parent
        // The offset is the IME bottom inset while the keyboard is visible, otherwise the
        // system-bar bottom inset. Initial bottom padding and extraOffset are added to it. For
        // example, 300 + 0 + 16 = 316.
        InsetsHelper.addInsetsListener(this) { v, insets, initialState ->
            this.setGuidelineEnd(
                (if (insets.isVisible(WindowInsetsCompat.Type.ime())) insets.getInsets(WindowInsetsCompat.Type.ime()).bottom else insets.getInsets(
                    WindowInsetsCompat.Type.systemBars()
                ).bottom) + initialState.padding.bottom + extraOffset.toInt()
            )
            // The same end offset is written for R.id.guideline_bottom into every ConstraintSet of
            // the parent, because applying a set would otherwise replace the value set on the view
            // alone.
            for (i in constraintLayout.constraintSetIds) {
                val c = constraintLayout.getConstraintSet(i)
                c.setGuidelineEnd(
                    R.id.guideline_bottom,
                    (if (insets.isVisible(WindowInsetsCompat.Type.ime())) insets.getInsets(WindowInsetsCompat.Type.ime()).bottom else insets.getInsets(
                        WindowInsetsCompat.Type.systemBars()
                    ).bottom) + initialState.padding.bottom + extraOffset.toInt()
                )
            }
        }
    }

    @BindingAdapter("guidlineInsetTop")
    @JvmStatic
    fun Guideline.setGuidelineInsetTop(enabled: Boolean?) {
        if (enabled != true) return
        // The begin offset is the system-bar top inset plus the initial top padding, for example
        // 24 + 0 = 24 px from the top.
        InsetsHelper.addInsetsListener(this) { v, insets, initialState ->
            this.setGuidelineBegin(
                insets.getInsets(WindowInsetsCompat.Type.systemBars()).top + initialState.padding.top
            )
        }
    }

    @BindingAdapter("guidlineInsetTopMotion")
    @JvmStatic
    fun Guideline.setGuidelineInsetTopMotion(enabled: Boolean?) {
        if (enabled != true) return
        val parent = parent as MotionLayout
        val constraintLayout = parent
        InsetsHelper.addInsetsListener(this) { v, insets, initialState ->
            this.setGuidelineBegin(
                insets.getInsets(WindowInsetsCompat.Type.systemBars()).top + initialState.padding.top
            )
            // The same offset is written for R.id.guide_top into every ConstraintSet of the
            // parent, so applying a MotionLayout state keeps it.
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
    fun setHideRecyclerContainerAnimated(view: View?, visible: Boolean?, recyclerView: RecyclerView?) {
        view ?: return
        visible ?: return
        recyclerView ?: return
        val parent = findViewGroup(view) ?: return
        TransitionManager.endTransitions(parent)
        // Setup transition.
        val transition: Transition = AppearTransition.create()
        transition.duration = view.context.resources
            .getInteger(android.R.integer.config_shortAnimTime).toLong()
        // Excluding the recycler and its children means this transition animates only the
        // container's other changes, not the list or its items.
        transition.excludeTarget(recyclerView, true)
        transition.excludeChildren(recyclerView, true)
        transition.startDelay = 0
        // Make updates with transition
        TransitionManager.beginDelayedTransition(parent, transition)
        // INVISIBLE rather than GONE keeps the container's space while it is hidden.
        view.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    @JvmStatic
    @BindingAdapter("imageState")
    fun setImageStateIcon(imageView: ImageView?, state: Boolean?) {
        imageView ?: return
        // Turns the custom state_toggle on, or off through a negative id, and merges it with the
        // view's own drawable state. isSelected mirrors it, and null counts as false.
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
        // Selected extends the FAB to show its label; unselected or null shrinks it to the icon
        // alone.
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
        // The indicator is hidden while its mode changes and shown again afterwards, so it always
        // ends VISIBLE whatever its visibility was before.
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
                // Checking on both state changes and scroll deltas reports the bottom both while
                // dragging and after a fling settles.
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
                // verticalOffset holds the total scroll range. The bottom counts as reached when
                // offset plus visible extent is within 5 px of that range: for example, range
                // 2000, extent 800 and offset 1196 give 1996 >= 1995, which is true.
                val bottom = yOffset + viewPort >= verticalOffset - 5

                reachedBottom.postIfChanged(bottom)
            }
        })
    }

    @JvmStatic
    @BindingAdapter("maxRatio")
    fun setPreviewMaxRatio(preview: PreviewImageView, maxRatio: Float?) {
        maxRatio ?: return
        // The bound Float is widened to Double, and a null value leaves the previous ratio in
        // place.
        preview.maxRatio = maxRatio.toDouble()
    }

    @JvmStatic
    @BindingAdapter("minRatio")
    fun setPreviewMinRatio(preview: PreviewImageView, minRatio: Float?) {
        minRatio ?: return
        preview.minRatio = minRatio.toDouble()
    }

    @JvmStatic
    @BindingAdapter("offsetY")
    fun setOffsetY(view: View?, offsetY: Float?) {
        view ?: return
        offsetY ?: return
        // Negated so that a positive offsetY moves the view up.
        view.translationY = -offsetY
    }

    @BindingAdapter("visibleUnless")
    @JvmStatic
    fun setVisibleUnless(view: View, visible: Boolean?) {
        // Null counts as visible here, unlike goneUnless, where null hides the view.
        view.visibility = if (visible == null || visible) View.VISIBLE else View.GONE
    }

    @BindingAdapter("emptyText")
    @JvmStatic
    fun setEmptyText(textView: TextView?, @StringRes textRes: Int?) {
        textView ?: return
        // A null resource id falls back to R.string.empty.
        textView.text = textView.context.getString(textRes ?: R.string.empty)
    }

    @BindingAdapter("goneUnless")
    @JvmStatic
    fun setGoneUnless(view: View?, visible: Boolean?) {
        view ?: return
        view.visibility = if (visible == true) View.VISIBLE else View.GONE
    }

    @BindingAdapter("goneUnlessAnimated")
    @JvmStatic
    fun setGoneUnlessAnimated(view: View?, visible: Boolean?) {
        // On the Y axis the forward flag follows visible, so showing and hiding run in opposite
        // directions.
        animateVisibility(view, visible, MaterialSharedAxis.Y)
    }

    @BindingAdapter("goneUnlessAnimatedZ")
    @JvmStatic
    fun setGoneUnlessAnimatedZ(view: View?, visible: Boolean?) {
        animateVisibility(view, visible, MaterialSharedAxis.Z)
    }

    @BindingAdapter("invisibleUnless")
    @JvmStatic
    fun setInvisibleUnless(view: View, visible: Boolean) {
        // Unlike goneUnless, hiding keeps the view's space, and the value cannot be null.
        view.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }
// endregion methods
}
