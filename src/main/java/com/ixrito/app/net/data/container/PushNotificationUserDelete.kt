/*
 * A push notification that also carries a user id and passes every display option unchanged to the
 * base PushNotification.
 */
package com.ixrito.app.net.data.container

class PushNotificationUserDelete(
	text1: String? = null,
	text2: String? = null,
	text3: String? = null,
	fromFile: Boolean = false,
	debug: Boolean = false,
	channel: String = "default",
	backStack: PushBackStack = PushBackStack.TOP,
	bgResource: Int? = null,
	icon: Int? = null,
	val userId: Int? = null,
) : PushNotification(text1, text2, text3, fromFile, debug, channel, backStack, bgResource, icon) {
	/**
	 * Puts the user id in front of the base description.
	 */
	override fun toString(): String = "PushNotificationUserDelete(userId=$userId) ${super.toString()}"
}
