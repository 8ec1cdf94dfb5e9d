/*
 * Reports whether a context is a Service, looking one level through a ContextThemeWrapper to its
 * base context.
 */
package app.context

import android.app.Service
import android.content.Context
import android.view.ContextThemeWrapper

object ServiceContextChecker {
    fun isServiceContext(context: Context): Boolean {
        var context = context
        if (context is ContextThemeWrapper) {
            context = context.baseContext
        }
        return Service::class.java.isInstance(context)
    }
}
