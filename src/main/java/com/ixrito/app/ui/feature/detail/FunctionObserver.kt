/*
 * Adapts a Kotlin function to the LiveData Observer interface and forwards each changed value,
 * possibly null, to that function.
 */
package com.ixrito.app.ui.feature.detail

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T>(
    private val function: Function1<T?, Unit>
) : Observer<T>, FunctionAdapter {

    override fun equals(other: Any?): Boolean {
        // Equal to any observer that also exposes a function delegate, when both delegates are
        // equal; hashCode uses the same delegate, so the two stay consistent.
        return other is Observer<*> && other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(p0: T?) {
        function(p0)
    }
}
