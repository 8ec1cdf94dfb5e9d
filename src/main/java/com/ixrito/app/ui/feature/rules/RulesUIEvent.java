/*
 * Lists the rules screen's UI events; ACCEPT is the only one.
 */
package com.ixrito.app.ui.feature.rules;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RulesUIEvent {
    ACCEPT;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
