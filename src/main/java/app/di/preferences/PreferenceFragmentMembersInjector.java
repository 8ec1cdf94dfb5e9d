package app.di.preferences;

import app.ads2.Mediation2;
import app.dialog.DialogStack;
import app.launch.AsyncInitializer;
import app.user.BillingManager;
import app.user.UserUtil;
import intro.IntroUtil;

import com.ixrito.app.Application;
import com.ixrito.app.net.service.PushService;
import com.ixrito.app.ui.feature.preferences.PreferenceFragment;
import com.ixrito.app.util.Analytics;

import ed.a_2;

/**
 * Static setters that each write one dependency into a PreferenceFragment field and do nothing
 * else, so the caller chooses the order and the values.
 */
public final class PreferenceFragmentMembersInjector implements a_2<PreferenceFragment> {
  public static void injectApplication(PreferenceFragment instance, Application application) {
    instance.application = application;
  }

  /**
   * Fills asyncInitializer.
   */
  public static void injectFactory(PreferenceFragment instance, AsyncInitializer factory) {
    instance.asyncInitializer = factory;
  }

  /**
   * Fills billingUtil.
   */
  public static void injectDispatcher(PreferenceFragment instance, BillingManager dispatcher) {
    instance.billingUtil = dispatcher;
  }

  /**
   * Fills dialogStack.
   */
  public static void injectRepository(PreferenceFragment instance, DialogStack repository) {
    instance.dialogStack = repository;
  }

  /**
   * Fills introUtil.
   */
  public static void injectPreferences(PreferenceFragment instance, IntroUtil preferences) {
    instance.introUtil = preferences;
  }

  /**
   * Fills mediation.
   */
  public static void injectClient(PreferenceFragment instance, Mediation2 client) {
    instance.mediation = client;
  }

  public static void injectPushService(PreferenceFragment instance, PushService pushService) {
    instance.pushService = pushService;
  }

  /**
   * Fills userUtil.
   */
  public static void injectGate(PreferenceFragment instance, UserUtil gate) {
    instance.userUtil = gate;
  }

  public static void injectAnalytics(PreferenceFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
