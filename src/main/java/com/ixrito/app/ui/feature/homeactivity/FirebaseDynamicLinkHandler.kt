/*
 * Resolves the Firebase dynamic link in the intent. When the lookup succeeds with a link, it logs
 * notification_open_deep_link, with the link type as key and the url as value. Reading task.result
 * throws for a failed task, and that exception, like any other, is printed and dropped. The
 * returned task is the lookup itself.
 */
package com.ixrito.app.ui.feature.homeactivity

import android.content.Intent
import com.google.android.gms.tasks.Task
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData

class FirebaseDynamicLinkHandler(
    private val intent: Intent,
    private val activity: HomeActivity
) : (HomeActivity) -> Task<PendingDynamicLinkData> {

    override fun invoke(it: HomeActivity): Task<PendingDynamicLinkData> {
        return FirebaseDynamicLinks.getInstance().getDynamicLink(intent).addOnCompleteListener { task ->
            try {
                val result = task.result
                if (task.isSuccessful && result.link != null) {
                    val url = result.link.toString()
                    timber.log.Timber.d("DEEP LINK firebase: $url")
                    // The first match wins: a url holding both "/tag" and "/detail" counts as tag.
                    val type = when {
                        url.contains("/tag") -> "tag"
                        url.contains("/filter") -> "filter"
                        url.contains("/detail") -> "item"
                        else -> "unknown"
                    }

                    activity.getAnalytics().logEvent("notification_open_deep_link", type to url)
                }
            } catch (e: Exception) {

                e.printStackTrace()
            }
        }
    }
}
