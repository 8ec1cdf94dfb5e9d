package app.billing

import app.fensatix.FensaTix
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

/**
 * Each lookup returns null rather than throwing, whether the class or method is missing or
 * FensaTix has flagged this object.
 */
object ReflectionHelper {
    @JvmStatic
    fun findClass(className: String): Class<*>? {
        var clazz: Class<*>? = null
        if (FensaTix.isObjectCrashing(ReflectionHelper::class.java)) {
            return null
        }
        try {
            clazz = Class.forName(className)
        } catch (e: ClassNotFoundException) {
            // ignored
        } catch (t: Throwable) {
            FensaTix.handleException(t, ReflectionHelper::class.java)
        }
        return clazz
    }

    @JvmStatic
    fun findMethod(
        clazz: Class<*>,
        methodName: String,
        vararg parameterTypes: Class<*>
    ): Method? {
        var method: Method? = null
        if (FensaTix.isObjectCrashing(ReflectionHelper::class.java)) {
            return null
        }
        try {
            method = clazz.getMethod(methodName, *parameterTypes)
        } catch (e: NoSuchMethodException) {
            // ignored
        } catch (t: Throwable) {
            FensaTix.handleException(t, ReflectionHelper::class.java)
        }
        return method
    }

    @JvmStatic
    fun invokeMethod(
        clazz: Class<*>,
        method: Method,
        obj: Any?,
        vararg args: Any?
    ): Any? {
        if (FensaTix.isObjectCrashing(ReflectionHelper::class.java)) {
            return null
        }
        try {
            // For a static method obj is null and casts to null. An obj that is not a clazz
            // instance throws ClassCastException, which is reported to FensaTix and gives null.
            val clazzedObj: Any? = clazz.cast(obj)
            try {
                // Access and invocation failures are swallowed and return null, the same as a
                // method that returns null.
                return method.invoke(clazzedObj, *args)
            } catch (e: IllegalAccessException) {
                // ignored
            } catch (e: InvocationTargetException) {
                // ignored
            }
        } catch (t: Throwable) {
            FensaTix.handleException(t, ReflectionHelper::class.java)
        }
        return null
    }
}
