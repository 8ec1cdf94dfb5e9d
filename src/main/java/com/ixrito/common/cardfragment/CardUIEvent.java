/*
 * Lists the UI events a card screen can raise, with an ENTRIES list of the constants in
 * declaration order.
 */
package com.ixrito.common.cardfragment;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CardUIEvent {
    CATEGORY,
    INVALIDATE,
    ITEM_CLICKED,
    PUBLIC_PROFILE,
    REFRESH_SCROLL_UP,
    REFERSH,
    RETRY,
    RULES,
    SHOP,
    XAD,
    TAG;
    

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
