/*
 * Two constants, CATEGORY and TAG, with ENTRIES wrapping values() as Kotlin EnumEntries.
 */
package com.ixrito.app.ui.feature.tag.details;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Type {
    CATEGORY,
    TAG;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
