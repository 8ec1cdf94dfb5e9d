/*
 * Returns the CardBookmarksViewModel key from the key module, passed through Dagger's non-null
 * check for provided values.
 */
package com.ixrito.app.ui.feature.home.profile.bookmarks;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class CardBookmarksViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CardBookmarksViewModel_HiltModules$KeyModule.provide());
  }
}
