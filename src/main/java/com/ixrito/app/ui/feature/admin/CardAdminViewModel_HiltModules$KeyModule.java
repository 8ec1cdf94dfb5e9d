/*
 * Supplies the fully qualified CardAdminViewModel class name as a string key.
 */
package com.ixrito.app.ui.feature.admin;

public abstract class CardAdminViewModel_HiltModules$KeyModule {
    public static String getKey() {
        return "com.ixrito.app.ui.feature.admin.CardAdminViewModel";
    }
}
