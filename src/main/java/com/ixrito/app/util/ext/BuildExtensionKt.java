/*
 * Wraps API level checks against Build.VERSION.SDK_INT as named booleans, each true when the
 * running release is at or above that version code.
 */
package com.ixrito.app.util.ext;

import android.os.Build;

public abstract class BuildExtensionKt {
    /**
     * Returns true on every release, with no version check.
     */
    public static final boolean isAlwaysTrue() {
        return true;
    }

    /**
     * Each check uses >=, so on API 23 isAtLeastLollipopMr1 and isAtLeastMarshmallow are true
     * while isAtLeastNougat is false.
     */
    public static final boolean isAtLeastLollipopMr1() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1;
    }

    public static final boolean isAtLeastMarshmallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static final boolean isAtLeastNougat() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    public static final boolean isAtLeastOreo() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    public static final boolean isAtLeastQ() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    public static final boolean isAtLeastR() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    public static final boolean isAtLeastTiramisu() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }
}
