// Stand-in for Google UMP (user-messaging-platform, not served by any registry): the consent state. An info update
// always succeeds (on the main looper) and finds consent NOT_REQUIRED, with no form available;
// reset() goes back to UNKNOWN.
package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class ConsentInformation {
    public static final class ConsentStatus {
        public static final int UNKNOWN = 0;
        public static final int NOT_REQUIRED = 1;
        public static final int REQUIRED = 2;
        public static final int OBTAINED = 3;

        private ConsentStatus() {
        }
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }

    static final ConsentInformation INSTANCE = new ConsentInformation();

    private int consentStatus = ConsentStatus.UNKNOWN;

    private ConsentInformation() {
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters parameters,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        new Handler(Looper.getMainLooper()).post(() -> {
            synchronized (this) {
                consentStatus = ConsentStatus.NOT_REQUIRED;
            }
            onSuccess.onConsentInfoUpdateSuccess();
        });
    }

    public synchronized int getConsentStatus() {
        return consentStatus;
    }

    public boolean isConsentFormAvailable() {
        return false;
    }

    public synchronized void reset() {
        consentStatus = ConsentStatus.UNKNOWN;
    }
}
