package com.ixrito.app.ads.consent

/**
 * Whether UmpUtil holds a loaded consent form.
 */
enum class ConsentFormState {
    NOT_AVAILABLE,
    LOADING,
    AVAILABLE
}
