/*
 * UI event constants SHARE, LOGIN and NOTIFICATION_DIALOG; ENTRIES wraps values() as Kotlin
 * EnumEntries.
 */
package com.ixrito.app.ui.feature.tag.details;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TagUIEvent {
    SHARE,
    LOGIN,
    NOTIFICATION_DIALOG;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
