// Stand-in for the MoPub SDK (not served by any registry): activity lifecycle hooks; nothing to do.
package com.mopub.common;

import android.app.Activity;

public final class MoPub {
    private MoPub() {
    }

    public static void onCreate(Activity activity) {
    }

    public static void onStart(Activity activity) {
    }

    public static void onRestart(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onStop(Activity activity) {
    }

    public static void onDestroy(Activity activity) {
    }

    public static void onBackPressed(Activity activity) {
    }
}
