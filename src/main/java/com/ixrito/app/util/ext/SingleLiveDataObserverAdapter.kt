/*
 * Wraps a Kotlin function as a LiveData Observer that equals, and hashes like, any Observer that
 * also implements FunctionAdapter around the same function. This way, an adapter built again from
 * that function can find and remove the registered one.
 */
package com.ixrito.app.util.ext

import androidx.lifecycle.Observer

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

private class SingleLiveDataObserverAdapter<T>(private val function: (T) -> Unit) :
    Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> =
        function

    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
