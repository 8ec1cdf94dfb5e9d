/*
 * Lazily creates one shared variant instance and enables details swipe-to-refresh, keeping every
 * other BaseBuildFlavor default.
 */
package com.ixrito.app.flavor;

public class BuildFlavor extends BaseBuildFlavor {
    private static BuildFlavor SINGLE_INSTANCE;

    public static BuildFlavor getInstance() {
        if (SINGLE_INSTANCE == null)
            SINGLE_INSTANCE = new BuildFlavor();

        return SINGLE_INSTANCE;
    }

    @Override
    public boolean allowDetailsSwipeToRefresh() {
        return true;
    }
}
