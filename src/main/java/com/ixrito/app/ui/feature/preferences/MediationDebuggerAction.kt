/*
 * Callback that opens the AppLovin SDK mediation debugger.
 */
package com.ixrito.app.ui.feature.preferences

import com.applovin.sdk.AppLovinSdk

private class MediationDebuggerAction(
    private val sdk: AppLovinSdk
) : () -> Unit {
    override fun invoke() {
        sdk.showMediationDebugger()
    }
}
