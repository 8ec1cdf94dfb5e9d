package com.ixrito.app.ui.feature.home.homenew;

public abstract class HomeNewViewModel_HiltModules$KeyModule {
    /**
     * Returns the fully qualified HomeNewViewModel class name as its view model key.
     */
    public static String getViewModelKey() {
        return "com.ixrito.app.ui.feature.home.homenew.HomeNewViewModel";
    }
}
