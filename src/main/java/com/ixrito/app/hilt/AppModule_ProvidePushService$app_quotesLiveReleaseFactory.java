/*
 * Assembles PushService from six dependencies by delegating to the module's providePushService: a
 * Context, Analytics, IgnoreUserDAO, DialogRepository, UserPrivateRepository and MainInitializer.
 */
package com.ixrito.app.hilt;

import android.content.Context;

import com.ixrito.app.launch.MainInitializer;
import com.ixrito.app.net.service.PushService;
import com.ixrito.app.util.Analytics;
import com.ixrito.core.data.db.user.IgnoreUserDAO;
import com.ixrito.core.data.repository.dialog.DialogRepository;
import com.ixrito.core.data.repository.user.UserPrivateRepository;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class AppModule_ProvidePushService$app_quotesLiveReleaseFactory implements Provider {
  /**
   * Arguments are passed in the module method's parameter order.
   */
  public static PushService providePushService(AppModule instance, Context context, Analytics analytics, IgnoreUserDAO ignoreUserDAO, DialogRepository dialogRepository, UserPrivateRepository userPrivateRepository, MainInitializer mainInitializer) {
    // Each of the six arguments must already be built before this call, so MainInitializer and
    // both repositories exist ahead of PushService. A null result throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePushService(context, analytics, ignoreUserDAO, dialogRepository, userPrivateRepository, mainInitializer));
  }
}
