// Stand-in for com.google.firebase.dynamiclinks.ShortDynamicLink (Firebase Dynamic Links; see
// FirebaseDynamicLinks): with no link service to shorten it, the short link is the long link built
// from the app's data; the preview link is that link with d=1.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public interface ShortDynamicLink {
    Uri getShortLink();

    Uri getPreviewLink();

    /** Suffix kinds of a short link. */
    @interface Suffix {
        int UNGUESSABLE = 1;
        int SHORT = 2;
    }
}
