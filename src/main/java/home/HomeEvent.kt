package home

/**
 * Actions the home activity's view model hands to HomeActivity.
 */
enum class HomeEvent {
    START_BUY,
    SHOW_BUY,
    LOGIN,
    LOGOUT,
    ADMIN_MAKE_PRO,
    SHOW_VERIFY_EMAIL,
    RULES
}
