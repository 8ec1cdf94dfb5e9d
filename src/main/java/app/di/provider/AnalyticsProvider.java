package app.di.provider;

import android.content.Context;

import com.ixrito.app.util.Analytics;

public final class AnalyticsProvider implements xe.a_2 {
    public static Analytics provide(AppModule module, Context context) {
        // Each call asks the module to create analytics from the given context.
        return pd.b_2.d(module.createAnalytics(context));
    }
}
