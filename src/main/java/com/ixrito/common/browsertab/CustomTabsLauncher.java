/*
 * Static entry point that delegates to one shared CustomTabsLauncherImpl, always passing
 * ChromePackage.PACKAGE_NAMES as the ordered list of preferred browser packages.
 */
package com.ixrito.common.browsertab;

import android.content.Context;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;

public abstract class CustomTabsLauncher {
  private static final CustomTabsLauncherImpl launcherImpl = new CustomTabsLauncherImpl();

  public static void launch(Context context, CustomTabsIntent customTabsIntent, Uri uri, CustomTabsFallback fallback) {
    launcherImpl.launch(context, customTabsIntent, uri, ChromePackage.PACKAGE_NAMES, fallback);
  }

}
