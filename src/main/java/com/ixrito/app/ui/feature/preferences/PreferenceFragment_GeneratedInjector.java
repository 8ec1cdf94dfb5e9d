/*
 * Interface that Hilt_PreferenceFragment.injectMembers casts its component to, then calls inject
 * on once.
 */
package com.ixrito.app.ui.feature.preferences;

public interface PreferenceFragment_GeneratedInjector {
  void inject(PreferenceFragment unused);
}
