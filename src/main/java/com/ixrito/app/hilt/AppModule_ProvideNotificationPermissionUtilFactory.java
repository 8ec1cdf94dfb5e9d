/*
 * Creates NotificationPermissionUtil from the Application and Analytics by calling the module's
 * provideNotificationPermissionUtil.
 */
package com.ixrito.app.hilt;

import com.ixrito.app.Application;
import com.ixrito.app.util.Analytics;
import com.ixrito.app.util.permission.NotificationPermissionUtil;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class AppModule_ProvideNotificationPermissionUtilFactory implements Provider {
  public static NotificationPermissionUtil provideNotificationPermissionUtil(AppModule instance, Application context, Analytics analytics) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationPermissionUtil(context, analytics));
  }
}
