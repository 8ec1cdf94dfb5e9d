/*
 * Five outcomes of the preferences screen: message or name updated, name field reset, and profile
 * deletion success or failure.
 */
package com.ixrito.app.ui.feature.preferences;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PreferenceUIEvent {
    USER_MESSAGE_UPDATED,
    USER_NAME_UPDATED,
    RESET_USERNAME_FIELD,
    USER_PROFILE_DELETE_SUCCESS,
    USER_PROFILE_DELETE_FAILURE;

    /**
     * Wraps values() as a Kotlin EnumEntries list that keeps declaration order.
     */
    private static final EnumEntries<PreferenceUIEvent> ENTRIES = EnumEntriesKt.enumEntries(values());
}
