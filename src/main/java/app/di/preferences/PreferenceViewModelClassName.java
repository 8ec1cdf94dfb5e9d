package app.di.preferences;

/**
 * Supplies the PreferenceViewModel class name that PreferenceViewModelKey turns into a key.
 */
public final class PreferenceViewModelClassName {
  public static String className() {
    return "com.ixrito.app.ui.feature.preferences.PreferenceViewModel";
  }
}
