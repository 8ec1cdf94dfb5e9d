package home

/**
 * Which home tab the activity's view model asks to refresh.
 */
enum class RefreshState {
    REFRESH_NEW,
    REFRESH_DISCOVER,
    REFRESH_POPULAR,
    REFRESH_PROFILE
}
