package util.throwable

import java.lang.reflect.Method
import util.random.Random2
import util.random.ThreadLocalRandomImpl

/**
 * Uses reflection to reach the suppressed exception methods of [Throwable].
 */
open class ThrowableSuppressor {

    /**
     * If possible, appends the specified exception to the given `cause`
     * as a suppressed exception.
     */
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        // This does nothing when the method was not found. Method.invoke wraps anything
        // addSuppressed throws, such as cause being exception itself, in
        // InvocationTargetException.
        SuppressedMethods.addSuppressedMethod?.invoke(cause, exception)
    }

    /**
     * The lookup runs once, on first access to this object, and the result is null when no
     * matching method exists.
     */
    private object SuppressedMethods {
        val addSuppressedMethod: Method? =
            Throwable::class.java.methods.firstOrNull { it.name == "addSuppressed" && it.parameterTypes.singleOrNull() == Throwable::class.java }

        val getSuppressedMethod: Method? =
            Throwable::class.java.methods.firstOrNull { it.name == "getSuppressed" }
    }

    open fun createStrategy(): Random2 {
        return ThreadLocalRandomImpl()
    }
}
