package com.ixrito.app.ui.feature.homeactivity;

import com.ixrito.app.ads.consent.UmpUtil;
import com.ixrito.app.util.BillingUtil;
import com.ixrito.app.util.permission.NotificationPermissionUtil;

/**
 * Assigns the fields directly, so they must not be private. BaseActivity's members are set
 * before these.
 */
public abstract class HomeActivity_MembersInjector {
  public static void injectNotificationPermissionUtil(HomeActivity instance,
      NotificationPermissionUtil notificationPermissionUtil) {
    instance.notificationPermissionUtil = notificationPermissionUtil;
  }

  public static void injectBillingUtil(HomeActivity instance, BillingUtil billingUtil) {
    instance.billingUtil = billingUtil;
  }

  public static void injectUmpUtil(HomeActivity instance, UmpUtil umpUtil) {
    instance.umpUtil = umpUtil;
  }
}
