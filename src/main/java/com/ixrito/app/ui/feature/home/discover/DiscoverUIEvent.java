/*
 * Defines four event constants; entries wraps values() once, at class load, as a Kotlin
 * EnumEntries list.
 */
package com.ixrito.app.ui.feature.home.discover;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DiscoverUIEvent {
    SEARCH,
    CATEGORY,
    CATEGORY_FILTER,
    ITEM_CLICKED;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
