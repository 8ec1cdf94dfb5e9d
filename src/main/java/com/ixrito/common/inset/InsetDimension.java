/*
 * Names the four sides of an inset, left, top, right and bottom, as enum constants.
 */
package com.ixrito.common.inset;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum InsetDimension {
    LEFT,
    TOP,
    RIGHT,
    BOTTOM;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
