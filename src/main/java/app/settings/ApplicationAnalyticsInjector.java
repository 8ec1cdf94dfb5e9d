/*
 * Member injector for the Application; injectAnalytics assigns the given instance directly to its
 * analytics field.
 */
package app.settings;

import com.ixrito.app.Application;
import com.ixrito.app.util.Analytics;

import dagger.MembersInjector;

public abstract class ApplicationAnalyticsInjector implements MembersInjector<Application> {
  public static void injectAnalytics(Application application, Analytics analytics) {
    application.analytics = analytics;
  }
}
