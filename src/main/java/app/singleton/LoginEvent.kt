package app.singleton

import com.ixrito.app.ui.feature.homeactivity.HomeActivity
import com.ixrito.app.util.Analytics

/**
 * A login the user started: where from, the screen that launched the sign-in, and what runs once
 * it succeeds or fails. UserUtil holds it while the sign-in flow runs (login mode).
 */
class LoginEvent(
    val activity: HomeActivity,
    val source: Analytics.LoginSource,
    val onSuccess: () -> Unit = {},
    val onFailure: () -> Unit = {},
    val isLoginMode: Boolean = true
)
