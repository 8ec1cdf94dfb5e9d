/*
 * A switch preference that ignores taps, since onClick does nothing, so its checked state changes
 * only when code sets it.
 */
package com.ixrito.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.preference.SwitchPreferenceCompat

class ManualSwitchPreferenceCompat : SwitchPreferenceCompat {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) :
        super(context, attrs, defStyleAttr)

    override fun onClick() {
    }
}
