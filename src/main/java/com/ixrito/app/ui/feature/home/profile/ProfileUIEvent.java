/*
 * Enumerates the twelve events the profile screen can raise, from LOGOUT and LOGIN to UPLOAD_ERROR
 * and REFRESH. The entries field keeps them in declaration order.
 */
package com.ixrito.app.ui.feature.home.profile;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ProfileUIEvent {
  LOGOUT,
  LOGIN,
  CHANGE_PROFILE_PICTURE,
  UPLOAD_ERROR,
  SHOW_ADMIN,
  SETTINGS,
  SETTINGS_USER,
  PUBLIC_PROFILE,
  SHOW_USER_UP_VOTES,
  SHOW_BUY,
  PAGE_SELECTED,
  REFRESH;

  private static final EnumEntries<ProfileUIEvent> entries = EnumEntriesKt.enumEntries(values());

}
