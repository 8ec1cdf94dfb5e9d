// Stand-in for com.firebase.ui.auth.AuthUI (FirebaseUI Auth). The served firebase-ui-auth needs the
// real firebase-auth (not served) and Google Play services at run time, so it cannot run here.
// This stand-in builds an intent for SignInActivity, which signs a user in through the
// FirebaseAuth stand-in (no real identity provider), and signs out through it.
package com.firebase.ui.auth;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.ActionCodeSettings;
import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;
import java.util.List;

public final class AuthUI {
    private static AuthUI instance;
    private static Context applicationContext;

    private AuthUI() {
    }

    public static synchronized AuthUI getInstance() {
        if (instance == null) {
            instance = new AuthUI();
        }
        return instance;
    }

    public static void setApplicationContext(Context context) {
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    static Context getApplicationContext() {
        return applicationContext != null ? applicationContext : FirebaseApp.getInstance().getApplicationContext();
    }

    public Task<Void> signOut(Context context) {
        FirebaseAuth.getInstance().signOut();
        return Tasks.forResult(null);
    }

    public SignInIntentBuilder createSignInIntentBuilder() {
        return new SignInIntentBuilder();
    }

    /** One sign-in method offered by the sign-in screen. */
    public static final class IdpConfig {
        private final String providerId;

        private IdpConfig(String providerId) {
            this.providerId = providerId;
        }

        public String getProviderId() {
            return providerId;
        }

        public static final class GoogleBuilder {
            public IdpConfig build() {
                return new IdpConfig("google.com");
            }
        }

        public static final class FacebookBuilder {
            private List<String> permissions = new ArrayList<>();

            public FacebookBuilder setPermissions(List<String> permissions) {
                this.permissions = new ArrayList<>(permissions);
                return this;
            }

            public IdpConfig build() {
                return new IdpConfig("facebook.com");
            }
        }

        public static final class EmailBuilder {
            private ActionCodeSettings actionCodeSettings;
            private boolean allowNewAccounts = true;
            private boolean requireName = true;

            public EmailBuilder setActionCodeSettings(ActionCodeSettings actionCodeSettings) {
                this.actionCodeSettings = actionCodeSettings;
                return this;
            }

            public EmailBuilder setAllowNewAccounts(boolean allow) {
                this.allowNewAccounts = allow;
                return this;
            }

            public EmailBuilder setRequireName(boolean requireName) {
                this.requireName = requireName;
                return this;
            }

            public IdpConfig build() {
                return new IdpConfig("password");
            }
        }
    }

    public static final class SignInIntentBuilder {
        private final ArrayList<String> providers = new ArrayList<>();
        private int theme;
        private int logo;
        private boolean smartLockCredentials;
        private boolean smartLockHints;
        private String tosUrl;
        private String privacyPolicyUrl;

        private SignInIntentBuilder() {
        }

        public SignInIntentBuilder setTheme(int theme) {
            this.theme = theme;
            return this;
        }

        public SignInIntentBuilder setLogo(int logo) {
            this.logo = logo;
            return this;
        }

        /**
         * Duplicate providers are kept here, where FirebaseUI throws for a provider set twice.
         */
        public SignInIntentBuilder setAvailableProviders(List<IdpConfig> idpConfigs) {
            providers.clear();
            for (IdpConfig config : idpConfigs) {
                providers.add(config.getProviderId());
            }
            return this;
        }

        public SignInIntentBuilder setIsSmartLockEnabled(boolean enableCredentials, boolean enableHints) {
            this.smartLockCredentials = enableCredentials;
            this.smartLockHints = enableHints;
            return this;
        }

        public SignInIntentBuilder setTosAndPrivacyPolicyUrls(String tosUrl, String privacyPolicyUrl) {
            this.tosUrl = tosUrl;
            this.privacyPolicyUrl = privacyPolicyUrl;
            return this;
        }

        /**
         * Only the providers and the theme reach the sign-in screen; logo, Smart Lock and terms
         * URLs are dropped. An empty provider list makes the screen cancel, where FirebaseUI falls
         * back to e-mail sign-in.
         */
        public Intent build() {
            return new Intent(getApplicationContext(), SignInActivity.class)
                    .putStringArrayListExtra(SignInActivity.EXTRA_PROVIDERS, new ArrayList<>(providers))
                    .putExtra(SignInActivity.EXTRA_THEME, theme);
        }
    }
}
