// Stand-in for com.firebase.ui.auth.IdpResponse (FirebaseUI Auth; see AuthUI): the outcome of the
// sign-in screen, carried in its result intent.
package com.firebase.ui.auth;

import android.content.Intent;

public final class IdpResponse {
    private static final String EXTRA_EMAIL = "com.firebase.ui.auth.stub.EMAIL";
    private static final String EXTRA_PROVIDER = "com.firebase.ui.auth.stub.PROVIDER";

    private final String email;
    private final String providerType;

    IdpResponse(String email, String providerType) {
        this.email = email;
        this.providerType = providerType;
    }

    /** Null when the intent is null or holds no response (the screen was left). */
    public static IdpResponse fromResultIntent(Intent resultIntent) {
        if (resultIntent == null || !resultIntent.hasExtra(EXTRA_PROVIDER)) {
            return null;
        }
        return new IdpResponse(resultIntent.getStringExtra(EXTRA_EMAIL), resultIntent.getStringExtra(EXTRA_PROVIDER));
    }

    public String getEmail() {
        return email;
    }

    Intent toIntent() {
        return new Intent().putExtra(EXTRA_EMAIL, email).putExtra(EXTRA_PROVIDER, providerType);
    }

    @Override
    public String toString() {
        return "IdpResponse{email=" + email + ", providerType=" + providerType + "}";
    }
}
