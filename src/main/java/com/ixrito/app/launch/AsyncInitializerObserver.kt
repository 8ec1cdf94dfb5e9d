/*
 * Wraps a lambda as a LiveData Observer that passes each value to it; equality and hash follow the
 * wrapped function, so two wrappers of one lambda compare equal.
 */
package com.ixrito.app.launch

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class AsyncInitializerObserver(private val function: (Any?) -> Unit) :
    Observer<Any?>,
    FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        return (other is Observer<*> && other is FunctionAdapter &&
                functionDelegate == other.functionDelegate)
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
