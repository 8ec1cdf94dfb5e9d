package com.ixrito.common.browsertab;

import android.content.Context;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;

/**
 * This interface provides a contract to implement a fallback when no preferred browser supporting
 * Custom Tabs is found.
 *
 * @see CustomTabsLauncher#launch(Context, CustomTabsIntent, Uri, CustomTabsFallback)
 */
public interface CustomTabsFallback {
  /**
   * Called by {@link CustomTabsLauncher#launch(Context, CustomTabsIntent, Uri,
   * CustomTabsFallback)} when no preferred browser package was found.
   *
   * @param context the Context passed to the launcher.
   * @param uri the uri for the intent as set by the caller of {@link CustomTabsLauncher#launch(
   *     Context, CustomTabsIntent, Uri, CustomTabsFallback)}
   * @param customTabsIntent the intent set by the caller of {@link CustomTabsLauncher#launch(
   *     Context, CustomTabsIntent, Uri, CustomTabsFallback)}
   */
  void openFallback(Context context, Uri uri, CustomTabsIntent customTabsIntent);
}
