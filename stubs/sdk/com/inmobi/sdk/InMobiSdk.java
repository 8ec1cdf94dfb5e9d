// Stand-in for the InMobi SDK (not served by any registry): init completes on the main looper
// with no error; no ad network is reached.
package com.inmobi.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public final class InMobiSdk {
    public interface SdkInitializationListener {
        void onInitializationComplete(Error error);
    }

    private InMobiSdk() {
    }

    public static void init(Context context, String accountId, JSONObject consent, SdkInitializationListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(null));
        }
    }
}
