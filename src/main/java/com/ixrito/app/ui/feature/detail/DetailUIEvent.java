/*
 * Declares 28 constants in fixed order; ordinal() and values() follow declaration order, so
 * inserting or reordering constants shifts every later ordinal.
 */
package com.ixrito.app.ui.feature.detail;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DetailUIEvent {
    ADMIN_BAN_USER,
    ADMIN_COMMENT_ACCEPT,
    ADMIN_COMMENT_DELETE,
    CHECK_GDPR,
    DOUBLE_TAG,
    GIPHY,
    BLOCK_USER,
    LIMIT,
    LOGIN,
    MENTION_IN_COMMENT,
    MENTION_OTHER,
    NOTIFY_DATASET_INVALIDATED,
    NOTIFY_IGNORED_LIST_CHANGED,
    SHOW_INTERSTITIAL_IF_NEEDED,
    ON_PRE_DRAW,
    PERMISSION,
    NOTIFICATION_DIALOG,
    POP_TO_HOME,
    PUBLIC_PROFILE,
    SEARCH_CLICKED,
    SHARE,
    SHOW_BUY,
    SHOW_RATING,
    SHOW_XAD,
    SHOW_REPORT,
    SHOW_REPORT_USER,
    SHOW_VERIFY_EMAIL,
    BOOKMARKED_REFERSH_PROFILE;

    /**
     * Built once at class load from values(), so it lists the constants in declaration order.
     */
    private static final EnumEntries<DetailUIEvent> ENTRIES = EnumEntriesKt.enumEntries(values());
}
