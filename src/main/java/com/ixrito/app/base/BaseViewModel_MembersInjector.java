/*
 * Holds one static setter per dependency of a base view model: three repositories and the
 * notification permission helper. Each setter writes a field directly.
 * injectNotificationPermissionUtil stores into the field named permissionUtil, so a rename on
 * either side must keep the pair in step.
 */
package com.ixrito.app.base;

import com.ixrito.app.util.permission.NotificationPermissionUtil;
import com.ixrito.core.data.repository.base.BaseRepository;
import com.ixrito.core.data.repository.user.UserPrivateRepository;
import com.ixrito.core.data.repository.xad.XAdRepository;

/**
 * Runs after the view model's constructor, so these fields are unset while it runs.
 */
public abstract class BaseViewModel_MembersInjector {
  public static void injectBaseRepository(BaseViewModel<?> instance, BaseRepository baseRepository) {
    instance.baseRepository = baseRepository;
  }

  public static void injectUserPrivateRepository(BaseViewModel<?> instance,
      UserPrivateRepository userPrivateRepository) {
    instance.userPrivateRepository = userPrivateRepository;
  }

  public static void injectXAdRepository(BaseViewModel<?> instance, XAdRepository xAdRepository) {
    instance.xAdRepository = xAdRepository;
  }

  public static void injectNotificationPermissionUtil(BaseViewModel<?> instance,
      NotificationPermissionUtil notificationPermissionUtil) {
    instance.permissionUtil = notificationPermissionUtil;
  }
}
