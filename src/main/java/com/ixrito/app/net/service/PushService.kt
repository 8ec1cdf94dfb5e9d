/*
 * Turns Firebase push messages into Android notifications, settings updates and analytics events.
 * handleMessage reads the "type" field, parses the JSON "content" field with Gson into the
 * matching PushNotification subtype, and sends it to one of the notification* handlers. Those
 * handlers may store ban and upload-level state in RemoteConfigPrefs or queue an in-app dialog,
 * and most of them go through pushNotification and pushIntern to build and post the notification.
 * Tapping a notification opens a deep link built by createBackStack, whose Bundle is tagged by
 * fromNotification so the destination can tell it was opened from a push. After every type except
 * ANALYTICS_EVENT, logNotification records a "notification_shown" event, even when the
 * notification is null.
 */
package com.ixrito.app.net.service

import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.media.AudioManager
import android.net.Uri
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.Person
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.navigation.NavDeepLinkBuilder
import app.di.publicuser.PublicUserFragmentArgs
import app.home.HomeFragmentArgs
import com.ixrito.app.launch.MainInitializer
import com.ixrito.app.ui.feature.tag.TagDetailsFragmentArgs
import app.settings.AppScopes
import app.settings.RemoteConfigPrefs
import app.user.getBitmapAsync
import app.util.ApiLevels
import app.util.emptyToNull
import app.util.enumToString
import app.util.isInternalBuildFor
import app.util.runOn
import app.util.runSafely
import com.ixrito.app.util.ext.toDialogItem
import com.ixrito.app.ui.feature.dialog.getPushDialogUserLevel
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixrito.app.R
import com.ixrito.app.net.data.container.PushAnalyticsMessage
import com.ixrito.app.net.data.container.PushBackStack
import com.ixrito.app.net.data.container.PushNotification
import com.ixrito.app.net.data.container.PushNotificationBan
import com.ixrito.app.net.data.container.PushNotificationImage
import com.ixrito.app.net.data.container.PushNotificationMessage
import com.ixrito.app.net.data.container.PushNotificationUploadLevel
import com.ixrito.app.net.data.container.PushType
import com.ixrito.app.net.data.container.UploadLevel
import com.ixrito.app.net.data.container.log
import com.ixrito.app.net.data.results.ConfigResult
import com.ixrito.app.ui.feature.homeactivity.HomeActivity
import com.ixrito.app.util.Analytics
import com.ixrito.core.data.db.user.IgnoreUserDAO
import com.ixrito.core.data.repository.dialog.DialogRepository
import com.ixrito.core.data.repository.user.UserPrivateRepository
import timber.log.Timber
import ui.rules.RulesFragmentArgs
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.Locale
import kotlin.random.Random

