// Stand-in for com.google.firebase.auth.UserInfo (Firebase Auth, not served by a registry): one
// sign-in provider's profile of a user.
package com.google.firebase.auth;

import android.net.Uri;

public interface UserInfo {
    String getUid();

    String getProviderId();

    String getDisplayName();

    String getEmail();

    Uri getPhotoUrl();
}
