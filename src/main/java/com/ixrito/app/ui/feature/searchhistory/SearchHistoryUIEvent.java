/*
 * Enum with a single UI event, SEARCH; ENTRIES wraps values() as Kotlin EnumEntries.
 */
package com.ixrito.app.ui.feature.searchhistory;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SearchHistoryUIEvent {
    SEARCH;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
