package com.ixrito.common.inset

import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.ixrito.app.util.ext.findViewLifecycleOwner
import com.ixrito.app.util.ext.setIfChanged
import com.ixrito.quotes.R
import java.util.EnumSet
import java.util.Locale

/**
 * Holds the latest window insets for the whole app; one listener on the inset root feeds them to
 * every registered view.
 */
object InsetterManager {
    var insetsLiveData = MutableLiveData<WindowInsetsCompat>()
        private set
    /**
     * Starts as false until the first insets arrive.
     */
    val keyboardVisibleLiveData = MutableLiveData(false)

    // Layout flags toggled by setImmersive
    private val immersiveFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

    private fun postInsets(insets: WindowInsetsCompat) {
        insetsLiveData.setIfChanged(insets)
    }

    /**
     * Climbs until it reaches the direct child of android.R.id.content or the top of the view
     * hierarchy.
     */
    private fun findInsetsRoot(v: View): View {
        val parent = v.parent
        return if (parent == null || parent !is View || parent.id == android.R.id.content) {
            // This is the root view...
            v
        } else {
            findInsetsRoot(parent)
        }
    }

    private fun attachInsetsListener(view: View) {
        val rootView = findInsetsRoot(view)
        // This replaces any listener already on the root, so many registering views still leave
        // one listener per root.
        ViewCompat.setOnApplyWindowInsetsListener(rootView) { _, insets ->
            // Post the insets to the live data, which forwards them to the registered listeners
            postInsets(insets)
            val stableInsetBottom = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
            val systemInsetBottom = insets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime()).bottom

            // When the two bottoms are equal (for example 48 and 48), keyboardVisibleLiveData
            // becomes false; any difference sets it to true.
            val isKeyboard = (stableInsetBottom == systemInsetBottom)
            if (isKeyboard) {
                keyboardVisibleLiveData.setIfChanged(false)
            } else {
                keyboardVisibleLiveData.setIfChanged(true)
            }

            // The insets are returned unconsumed, so child views still receive them.
            insets
        }
        // This forces a dispatch, so the live data gets a value soon after attach.
        ViewCompat.requestApplyInsets(rootView)
    }

    /**
     * Each requested side is set to its initial value plus the inset, never the current value plus
     * the inset. Initial padding 16 with a bottom bar of 48 gives 64 on every dispatch, not 112 on
     * the second. Sides not requested keep their current value.
     */
    fun applyInsetsToView(
        view: View,
        insets: WindowInsetsCompat,
        initialState: ViewState,
        systemPaddingDimensions: EnumSet<InsetDimension>?,
        systemMarginDimensions: EnumSet<InsetDimension>?,
        navigationPaddingDimensions: EnumSet<InsetDimension>?,
        navigationMarginDimensions: EnumSet<InsetDimension>?
    ) {
        val navigationInsetDims = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
        val systemInsetDims = insets.systemWindowInsets
        // The message is built only when the "Insetter" tag is loggable at debug level.
        if (Log.isLoggable("Insetter", Log.DEBUG)) {
            Log.d(
                "Insetter",
                String.format(
                    Locale.US,
                    "applyInsetsToView. View: %s. Insets: %s. State: %s",
                    view, insets, initialState
                )
            )
        }

        // <PADDING>
        // Obtain the initial values
        val initialPadding = initialState.paddings
        // LEFT of the Layout
        var start = view.paddingLeft
        // Apply the navigation bar padding, if enabled for the left
        if (navigationPaddingDimensions != null &&
            navigationPaddingDimensions.contains(InsetDimension.LEFT)
        ) {
            start = initialPadding.left + navigationInsetDims.left
        }
        // Apply the system window padding, if enabled for the left
        else if (systemPaddingDimensions != null &&
            systemPaddingDimensions.contains(InsetDimension.LEFT)
        ) {
            start = initialPadding.left + systemInsetDims.left
        }

        // TOP of the Layout
        var top = view.paddingTop
        // Apply the navigation bar padding, if enabled for the top
        if (navigationPaddingDimensions != null &&
            navigationPaddingDimensions.contains(InsetDimension.TOP)
        ) {
            top = initialPadding.top + navigationInsetDims.top
        }
        // Apply the system window padding, if enabled for the top
        else if (systemPaddingDimensions != null &&
            systemPaddingDimensions.contains(InsetDimension.TOP)
        ) {
            top = initialPadding.top + systemInsetDims.top
        }

        // RIGHT of the Layout
        var end = view.paddingRight
        // Apply the navigation bar padding, if enabled for the right
        if (navigationPaddingDimensions != null &&
            navigationPaddingDimensions.contains(InsetDimension.RIGHT)
        ) {
            end = initialPadding.right + navigationInsetDims.right
        }
        // Apply the system window padding, if enabled for the right
        else if (systemPaddingDimensions != null &&
            systemPaddingDimensions.contains(InsetDimension.RIGHT)
        ) {
            end = initialPadding.right + systemInsetDims.right
        }

        // BOTTOM of the Layout
        var bottom = view.paddingBottom
        // Apply the navigation bar padding, if enabled for the bottom
        if (navigationPaddingDimensions != null &&
            navigationPaddingDimensions.contains(InsetDimension.BOTTOM)
        ) {
            bottom = initialPadding.bottom + navigationInsetDims.bottom
        }
        // Apply the system window padding, if enabled for the bottom
        else if (systemPaddingDimensions != null &&
            systemPaddingDimensions.contains(InsetDimension.BOTTOM)
        ) {
            bottom = initialPadding.bottom + systemInsetDims.bottom
        }
        view.setPadding(start, top, end, bottom)
        if (Log.isLoggable("Insetter", Log.DEBUG)) {
            Log.d(
                "Insetter",
                String.format(
                    Locale.US,
                    "applyInsetsToView. Applied padding to %s: left=%d, top=%d, " +
                            "right=%d, bottom=%d}",
                    view, start, top, end, bottom
                )
            )
        }
        // </PADDING>

        // <MARGIN>
        // We request a margin application if the view has any margin layout params
        val margin = view.layoutParams
        // Margins are touched only when the layout params can hold them.
        if (margin is ViewGroup.MarginLayoutParams) {
            val initialMargin = initialState.margins


            // LEFT of the Layout
            var mStart = margin.leftMargin
            // Apply the navigation bar margin, if enabled for the left
            if (navigationMarginDimensions != null &&
                navigationMarginDimensions.contains(InsetDimension.LEFT)
            ) {
                mStart = initialMargin.left + navigationInsetDims.left
            }
            // Apply the system window margin, if enabled for the left
            else if (systemMarginDimensions != null &&
                systemMarginDimensions.contains(InsetDimension.LEFT)
            ) {
                mStart = initialMargin.left + systemInsetDims.left
            }

            // TOP of the Layout
            var mTop = margin.topMargin
            // Apply the navigation bar margin, if enabled for the top
            if (navigationMarginDimensions != null &&
                navigationMarginDimensions.contains(InsetDimension.TOP)
            ) {
                mTop = initialMargin.top + navigationInsetDims.top
            }
            // Apply the system window margin, if enabled for the top
            else if (systemMarginDimensions != null &&
                systemMarginDimensions.contains(InsetDimension.TOP)
            ) {
                mTop = initialMargin.top + systemInsetDims.top
            } else if (systemMarginDimensions != null &&
                !systemMarginDimensions.contains(InsetDimension.TOP)
            ) {
                mTop = initialMargin.top
            }

            // RIGHT of the Layout
            var mEnd = margin.rightMargin
            // Apply the navigation bar margin, if enabled for the right
            if (navigationMarginDimensions != null &&
                navigationMarginDimensions.contains(InsetDimension.RIGHT)
            ) {
                mEnd = initialMargin.right + navigationInsetDims.right
            }
            // Apply the system window margin, if enabled for the right
            else if (systemMarginDimensions != null &&
                systemMarginDimensions.contains(InsetDimension.RIGHT)
            ) {
                mEnd = initialMargin.right + systemInsetDims.right
            }

            // BOTTOM of the Layout
            var mBottom = margin.bottomMargin
            // Apply the navigation bar margin, if enabled for the bottom
            if (navigationMarginDimensions != null &&
                navigationMarginDimensions.contains(InsetDimension.BOTTOM)
            ) {
                mBottom = initialMargin.bottom + navigationInsetDims.bottom
            }
            // Apply the system window margin, if enabled for the bottom
            else if (systemMarginDimensions != null &&
                systemMarginDimensions.contains(InsetDimension.BOTTOM)
            ) {
                mBottom = initialMargin.bottom + systemInsetDims.bottom
            }

            // Only update if the rect has changed
            if (margin.leftMargin != mStart || margin.topMargin != mTop
                || margin.rightMargin != mEnd || margin.bottomMargin != mBottom
            ) {
                // Apply the updated margins
                margin.leftMargin = mStart
                margin.topMargin = mTop
                margin.rightMargin = mEnd
                margin.bottomMargin = mBottom

                // Re-set the layout params, so that it is picked up
                view.layoutParams = margin
                if (Log.isLoggable("Insetter", Log.DEBUG)) {
                    Log.d(
                        "Insetter",
                        String.format(
                            Locale.US,
                            "applyInsetsToView. Applied margin to %s: left=%d, top=%d, " +
                                    "right=%d, bottom=%d}",
                            view, mStart, mTop, mEnd, mBottom
                        )
                    )
                }
            }
        }
        // Margins were requested but the view's LayoutParams cannot hold them
        else if ((systemMarginDimensions != null && !systemMarginDimensions.isEmpty())
            || (navigationMarginDimensions != null && !navigationMarginDimensions.isEmpty())
        ) {
            // This throws only when a margin set is non-empty. Null or empty sets skip margins
            // without error.
            throw IllegalArgumentException(
                "Margin inset handling requested but view LayoutParams do not extend MarginLayoutParams"
            )
        }
        // </MARGIN>
    }

    fun buildInsetDimensions(
        left: Boolean, top: Boolean, right: Boolean, bottom: Boolean
    ): EnumSet<InsetDimension> {
        // The set holds exactly the sides passed as true; removing TOP from the still-empty set
        // changes nothing.
        val dimensions = EnumSet.noneOf(InsetDimension::class.java)
        if (left) dimensions.add(InsetDimension.LEFT)
        if (top) dimensions.add(InsetDimension.TOP) else dimensions.remove(
            InsetDimension.TOP
        )
        if (right) dimensions.add(InsetDimension.RIGHT)
        if (bottom) dimensions.add(InsetDimension.BOTTOM)
        return dimensions
    }

    fun setImmersive(view: View, immersive: Boolean) {
        // Clears the three layout flags, then sets them again only when immersive. All other
        // visibility bits are kept.
        view.systemUiVisibility = view.systemUiVisibility and immersiveFlags.inv() or if (immersive) {
            immersiveFlags
        } else {
            0
        }
    }

    /**
     * Registers a [OnApplyInsetsListener] to be called when window insets have been changed and
     * applied to the view.
     */
    fun setOnApplyInsetsListener(view: View, listener: OnApplyInsetsListener) {
        // The original padding and margins are captured once per view and kept in a tag. Later
        // registrations therefore add insets to those values, not to already inset ones.
        var initialState = view.getTag(R.id.insetter_initial_state) as ViewState?
        if (initialState == null) {
            initialState = ViewState(view)
            view.setTag(R.id.insetter_initial_state, initialState)
        }
        // We observe the insets live data, and forward it to any
        // OnApplyInsetsListener listener which is registered
        try {
            // A non-null copy for the observer lambda to capture.
            val state: ViewState = initialState
            // The observer follows the view's lifecycle owner. It receives the latest insets as
            // soon as that owner is active.
            insetsLiveData.observe(
                view.findViewLifecycleOwner(),
                Observer { insets: WindowInsetsCompat? ->
                    if (insets == null) return@Observer
                    listener.onApplyInsets(view, insets, state)
                }
            )
        } catch (exception: Exception) {
            // A failure here is printed and ignored; the root listener below is still attached.
            exception.printStackTrace()
        }

        // The root can only be found once the view is in the hierarchy, so an unattached view
        // waits until it is attached.
        if (ViewCompat.isAttachedToWindow(view)) {
            attachInsetsListener(view)
        } else {
            // We observe the view attached state, so that we can request insets as
            // soon as we're attached
            view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // The listener removes itself, so it attaches only on the first attach.
                    v.removeOnAttachStateChangeListener(this)
                    attachInsetsListener(v)
                }

                override fun onViewDetachedFromWindow(v: View) {
                    // Don't care
                }
            })
        }
    }
}
