/*
 * Returns the fully qualified HomeDiscoverViewModel class name as its view model key.
 */
package com.ixrito.app.ui.feature.home.discover;

public abstract class HomeDiscoverViewModel_HiltModules$KeyModule {
    public static String getViewModelKey() {
        return "com.ixrito.app.ui.feature.home.discover.HomeDiscoverViewModel";
    }
}
