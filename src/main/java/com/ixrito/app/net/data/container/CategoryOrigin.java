/*
 * Enum of two constants that Gson maps to and from the JSON strings "CAROUSEL" and "STREAM";
 * getEntries hands out a single EnumEntries list of them.
 */
package com.ixrito.app.net.data.container;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CategoryOrigin {
    @SerializedName(value = "CAROUSEL")
    CAROUSEL,
    @SerializedName(value = "STREAM")
    STREAM;

    /**
     * Built once from values() when the class loads, so every getEntries call returns this same
     * list in declaration order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<CategoryOrigin> getEntries() {
        return $ENTRIES;
    }
}
