package app.di.preferences;

import com.ixrito.app.ui.feature.preferences.PreferenceFragment;

/**
 * Component contract that field-injects a PreferenceFragment. PreferenceFragmentBase casts its
 * generated component to it.
 */
public interface PreferenceFragmentInjector {
  void inject(PreferenceFragment fragment);
}
