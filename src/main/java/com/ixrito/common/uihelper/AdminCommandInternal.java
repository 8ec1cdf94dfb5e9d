/*
 * Lists the moderation actions available on comments, items and users, such as deleting,
 * accepting, featuring, banning and granting roles, as enum constants.
 */
package com.ixrito.common.uihelper;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AdminCommandInternal {
    COMMENT_DELETE,
    COMMENT_ACCEPT,
    ITEM_DELETE,
    ITEM_ACCEPT,
    ITEM_FEATURE,
    ITEM_FEATURE_LATER,
    ITEM_FEATURE_LATER_REMOVE,
    ITEM_FEATURE_REMOVE,
    USER_BAN,
    USER_UNBAN,
    USER_MAKE_PREMIUM,
    USER_MAKE_MODERATOR,
    USER_RESET_NAME,
    USER_UPLOAD_BAN;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
