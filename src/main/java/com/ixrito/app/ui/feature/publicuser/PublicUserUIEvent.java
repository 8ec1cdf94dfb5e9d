/*
 * Six actions the public user screen can signal, from showing email verification or the profile
 * image dialog to login and notifications.
 */
package com.ixrito.app.ui.feature.publicuser;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PublicUserUIEvent {
    SHOW_VERIFY_EMAIL,
    SHOW_PROFILE_IMAGE_DIALOG,
    LOGIN,
    NOTIFICATION_DIALOG,
    POP_TO_HOME,
    NOTIFY_IGNORED_LIST_CHANGED;

    /**
     * Wraps values() as a Kotlin EnumEntries list that keeps declaration order.
     */
    private static final EnumEntries<PublicUserUIEvent> ENTRIES = EnumEntriesKt.enumEntries(values());
}
