/*
 * Enumerates the triggers for a notification permission request, with an ENTRIES list of the
 * constants in declaration order.
 */
package com.ixrito.app.util.permission;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum NotificationPermissionTrigger {
    SUBSCRIBE_USER,
    SUBSCRIBE_TAG,
    UPLOAD_SENT,
    ONBOARDING,
    LOGIN,
    COMMENT,
    MAIN;
    
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
