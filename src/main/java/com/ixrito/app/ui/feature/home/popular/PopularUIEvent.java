/*
 * Lists the popular screen's UI events, with PAGE_SELECTED as the only one, and keeps them in a
 * private entries list.
 */
package com.ixrito.app.ui.feature.home.popular;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PopularUIEvent {
  PAGE_SELECTED;

  private static final EnumEntries<PopularUIEvent> entries = EnumEntriesKt.enumEntries(values());

}
