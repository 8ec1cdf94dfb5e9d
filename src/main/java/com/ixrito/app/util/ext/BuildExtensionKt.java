package com.ixrito.app.util.ext;

import android.os.Build;

public abstract class BuildExtensionKt {
    /**
     * Returns true on every platform level.
     */
    public static final boolean isAlwaysTrue() {
        return true;
    }

    /**
     * Each check includes the level it names, so for example 33 passes isAtLeastTiramisu.
     */
    public static final boolean isAtLeastLollipopMr1() {
        return Build.VERSION.SDK_INT >= 22;
    }

    public static final boolean isAtLeastMarshmallow() {
        return Build.VERSION.SDK_INT >= 23;
    }

    public static final boolean isAtLeastNougat() {
        return Build.VERSION.SDK_INT >= 24;
    }

    public static final boolean isAtLeastOreo() {
        return Build.VERSION.SDK_INT >= 26;
    }

    public static final boolean isAtLeastQ() {
        return Build.VERSION.SDK_INT >= 29;
    }

    public static final boolean isAtLeastR() {
        return Build.VERSION.SDK_INT >= 30;
    }

    public static final boolean isAtLeastTiramisu() {
        return Build.VERSION.SDK_INT >= 33;
    }
}
