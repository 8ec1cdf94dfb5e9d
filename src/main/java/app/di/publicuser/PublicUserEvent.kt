/*
 * Lists the kinds of events defined for the public user screen.
 */
package app.di.publicuser

enum class PublicUserEvent {
	SHOW_VERIFY_EMAIL,
	SHOW_PROFILE_IMAGE_DIALOG,
	LOGIN,
	POP_TO_HOME,
	NOTIFY_IGNORED_LIST_CHANGED
}
