package com.ixrito.app.util

import android.view.View
import androidx.core.view.doOnLayout

/**
 * Runs action once the view is laid out: at once if it already is, else after its next layout.
 */
inline fun View.onLayoutReady(crossinline action: () -> Unit) = doOnLayout { action() }
