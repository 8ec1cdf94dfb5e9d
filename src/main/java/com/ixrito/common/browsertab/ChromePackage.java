package com.ixrito.common.browsertab;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The browser packages that CustomTabsLauncher prefers, stable channel first. */
final class ChromePackage {
  static final List<String> PACKAGE_NAMES = Collections.unmodifiableList(Arrays.asList(
      "com.android.chrome",
      "com.chrome.beta",
      "com.chrome.dev",
      "com.google.android.apps.chrome"));

  private ChromePackage() {
  }
}
