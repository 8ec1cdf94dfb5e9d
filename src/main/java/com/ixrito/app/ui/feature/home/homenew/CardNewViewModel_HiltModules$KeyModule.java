package com.ixrito.app.ui.feature.home.homenew;

public abstract class CardNewViewModel_HiltModules$KeyModule {
    /**
     * Returns the fully qualified CardNewViewModel class name as its view model key.
     */
    public static String getViewModelKey() {
        return "com.ixrito.app.ui.feature.home.homenew.CardNewViewModel";
    }
}
