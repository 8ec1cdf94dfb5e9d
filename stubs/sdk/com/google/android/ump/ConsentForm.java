// Stand-in for Google UMP (user-messaging-platform, not served by any registry): a consent form. The stand-in never
// has one to load, so no instance exists.
package com.google.android.ump;

import android.app.Activity;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }

    void show(Activity activity, OnConsentFormDismissedListener listener);
}
