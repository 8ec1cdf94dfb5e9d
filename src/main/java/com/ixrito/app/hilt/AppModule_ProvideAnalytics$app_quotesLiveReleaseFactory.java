package com.ixrito.app.hilt;

import android.content.Context;

import com.facebook.appevents.AppEventsLogger;
import com.ixrito.app.util.Analytics;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class AppModule_ProvideAnalytics$app_quotesLiveReleaseFactory implements Provider {
  /**
   * The singleton component scopes the result, so every consumer shares one Analytics.
   */
  public static Analytics provideAnalytics(AppModule instance, Context context, AppEventsLogger appEventsLogger) {
    return Preconditions.checkNotNullFromProvides(instance.provideAnalytics(context, appEventsLogger));
  }
}
