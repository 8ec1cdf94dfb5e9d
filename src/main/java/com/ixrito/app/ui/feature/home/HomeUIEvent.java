/*
 * Declares 13 constants; their ordinals and the ENTRIES list follow declaration order, so
 * reordering shifts both.
 */
package com.ixrito.app.ui.feature.home;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum HomeUIEvent {
    FAB,
    CATEGORY_FILTER,
    LOGIN,
    NOTIFICATION_DIALOG,
    PUBLIC_PROFILE,
    SEARCH,
    SETTINGS,
    SETTINGS_USER,
    SHOW_ADMIN,
    SHOW_BUY,
    SHOW_INVITE,
    DISCOVER_CATEGORY,
    CATEGORY;

    private static final EnumEntries<HomeUIEvent> ENTRIES = EnumEntriesKt.enumEntries(values());
}
