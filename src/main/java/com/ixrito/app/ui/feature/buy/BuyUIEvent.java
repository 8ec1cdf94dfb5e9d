/*
 * Lists the single buy screen UI event, START_BUY, along with Kotlin's cached entries list.
 */
package com.ixrito.app.ui.feature.buy;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BuyUIEvent {
   START_BUY;

   private static final EnumEntries<BuyUIEvent> ENTRIES = EnumEntriesKt.enumEntries(values());
}
