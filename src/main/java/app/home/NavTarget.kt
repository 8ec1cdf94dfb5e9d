/*
 * Thirteen plain constants, with no fields, constructor arguments or methods of their own.
 */
package app.home

enum class NavTarget {
  FAB, FILTER, FILTER_HIPSTER, LOGIN, PUBLIC_PROFILE, SEARCH, SETTINGS, SETTINGS_USER, SHOW_ADMIN, SHOW_BUY, SHOW_INVITE, TAG, TAG_HIPSTER
}
