/*
 * Lists the UI events of the upload screen, with an ENTRIES list built from values() in
 * declaration order.
 */
package com.ixrito.app.ui.feature.upload;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum UploadUIEvent {
    SHOW_UPLOAD_DIALOG,
    VERIFY_UPLOAD,
    START_UPLOAD,
    LOGIN,
    NOTIFICATION_DIALOG,
    SHOW_VERIFY_EMAIL,
    RULES,
    FINISH;
    

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
