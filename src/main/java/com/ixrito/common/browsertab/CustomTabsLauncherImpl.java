/*
 * Picks a browser package for a Custom Tabs launch and opens the url there, or hands off to a
 * fallback. findPreferredPackage first accepts the default ACTION_VIEW handler if it is in the
 * preferred list and exposes a Custom Tabs service. Otherwise it queries every handler, keeps
 * those with that service, and returns the earliest preferred package among them. launch then pins
 * the intent to that package, or calls the fallback when none is found and a fallback exists.
 */
package com.ixrito.common.browsertab;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.RestrictTo;
import androidx.browser.customtabs.CustomTabsIntent;

import com.safedk.android.utils.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * CustomTabsLauncher determines which Browser Package to use and launches a CustomTabsIntent with
 * the specified parameters.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
class CustomTabsLauncherImpl {

  /**
   * The order comes from the preferred list, not the installed list: with preferred [a, b] and
   * installed [b, a], a is returned; null if none overlap.
   */
  private String findFirstMatch(List<String> preferredBrowserPackages, List<String> currentBrowserPackages) {
    for (String preferredBrowserPackage : preferredBrowserPackages) {
      if (currentBrowserPackages.contains(preferredBrowserPackage)) {
        return preferredBrowserPackage;
      }
    }
    return null;
  }

  private String getDefaultBrowserPackage(PackageManager packageManager, Uri uri) {
    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
    // Flags 0 resolves the single best matching activity; null means nothing can view the uri.
    ResolveInfo viewHandlerInfo = packageManager.resolveActivity(intent, 0 /* flags */);
    if (viewHandlerInfo != null) {
      return viewHandlerInfo.activityInfo.packageName;
    }
    return null;
  }

  private List<String> queryBrowserPackages(PackageManager packageManager, List<String> preferredBrowserPackages, Uri uri) {
    // From API 23, MATCH_ALL lists every handler, not only those with the default category, so
    // browsers other than the default are still seen.
    int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
        ? PackageManager.MATCH_ALL
        : PackageManager.MATCH_DEFAULT_ONLY;

    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
    List<ResolveInfo> browserResolveInfos = packageManager.queryIntentActivities(intent, flags);

    // The size is only a hint; the list holds every resolved package with a Custom Tabs service,
    // preferred or not, and may repeat a package that has several view activities.
    List<String> currentBrowserPackages = new ArrayList<>(preferredBrowserPackages.size());
    for (ResolveInfo resolveInfo : browserResolveInfos) {
      String packageName = resolveInfo.activityInfo.packageName;
      if (hasCustomTabsService(packageManager, packageName)) {
        currentBrowserPackages.add(packageName);
      }
    }
    return currentBrowserPackages;
  }

  String findPreferredPackage(PackageManager packageManager, List<String> preferredBrowserPackages, Uri uri) {
    // Check if the default browser is in the preferred browser package list.
    String defaultBrowserPackage = getDefaultBrowserPackage(packageManager, uri);
    if (defaultBrowserPackage != null
        && preferredBrowserPackages.contains(defaultBrowserPackage)
        && hasCustomTabsService(packageManager, defaultBrowserPackage)) {
      return defaultBrowserPackage;
    }

    List<String> currentBrowserPackages = queryBrowserPackages(packageManager, preferredBrowserPackages, uri);
    if (currentBrowserPackages.isEmpty()) {
      return null;
    }

    return findFirstMatch(preferredBrowserPackages, currentBrowserPackages);
  }

  void launch(Context context, CustomTabsIntent customTabsIntent, Uri uri, List<String> preferredBrowserPackages, CustomTabsFallback fallback) {
    PackageManager packageManager = context.getPackageManager();
    final String preferredBrowserPackage = findPreferredPackage(packageManager, preferredBrowserPackages, uri);

    // When nothing matches and fallback is null, the else path runs with a null package, so the
    // intent is left free to resolve to any handler.
    if (preferredBrowserPackage == null && fallback != null) {
      fallback.openFallback(context, uri, customTabsIntent);
    } else {
      customTabsIntent.intent.setPackage(preferredBrowserPackage);

      launchUrlLogged(customTabsIntent, context, uri);
    }
  }

  boolean hasCustomTabsService(PackageManager packageManager, String packageName) {
    // A package qualifies only if it exports a service for the Custom Tabs action; a view activity
    // alone is not enough.
    Intent serviceIntent = new Intent("android.support.customtabs.action.CustomTabsService").setPackage(packageName);
    ResolveInfo resolveInfo = packageManager.resolveService(serviceIntent, 0 /* flags */);
    return resolveInfo != null;
  }

    // Logs the call, then launches the url unless it is null.
    public static void launchUrlLogged(CustomTabsIntent customTabsIntent, Context context, Uri uri){
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/browser/customtabs/CustomTabsIntent;->launchUrl(Landroid/content/Context;Landroid/net/Uri;)V");
        if(uri == null){
            return;
        }
        customTabsIntent.launchUrl(context, uri);
    }
}