class PushService(
	val context: Context,
	val analytics: Analytics,
	val userPrivateRepository: UserPrivateRepository,
	val ignoreUserDAO: IgnoreUserDAO,
	private val dialogRepository: DialogRepository,
	private val mainInitializer: MainInitializer,
) {

	/**
	 * Because this when is used as a value and has no else branch, a new PushBackStack constant
	 * will not compile until it gets a branch here. Every branch targets HomeActivity and its
	 * navigation graph, and differs only in the start destination and the argument Bundle.
	 */
	private fun createBackStack(notification: PushNotification, type: PushType): PendingIntent {
		val builder = when (notification.backStack) {
			PushBackStack.TOP -> NavDeepLinkBuilder(context)
				.setComponentName(HomeActivity::class.java)
				.setGraph(R.navigation.activity_home_navigation)
				.setDestination(R.id.nav_home_fragment)
				.setArguments(
					fromNotification(
						HomeFragmentArgs(
							notificationItemId = notification.backStackItemId?.toString()
						).toBundle(), notification, type
					)
				)

			// Stays on the home fragment but asks it to switch tabs: to app_setting_default_home
			// when RemoteConfigPrefs.isOnlyNewStream() is true, otherwise to action_new.
			PushBackStack.NEW -> NavDeepLinkBuilder(context)
				.setComponentName(HomeActivity::class.java)
				.setGraph(R.navigation.activity_home_navigation)
				.setDestination(R.id.nav_home_fragment)
				.setArguments(
					fromNotification(
						HomeFragmentArgs(
							destination = if (RemoteConfigPrefs.isOnlyNewStream()) R.id.app_setting_default_home else R.id.action_new,
							notificationItemId = notification.backStackItemId?.toString()
						).toBundle(), notification, type
					)
				)

			PushBackStack.DISCOVER -> NavDeepLinkBuilder(context)
				.setComponentName(HomeActivity::class.java)
				.setGraph(R.navigation.activity_home_navigation)
				.setDestination(R.id.nav_home_fragment)
				.setArguments(
					fromNotification(
						HomeFragmentArgs(
							destination = R.id.action_discover,
							notificationItemId = notification.backStackItemId?.toString()
						).toBundle(), notification, type
					)
				)

			PushBackStack.PROFILE -> NavDeepLinkBuilder(context)
				.setComponentName(HomeActivity::class.java)
				.setGraph(R.navigation.activity_home_navigation)
				.setDestination(R.id.nav_home_fragment)
				.setArguments(
					fromNotification(
						HomeFragmentArgs(
							destination = R.id.action_profile,
							notificationItemId = notification.backStackItemId?.toString()
						).toBundle(), notification, type
					)
				)

			// trackingId is passed as the shop path, and becomes "" when it is null.
			PushBackStack.SHOP -> NavDeepLinkBuilder(context)
				.setComponentName(HomeActivity::class.java)
				.setGraph(R.navigation.activity_home_navigation)
				.setDestination(R.id.nav_home_fragment)
				.setArguments(
					fromNotification(
						HomeFragmentArgs(
							shopPath = notification.trackingId ?: "",
							notificationItemId = notification.backStackItemId?.toString()
						).toBundle(), notification, type
					)
				)

			PushBackStack.BUY -> NavDeepLinkBuilder(context)
				.setComponentName(HomeActivity::class.java)
				.setGraph(R.navigation.activity_home_navigation)
				.setDestination(R.id.nav_buy_fragment)
				.setArguments(
					fromNotification(
						HomeFragmentArgs(
							buyPath = notification.trackingId ?: "",
							notificationItemId = notification.backStackItemId?.toString()
						).toBundle(), notification, type
					)
				)

			// A missing backStackId becomes user id 0, and backStackItemId is passed on as a
			// String, or null.
			PushBackStack.PUBLIC -> NavDeepLinkBuilder(context)
				.setComponentName(HomeActivity::class.java)
				.setGraph(R.navigation.activity_home_navigation)
				.setDestination(R.id.nav_public_profile_fragment)
				.setArguments(
					fromNotification(
						PublicUserFragmentArgs(
							userId = notification.backStackId ?: 0,
							publicItemId = notification.backStackItemId?.toString()
						).toBundle(), notification, type
					)
				)

			// backStackItemId fills both tagItemId and transitionName, and from is fixed to
			// "Notification".
			PushBackStack.TAG -> NavDeepLinkBuilder(context)
				.setComponentName(HomeActivity::class.java)
				.setGraph(R.navigation.activity_home_navigation)
				.setDestination(R.id.tagDetailsFragment).setArguments(
					fromNotification(
						TagDetailsFragmentArgs(
							id = notification.backStackId ?: 0,
							tagItemId = notification.backStackItemId?.toString(),
							transitionName = notification.backStackItemId?.toString(),
							from = "Notification"
						).toBundle(), notification, type
					)
				)

			PushBackStack.UPLOAD -> NavDeepLinkBuilder(context)
				.setComponentName(HomeActivity::class.java)
				.setGraph(R.navigation.activity_home_navigation)
				.setDestination(R.id.nav_upload_fragment)
				.setArguments(
					fromNotification(
						Bundle(), notification, type
					)
				)

			// A missing ruleId becomes -1. onlyShow is set to true and sent to the rules-only
			// destination.
			PushBackStack.UPLOAD_RULES -> {
				Timber.d("pushContent rules: ${notification.ruleId}")
				val bundle = RulesFragmentArgs(
					onlyShow = true,
					ruleId = notification.ruleId ?: -1
				).toBundle()
				NavDeepLinkBuilder(context)
					.setComponentName(HomeActivity::class.java)
					.setGraph(R.navigation.activity_home_navigation)
					.setDestination(R.id.nav_upload_rules_only_fragment)
					.setArguments(
						fromNotification(
							bundle, notification, type
						)
					)
			}

			PushBackStack.SEARCH -> NavDeepLinkBuilder(context)
				.setComponentName(HomeActivity::class.java)
				.setGraph(R.navigation.activity_home_navigation)
				.setDestination(R.id.nav_search_fragment)
				.setArguments(
					fromNotification(
						Bundle(), notification, type
					)
				)
		}

		return builder.createPendingIntent()
	}

	/**
	 * Adds the push markers to the given Bundle in place and returns that same instance, so the
	 * args from the callers above are kept. The keys are the constants in the companion object.
	 */
	private fun fromNotification(
		bundle: Bundle,
		notification: PushNotification,
		type: PushType
	): Bundle {
		bundle.putBoolean(REQUEST_EXTRA_NOTIFICATION, true)
		bundle.putString(REQUEST_EXTRA_NOTIFICATION_BACKSTACK, notification.backStack.enumToString())
		bundle.putString(REQUEST_EXTRA_NOTIFICATION_NAME, notification.channel)
		bundle.putString(REQUEST_EXTRA_NOTIFICATION_TYPE, type.enumToString())
		bundle.putString(REQUEST_EXTRA_NOTIFICATION_TRACKING_ID, notification.trackingId)
		return bundle
	}

	/**
	 * Must be inline with a reified T so that the anonymous TypeToken keeps the real generic type
	 * for Gson. A missing "content" key gives null, while malformed JSON makes Gson throw.
	 */
	private inline fun <reified T> RemoteMessage.getPushContent(): T? {
		return this.data["content"]?.let { Gson().fromJson<T>(it, object : TypeToken<T>() {}.type) }
	}

	internal fun logMessage(message: PushAnalyticsMessage?) {
		if (message == null) return
		message.log(analytics)
		Timber.d("Push log: $message")
	}

	/**
	 * Also called with a null notification, for REMOTECONFIG and unknown types. In that case name,
	 * backStack and query are logged as null, and only type is set.
	 */
	internal fun logNotification(type: PushType, notification: PushNotification?) =
		analytics.logEventWithPairs("notification_shown",
			"name" to notification?.channel,
			"type" to type.enumToString(),
			"backStack" to notification?.backStack?.enumToString(),
			"query" to notification?.trackingId,
		)

	/**
	 * Shows the notification first, then stores the ban. pushNotification catches its own errors
	 * and may return early when notifications are disabled, so the ban state below is still
	 * written in both cases.
	 */
	internal suspend fun notificationBan(
		notification: PushNotificationBan?,
		type: PushType
	): PushNotification? {
		if (notification == null) return null
		pushNotification(notification, type)

		// A missing bannedUntil is stored as 0L and a missing uploadLevel as
		// UploadLevel.NOT_TRUSTED. The user level is only updated when one is sent.
		RemoteConfigPrefs.userBannedUntil.set(notification.bannedUntil?.time ?: 0L)
		RemoteConfigPrefs.setUploadLevel(notification.uploadLevel ?: UploadLevel.NOT_TRUSTED)
		notification.userLevel?.let {
			userPrivateRepository.updateUserLevel(it)
		}

		return notification
	}

	internal suspend fun notificationImage(
		notification: PushNotificationImage?,
		type: PushType
	): PushNotification? {
		return notification?.let {
			pushNotification(notification, type)
			it
		}
	}

	internal suspend fun notificationMessage(
		notification: PushNotificationMessage?,
		type: PushType
	): PushNotification? {
		return notification?.let {
			pushNotification(notification, type)
			it
		}
	}

	internal suspend fun notificationText(
		notification: PushNotification?,
		type: PushType
	): PushNotification? {
		return notification?.let {
			pushNotification(notification, type)
			it
		}
	}

	/**
	 * Posts no system notification. It stores the ban time and queues an in-app dialog instead,
	 * but still returns the notification, so handleMessage logs it as shown.
	 */
	internal suspend fun notificationUploadLevel(
		notification: PushNotificationUploadLevel?,
		type: PushType,
	): PushNotification? {
		if (notification == null) return null

		RemoteConfigPrefs.userBannedUntil.setAsync(notification.uploadBannedUntil?.time ?: 0L)

		val config = context.getPushDialogUserLevel(
			levelValue = notification.dailyUploadLimit,
			dateValue = notification.uploadBannedUntil,
			uploadLevel = notification.uploadLevel,
			repository = dialogRepository,
		)

		// The dialog is inserted only when getPushDialogUserLevel returns a config and
		// toDialogItem turns it into an item.
		config?.toDialogItem()?.let { dialogItem ->
			dialogRepository.insertDialogs(arrayOf(dialogItem))
		}

		return notification
	}

	private suspend fun pushIntern(
		notification: PushNotification,
		type: PushType
	) {
		// Direct messages from a sender counted in ignoreUserDAO are dropped before anything is
		// built or logged here.
		if (notification is PushNotificationMessage) {
			if (notification.userId?.let { ignoreUserDAO.countByUserId(it) > 0 } == true) {
				Timber.d("user is blocked, hide notification")
				return
			}
		}

		val displayName = RemoteConfigPrefs.userDisplayName.valueOrDefault

		// Replaces the %displayName% placeholder case-sensitively, because ignoreCase is false.
		// The new text is written back into the notification object.
		notification.message = notification.message?.replace("%displayName%", displayName, false)
		notification.title = notification.title?.replace("%displayName%", displayName, false)

		val pendingIntent = createBackStack(notification, type)

		val NOTIFICATION_CHANNEL_ID = getNotificationChannel(notification)

		Timber.d("push: $notification")

		// Only PushNotificationImage loads a big picture, whatever the PushType. A null result
		// from getBitmapAsync falls back to BigTextStyle in setNotificationStyle.
		val hasLargeIcon = notification is PushNotificationImage
		val bigImage = if (hasLargeIcon) getBitmapAsync(notification.url) else null

		// A load failure is reported only when a URL was actually given, so image pushes without a
		// URL do not count as failures.
		if (hasLargeIcon && bigImage == null && !notification.url.isNullOrEmpty()) {
			analytics.logEventWithPairs(
				"notification_image_load_failed",
				"internet" to context.isInternalBuildFor(),
				"url" to notification.url);
		}

		// The large icon prefers the big picture and falls back to bigIconUrl. When neither loads,
		// the badge uses the small icon.
		val bigIcon =
			notification.bigIconUrl?.let { getBitmapAsync(it) }

		val color = ContextCompat.getColor(context, R.color.primary)

		val notificationBuilder: NotificationCompat.Builder = NotificationCompat.Builder(
			context,
			NOTIFICATION_CHANNEL_ID
		)
			.setContentIntent(pendingIntent)
			.setSmallIcon(getSmallIcon(notification))
			.setWhen(System.currentTimeMillis())
			.setAutoCancel(true)
			.setContentTitle(notification.title)
			.setContentText(notification.message)
			.setBadgeIconType(if (bigImage == null && bigIcon == null) NotificationCompat.BADGE_ICON_SMALL else NotificationCompat.BADGE_ICON_LARGE)
			.setColorized(true)
			.setColor(color)
			.setLights(color, 1200, 600)
			.setChannelId(NOTIFICATION_CHANNEL_ID)
			.setAllowSystemGeneratedContextualActions(true)
			.setShowWhen(true)
			.setTicker(
				notification.title ?: context.getString(R.string.app_name)
			)
			.setLargeIcon(bigImage ?: bigIcon)

		// DEFAULT_ALL (-1) has every bit set. Clearing DEFAULT_SOUND (1) gives -2, and
		// clearing DEFAULT_VIBRATE (2) as well gives -4, so lights stay on.
		var defaults = NotificationCompat.DEFAULT_ALL
		if (!notification.sound) {
			defaults = defaults and NotificationCompat.DEFAULT_SOUND.inv()
		}
		if (!notification.vibrate) {
			defaults = defaults and NotificationCompat.DEFAULT_VIBRATE.inv()
		}

		// Uri.parse runs only when emptyToNull gives a non-null value. That URI is set as the
		// sound on the notification stream, and setDefaults then decides whether the default sound
		// bit is still applied.
		val defaultS = RemoteConfigPrefs.sound.valueOrDefault.emptyToNull()?.let { Uri.parse(it) }
		notificationBuilder.setSound(
			defaultS,
			AudioManager.STREAM_NOTIFICATION
		)
		notificationBuilder.setDefaults(defaults)

		val style = setNotificationStyle(notification, bigImage)
		notificationBuilder.setStyle(style)

		// A random id means each push gets its own entry instead of replacing an earlier one with
		// the same id.
		NotificationManagerCompat.from(context)
			.notify(Random.nextInt(), notificationBuilder.build())
	}

	private suspend fun pushNotification(
		notification: PushNotification,
		type: PushType
	) {
		// On non-legacy API levels, a disabled notification setting stops the push here. If
		// reading that setting throws, the error is printed and the notification is still shown.
		if (!ApiLevels.isLegacy()) {
			try {
				if (!RemoteConfigPrefs.notificationEnabled.valueOrDefault) return
			} catch (e: Exception) {
				e.printStackTrace()
			}
		}

		// Any exception while building or posting the notification is logged and swallowed, so
		// callers such as notificationBan always go on to their later steps.
		try {
			pushIntern(notification, type)
		} catch (e: Exception) {
			Timber.e(e)
		}
	}

	private suspend fun setNotificationStyle(
		notification: PushNotification,
		bigImage: Bitmap? = null
	): NotificationCompat.Style {
		// Picks the expanded layout in this order: an image push with a loaded bitmap gets
		// BigPictureStyle, an image push without one gets BigTextStyle, a direct message gets
		// MessagingStyle, and everything else gets BigTextStyle.
		if (notification is PushNotificationImage) {
			if (bigImage != null) {
				val style = NotificationCompat.BigPictureStyle()
				style.bigPicture(bigImage)
				style.setBigContentTitle(notification.title)
				style.setSummaryText(notification.summary)
				return style
			} else {
				val style = NotificationCompat.BigTextStyle()
					.setSummaryText(notification.summary)
					.setBigContentTitle(notification.title)
					.bigText(notification.message)
				return style
			}
		} else if (notification is PushNotificationMessage) {
			var icon: IconCompat? = null
			try {
				// If the avatar fails to load, the !! throws. The catch then leaves icon null, so
				// the Person is built without an icon instead of the style failing.
				icon = IconCompat.createWithBitmap(getBitmapAsync(notification.url)!!)
			} catch (e: Exception) {
				Timber.e(e)
			}
			val user: Person = Person.Builder()
				.setName(notification.username)
				.setImportant(true)
				.setIcon(icon)
				.build()

			val style = NotificationCompat.MessagingStyle(user)
				.setConversationTitle(notification.summary)
				.setGroupConversation(false)

			style.addMessage(
				NotificationCompat.MessagingStyle.Message(
					notification.message, System.currentTimeMillis(), user
				)
			)
			return style
		} else {
			val style = NotificationCompat.BigTextStyle()
				.setSummaryText(notification.summary)
				.setBigContentTitle(notification.title)
				.bigText(notification.message)
			return style
		}
	}

	/**
	 * Sends a sample image notification with PushType.TEXT. notificationText accepts any
	 * PushNotification, and pushIntern branches on the object's class, so the image is still
	 * loaded and shown with BigPictureStyle.
	 */
	fun runTestNotifications() {
		val type = PushType.TEXT
		val backStack = PushBackStack.BUY

		val pushContent = PushNotificationImage(
			"Test Buy 🚀",
			"Kauf endlich was",
			"kaufen kaufen kaufen",
			sound = true,
			vibrate = true,
			channel = "default",
			backStack = backStack,
			trackingId = "backfriday",
			url = "https://file1.staging.example/pool/rdy/thumbs/86329.jpg"
		)

		testNotification(type, pushContent)
	}

	private fun getNotificationChannel(notification: PushNotification): String {
		
		// Maps only "upload", "daily" and "subscription" to their own channel ids. Any other
		// value, including null, goes to "default".
		val NOTIFICATION_CHANNEL_ID = when (notification.channel) {
			"upload" -> "upload"
			"daily" -> "daily"
			"subscription" -> "subscription"
			else -> "default"
		}
		return NOTIFICATION_CHANNEL_ID
	}

    /**
     * Uppercases with Locale.ROOT so that type names match the enum no matter what the device
     * locale is. A type with no enum constant makes PushType.valueOf throw
     * IllegalArgumentException.
     */
    internal fun RemoteMessage.getPushType(): PushType {
		var type = this.data["type"]?.uppercase(Locale.ROOT) ?: ""
		return PushType.valueOf(type)
	}

	private fun getSmallIcon(notification: PushNotification): Int {
		// Every channel currently resolves to the same drawable.
		val res = when (notification.channel) {
			else -> R.drawable.ic_notification
		}
		return res
	}

	/**
	 * Runs in GlobalScope, so the work is not tied to any lifecycle. IMAGE and MESSAGE cast the
	 * notification, and types other than TEXT, IMAGE and MESSAGE do nothing.
	 */
	private fun testNotification(type: PushType, notification: PushNotification) {
		GlobalScope.launch {
			when (type) {
				PushType.TEXT -> notificationText(notification, type)
				PushType.IMAGE -> notificationImage(notification as PushNotificationImage, type)
				PushType.MESSAGE -> notificationMessage(notification as PushNotificationMessage, type)
				else -> {
					return@launch
				}
			}
		}
	}

	fun handleMessage(message: RemoteMessage) = runOn({ runSafely { Timber.e(Exception("Push type wrong: ${message.data["type"]} size: ${message.data.size}")) } }) {
		Timber.d("push RemoteMessage: ${message.data} - ${message.data.size}")

		// Returns before getPushType runs, because an absent type would otherwise reach
		// PushType.valueOf as "" and throw.
		if (!message.data.containsKey("type")) {
			Timber.w("Push content type not set.")
			return@runOn
		}

		val type = message.getPushType()

		Timber.d("push received $type")

		// The handlers are suspend functions, so parsing and dispatch run in the application-wide
		// scope. The result feeds logNotification below.
		AppScopes.applicationScope.launch {
			val notification = when (type) {
				// AVATAR_REJECT uses the same plain text path as TEXT. Each branch yields null
				// when the "content" key is missing.
				PushType.TEXT, PushType.AVATAR_REJECT -> message.getPushContent<PushNotification>()
					?.let { notificationText(it, type) }

				PushType.BAN -> message.getPushContent<PushNotificationBan>()
					?.let { notificationBan(it, type) }

				PushType.UPLOAD_LEVEL -> message.getPushContent<PushNotificationUploadLevel>()
					?.let { notificationUploadLevel(it, type) }

				PushType.IMAGE -> message.getPushContent<PushNotificationImage>()
					?.let { notificationImage(it, type) }

				PushType.MESSAGE -> message.getPushContent<PushNotificationMessage>()
					?.let { notificationMessage(it, type) }

				// Overrides the server host when the pushed config carries a URL, then starts a
				// separate coroutine to refresh the remote config. The branch yields null, so the
				// log below has no notification fields.
				PushType.REMOTECONFIG -> {
					this.runSafely {
						val config = message.getPushContent<ConfigResult>()
						config?.let {
							it.config?.url?.let { url ->
								RemoteConfigPrefs.setServerHost(url)
								Timber.d("Remote Config push force base url to: $url")
								analytics.logEventWithPairs("push_remote_config",
									"url" to url,
								)
							}
						}
					}

					AppScopes.applicationScope.launch {
						mainInitializer.updateRemoteConfig()
						Timber.d("Remote Config push updated")
					}

					null
				}

				// Forwards the pushed event to analytics and leaves the coroutine, so no
				// "notification_shown" event is logged for this type.
				PushType.ANALYTICS_EVENT -> {
					val analyticsMessage = message.getPushContent<PushAnalyticsMessage>()
					logMessage(analyticsMessage)
					return@launch
				}

				else -> null
			}
			logNotification(type, notification)
		}
	}

	/**
	 * Bundle keys that fromNotification writes into every deep link opened from a push.
	 */
	companion object {
		const val REQUEST_EXTRA_NOTIFICATION = "REQUEST_EXTRA_NOTIFICATION"
		const val REQUEST_EXTRA_NOTIFICATION_BACKSTACK = "REQUEST_EXTRA_NOTIFICATION_BACKSTACK"
		const val REQUEST_EXTRA_NOTIFICATION_NAME = "REQUEST_EXTRA_NOTIFICATION_NAME"
		const val REQUEST_EXTRA_NOTIFICATION_TYPE = "REQUEST_EXTRA_NOTIFICATION_TYPE"
		const val REQUEST_EXTRA_NOTIFICATION_TRACKING_ID = "REQUEST_EXTRA_NOTIFICATION_TRACKING_ID"
	}
}
