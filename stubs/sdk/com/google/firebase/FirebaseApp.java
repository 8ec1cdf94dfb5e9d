// Stand-in for com.google.firebase.FirebaseApp (Firebase SDK, not served by a registry): holds the
// application context that the other Firebase stand-ins use. The default app is created by
// com.google.firebase.provider.FirebaseInitProvider (declared in the app manifest), as on a device.
package com.google.firebase;

import android.content.Context;
import android.content.res.Resources;

public class FirebaseApp {
    private static FirebaseApp defaultApp;

    private final Context applicationContext;
    private final FirebaseOptions options;

    private FirebaseApp(Context applicationContext, FirebaseOptions options) {
        this.applicationContext = applicationContext;
        this.options = options;
    }

    /** Creates the default app once; later calls return it. */
    public static synchronized FirebaseApp initializeApp(Context context) {
        if (defaultApp == null) {
            Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            String packageName = app.getPackageName();
            FirebaseOptions options = new FirebaseOptions(
                    stringResource(app, "google_app_id", packageName),
                    stringResource(app, "project_id", packageName));
            defaultApp = new FirebaseApp(app, options);
        }
        return defaultApp;
    }

    /** @throws IllegalStateException when the default app was not initialized in this process */
    public static synchronized FirebaseApp getInstance() {
        if (defaultApp == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process. "
                    + "Make sure to call FirebaseApp.initializeApp(Context) first.");
        }
        return defaultApp;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    public FirebaseOptions getOptions() {
        return options;
    }

    private static String stringResource(Context context, String name, String fallback) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier(name, "string", context.getPackageName());
        return id != 0 ? resources.getString(id) : fallback;
    }
}
