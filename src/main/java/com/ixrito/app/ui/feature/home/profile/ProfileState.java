/*
 * Names the five states of the profile screen and ties each one to a view id from R.id, which
 * getResId returns. The private entries field holds all states in declaration order, so LOGOUT
 * comes first and ERROR last.
 */
package com.ixrito.app.ui.feature.home.profile;

import com.ixrito.quotes.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ProfileState {
  LOGOUT(R.id.logout),
  LOGIN(R.id.login),
  UPLOADING(R.id.upload),
  LOADING(R.id.loading),
  ERROR(R.id.error);

  private static final EnumEntries<ProfileState> entries = EnumEntriesKt.enumEntries(values());

  private final int resId;

  private ProfileState(int resId) {
    this.resId = resId;
  }

  public final int getResId() {
    return this.resId;
  }
}
