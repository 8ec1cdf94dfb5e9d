/*
 * Static setters for PreferenceFragment, ten in all, one for each dependency type. Each assigns
 * its argument straight into the matching field, with no null check and no required order. Calling
 * one twice just overwrites the earlier value, and each target field must be visible within this
 * package.
 */
package com.ixrito.app.ui.feature.preferences;

import com.ixrito.app.Application;
import com.ixrito.app.ads.mediation.Mediation;
import com.ixrito.app.launch.AsyncInitializer;
import com.ixrito.app.launch.MainInitializer;
import com.ixrito.app.net.service.PushService;
import com.ixrito.app.ui.feature.dialog.DialogStack;
import com.ixrito.app.util.Analytics;
import com.ixrito.app.util.BillingUtil;
import com.ixrito.app.util.UserUtil;
import com.ixrito.common.intro.IntroUtil;

/**
 * Abstract and holding only static methods, so it acts as a namespace and is not instantiated
 * directly.
 */
public abstract class PreferenceFragment_MembersInjector {
  public static void injectDialogStack(PreferenceFragment instance, DialogStack dialogStack) {
    instance.dialogStack = dialogStack;
  }

  public static void injectPushService(PreferenceFragment instance, PushService pushService) {
    instance.pushService = pushService;
  }

  /**
   * Writes the same kind of field that LaunchFragment_MembersInjector fills, but on a
   * PreferenceFragment.
   */
  public static void injectMainInitializer(PreferenceFragment instance,
      MainInitializer mainInitializer) {
    instance.mainInitializer = mainInitializer;
  }

  /**
   * Assigns the AsyncInitializer separately from the MainInitializer, so the fragment holds both.
   */
  public static void injectAsyncInitializer(PreferenceFragment instance,
      AsyncInitializer asyncInitializer) {
    instance.asyncInitializer = asyncInitializer;
  }

  public static void injectMediation(PreferenceFragment instance, Mediation mediation) {
    instance.mediation = mediation;
  }

  public static void injectAnalytics(PreferenceFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectIntroUtil(PreferenceFragment instance, IntroUtil introUtil) {
    instance.introUtil = introUtil;
  }

  /**
   * Takes the app's own com.ixrito.app.Application type, not android.app.Application.
   */
  public static void injectApplication(PreferenceFragment instance, Application application) {
    instance.application = application;
  }

  public static void injectUserUtil(PreferenceFragment instance, UserUtil userUtil) {
    instance.userUtil = userUtil;
  }

  /**
   * Like the other setters, it stores whatever reference it is given; a null argument leaves the
   * field null.
   */
  public static void injectBillingUtil(PreferenceFragment instance, BillingUtil billingUtil) {
    instance.billingUtil = billingUtil;
  }
}
