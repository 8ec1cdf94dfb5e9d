// Stand-in for FirebaseUI Auth's sign-in screen (no registry serves a runnable one; see AuthUI).
// Started with the intent that AuthUI.SignInIntentBuilder builds; shows nothing, signs in through
// the FirebaseAuth stand-in with the e-mail address given by the system property
// "firebaseui.stub.email" (default "user@example.com") and finishes with RESULT_OK and an
// IdpResponse, or with RESULT_CANCELED when no sign-in method was offered. The app manifest
// declares it.
package com.firebase.ui.auth;

import android.app.Activity;
import android.os.Bundle;

import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;

public class SignInActivity extends Activity {
    static final String EXTRA_PROVIDERS = "com.firebase.ui.auth.stub.PROVIDERS";
    static final String EXTRA_THEME = "com.firebase.ui.auth.stub.THEME";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        int theme = getIntent().getIntExtra(EXTRA_THEME, 0);
        if (theme != 0) {
            setTheme(theme);
        }
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        ArrayList<String> providers = getIntent().getStringArrayListExtra(EXTRA_PROVIDERS);
        if (providers == null || providers.isEmpty()) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        String email = System.getProperty("firebaseui.stub.email", "user@example.com");
        FirebaseAuth.getInstance().signInWithEmailAndPassword(email, "")
                .addOnCompleteListener(this, task -> {
                    if (task.isSuccessful()) {
                        setResult(RESULT_OK, new IdpResponse(email, "password").toIntent());
                    } else {
                        setResult(RESULT_CANCELED);
                    }
                    finish();
                });
    }
}
