/*
 * Registers one notification channel group and six channels. This only happens on API levels where
 * ApiLevels.supportsChannels() is true. Each channel is created only if no channel with its id
 * exists yet. Because of that, later code changes to a channel's name, importance or flags do not
 * reach channels already registered on a device. Changing an id constant registers a new channel
 * instead.
 */
package com.ixrito.app.net.service

import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import app.util.ApiLevels
import com.ixrito.app.R

class PushChannel {
    companion object {
        const val GROUP_PRIVATE = "private"

        const val CHANNEL_DEFAULT = "default"
        const val CHANNEL_DAILY = "daily"
        const val CHANNEL_UPLOAD_STATES = "upload"
        const val CHANNEL_SUBSCRIPTION = "subscription"
        const val CHANNEL_MENTION = "mention"
        const val CHANNEL_SHOP = "shop"

        fun init(context: Context) {
            if(!ApiLevels.supportsChannels()){
                return
            }
            val nm = NotificationManagerCompat.from(context)

            // The group is created first because every channel except the default one joins
            // GROUP_PRIVATE.
            val groupPrivate = nm.getNotificationChannelGroup(GROUP_PRIVATE)
            if (groupPrivate == null) nm.createNotificationChannelGroup(NotificationChannelGroup(GROUP_PRIVATE, context.getString(R.string.noty_channel_private)))

            // The default channel has no group and default importance.
            if(nm.getNotificationChannel(CHANNEL_DEFAULT)==null) nm.createNotificationChannel(NotificationChannel(CHANNEL_DEFAULT, context.getString(R.string.noty_channel_general), NotificationManagerCompat.IMPORTANCE_DEFAULT))


             // High importance with a badge, placed in the private group.
             if(nm.getNotificationChannel(CHANNEL_DAILY)==null) nm.createNotificationChannel(NotificationChannel(CHANNEL_DAILY, context.getString(R.string.noty_channel_daily), NotificationManagerCompat.IMPORTANCE_HIGH).also {
                 it.setShowBadge(true)
                 it.group = GROUP_PRIVATE
             })

            // Upload, subscription and mention channels also allow bubbles where
            // ApiLevels.supportsBubbles() is true.
            if(nm.getNotificationChannel(CHANNEL_UPLOAD_STATES)==null) nm.createNotificationChannel(NotificationChannel(CHANNEL_UPLOAD_STATES, context.getString(R.string.noty_channel_status), NotificationManagerCompat.IMPORTANCE_HIGH).also {
                it.setShowBadge(true)
                it.group = GROUP_PRIVATE
                if (ApiLevels.supportsBubbles()) it.setAllowBubbles(true)
            })

            if(nm.getNotificationChannel(CHANNEL_SUBSCRIPTION)==null) nm.createNotificationChannel(NotificationChannel(CHANNEL_SUBSCRIPTION, context.getString(R.string.noty_channel_subscription), NotificationManagerCompat.IMPORTANCE_HIGH).also {
                it.setShowBadge(true)
                it.group = GROUP_PRIVATE
                if (ApiLevels.supportsBubbles()) it.setAllowBubbles(true)
            })

            if(nm.getNotificationChannel(CHANNEL_MENTION)==null) nm.createNotificationChannel(NotificationChannel(CHANNEL_MENTION, context.getString(R.string.noty_channel_mention), NotificationManagerCompat.IMPORTANCE_HIGH).also {
                it.setShowBadge(true)
                it.group = GROUP_PRIVATE
                if (ApiLevels.supportsBubbles()) it.setAllowBubbles(true)
            })

            // The shop channel takes its name from pref_shop_title and uses default importance.
            if(nm.getNotificationChannel(CHANNEL_SHOP)==null) nm.createNotificationChannel(NotificationChannel(CHANNEL_SHOP, context.getString(R.string.pref_shop_title), NotificationManagerCompat.IMPORTANCE_DEFAULT).also {
                it.setShowBadge(true)
                it.group = GROUP_PRIVATE
            })
        }
    }
}
