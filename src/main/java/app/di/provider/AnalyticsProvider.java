/*
 * Creates the Analytics instance from an Android Context via AppModule.createAnalytics, and fails
 * with NullPointerException if the module returns null.
 */
package app.di.provider;

import android.content.Context;

import com.ixrito.app.util.Analytics;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class AnalyticsProvider implements Provider {
    public static Analytics provide(AppModule module, Context context) {
        return Preconditions.checkNotNullFromProvides(module.createAnalytics(context));
    }
}
