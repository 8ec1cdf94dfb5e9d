package util

import androidx.databinding.ViewDataBinding

/**
 * Runs block on this binding and returns the binding.
 */
inline fun <T : ViewDataBinding> T.withBinding(block: T.() -> Unit): T {
    block()
    return this
}
