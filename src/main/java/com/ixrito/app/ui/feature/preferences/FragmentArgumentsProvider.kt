package com.ixrito.app.ui.feature.preferences

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Provides arguments passed to the current fragment.
 */
class FragmentArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        // Missing arguments throw IllegalStateException instead of yielding an empty bundle.
        return fragment.arguments ?: error("Fragment $fragment has null arguments")
    }
}
