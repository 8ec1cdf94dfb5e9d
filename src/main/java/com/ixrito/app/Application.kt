/*
 * Application entry point that stores itself in a static context field during onCreate and then
 * calls AdjustTracker.start. It also exposes the injected Analytics and the global coroutine scope
 * through getters.
 */
package com.ixrito.app

import app.user.AdjustTracker
import com.ixrito.app.util.Analytics
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope

class Application : Hilt_Application() {

    @Inject
    internal lateinit var analytics: Analytics
    private val appScope = GlobalScope

    companion object {
        const val DEBUG_MODE = false

        /**
         * Because this is lateinit, reading it before onCreate runs throws
         * UninitializedPropertyAccessException.
         */
        lateinit var context: Application

        @JvmStatic
        fun isDebugMode(): Boolean {
            return DEBUG_MODE
        }
    }

    override fun onCreate() {
        super.onCreate()
        context = this
        AdjustTracker.start(this)

    }


    fun getAnalytics(): Analytics {
        return analytics
    }

    fun getAppScope(): GlobalScope {
        return appScope
    }
}
