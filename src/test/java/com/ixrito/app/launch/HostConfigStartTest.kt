package com.ixrito.app.launch

import com.ixrito.app.AndroidHostRunner
import com.ixrito.app.AppHost
import com.ixrito.app.Settings
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import stubserver.configCalls

// A fresh start asks the host config (GET config) of the server that the app's setting app_config_status names (the
// stand-in on this machine) and keeps the server address it answers.
@RunWith(AndroidHostRunner::class)
class HostConfigStartTest {

    companion object {
        @BeforeClass @JvmStatic fun startServer() = AppHost.startServer()
        @AfterClass @JvmStatic fun stopServer() = AppHost.stopServer()
    }

    @Test
    fun startAsksTheHostConfigOfTheConfiguredServer() {
        val activity = AppHost.startHome()
        AppHost.pumpUntil(activity, "the host config call and its address kept") {
            AppHost.server.configCalls() > 0 && Settings.serverHost.value == AppHost.server.baseUrl()
        }
        assertEquals(AppHost.server.baseUrl(), Settings.serverHost.value)
    }
}
