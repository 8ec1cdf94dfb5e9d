// Stand-in for com.crashlytics.android.Crashlytics (Fabric Crashlytics, withdrawn, not served by a
// registry): keeps string keys and writes logged exceptions to the log; nothing is sent.
package com.crashlytics.android;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public final class Crashlytics {
    private static final Map<String, String> KEYS = new HashMap<>();

    private Crashlytics() {
    }

    public static void setString(String key, String value) {
        synchronized (KEYS) {
            KEYS.put(key, value);
        }
    }

    public static void logException(Throwable throwable) {
        synchronized (KEYS) {
            Log.w("Crashlytics", "non-fatal, keys " + KEYS, throwable);
        }
    }
}
