/*
 * Reports the intent's data URI to Adjust as an opened URL, with the application context.
 */
package com.ixrito.app.ui.feature.homeactivity

import android.content.Intent
import com.adjust.sdk.Adjust

class AdjustDeepLinkAction(
    private val intent: Intent,
    private val activity: HomeActivity
) : (HomeActivity) -> Unit {

    override fun invoke(it: HomeActivity) {
        Adjust.appWillOpenUrl(intent.data, activity.applicationContext)
    }
}
