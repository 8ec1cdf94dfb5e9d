/*
 * Enum of the two events SHOW_USER and SHOW_ITEM, whose constants are also held in a private
 * EnumEntries list.
 */
package com.ixrito.app.ui.feature.admin;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AdminUIEvent {
    SHOW_USER,
    SHOW_ITEM;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
