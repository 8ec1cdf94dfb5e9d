// Stand-in for com.google.firebase.auth.FirebaseUser (Firebase Auth, not served by a registry): the
// signed-in user of the FirebaseAuth stand-in. getIdToken gives "stub-token:<uid>", valid for an
// hour. An e-mail account counts as verified after
// sendEmailVerification followed by reload, as when the user follows the mailed link.
package com.google.firebase.auth;

import android.content.SharedPreferences;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

import java.util.Collections;
import java.util.List;

public class FirebaseUser implements UserInfo {
    private static final String PASSWORD_PROVIDER = "password";

    private final FirebaseAuth auth;
    private final String uid;
    private final boolean anonymous;
    private final String email;
    private final String displayName;
    private final String photoUrl;
    private boolean emailVerified;
    private boolean verificationSent;

    FirebaseUser(FirebaseAuth auth, String uid, boolean anonymous, String email, String displayName,
                 String photoUrl, boolean emailVerified, boolean verificationSent) {
        this.auth = auth;
        this.uid = uid;
        this.anonymous = anonymous;
        this.email = email;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
        this.emailVerified = emailVerified;
        this.verificationSent = verificationSent;
    }

    @Override
    public String getUid() {
        return uid;
    }

    /** The provider of the user record itself; the sign-in provider is in getProviderData. */
    @Override
    public String getProviderId() {
        return "firebase";
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public String getEmail() {
        return email;
    }

    @Override
    public Uri getPhotoUrl() {
        return photoUrl == null ? null : Uri.parse(photoUrl);
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    public synchronized boolean isEmailVerified() {
        return emailVerified;
    }

    /** The linked sign-in providers: none for an anonymous user. */
    public List<? extends UserInfo> getProviderData() {
        if (anonymous) {
            return Collections.emptyList();
        }
        return Collections.singletonList(new UserInfo() {
            @Override
            public String getUid() {
                return email;
            }

            @Override
            public String getProviderId() {
                return PASSWORD_PROVIDER;
            }

            @Override
            public String getDisplayName() {
                return displayName;
            }

            @Override
            public String getEmail() {
                return email;
            }

            @Override
            public Uri getPhotoUrl() {
                return FirebaseUser.this.getPhotoUrl();
            }
        });
    }

    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        FirebaseUser current = auth.getCurrentUser();
        if (current == null || !current.uid.equals(uid)) {
            return Tasks.forException(new FirebaseException("This user is no longer signed in."));
        }
        long now = System.currentTimeMillis() / 1000;
        return Tasks.forResult(new GetTokenResult("stub-token:" + uid, now, now + 3600));
    }

    /** Refreshes the user's state: a sent verification counts as followed from here on. */
    public Task<Void> reload() {
        synchronized (this) {
            if (verificationSent) {
                emailVerified = true;
            }
        }
        auth.update(this);
        return Tasks.forResult(null);
    }

    public Task<Void> sendEmailVerification(ActionCodeSettings settings) {
        if (email == null) {
            return Tasks.forException(new FirebaseException("The user has no e-mail address."));
        }
        synchronized (this) {
            verificationSent = true;
        }
        auth.update(this);
        return Tasks.forResult(null);
    }

    synchronized boolean isVerificationSent() {
        return verificationSent;
    }

    synchronized void save(SharedPreferences prefs) {
        prefs.edit()
                .putString("uid", uid)
                .putBoolean("anonymous", anonymous)
                .putString("email", email)
                .putString("displayName", displayName)
                .putString("photoUrl", photoUrl)
                .putBoolean("emailVerified", emailVerified)
                .putBoolean("verificationSent", verificationSent)
                .apply();
    }

    static void clear(SharedPreferences prefs) {
        prefs.edit()
                .remove("uid").remove("anonymous").remove("email").remove("displayName")
                .remove("photoUrl").remove("emailVerified").remove("verificationSent")
                .apply();
    }

    static FirebaseUser load(FirebaseAuth auth, SharedPreferences prefs) {
        String uid = prefs.getString("uid", null);
        if (uid == null) {
            return null;
        }
        return new FirebaseUser(auth, uid, prefs.getBoolean("anonymous", true),
                prefs.getString("email", null), prefs.getString("displayName", null),
                prefs.getString("photoUrl", null), prefs.getBoolean("emailVerified", false),
                prefs.getBoolean("verificationSent", false));
    }

    @Override
    public String toString() {
        return "FirebaseUser{uid=" + uid + ", anonymous=" + anonymous + ", email=" + email + "}";
    }
}
