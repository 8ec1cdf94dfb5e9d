/*
 * Returns the fully qualified CardTagViewModel class name as a constant string key.
 */
package com.ixrito.app.ui.feature.tag.card;

public abstract class CardTagViewModel_HiltModules$KeyModule {
    public static String provide() {
        return "com.ixrito.app.ui.feature.tag.card.CardTagViewModel";
    }
}
