package app.di.provider;

import app.user.UploadBodyFactory;
import com.ixrito.app.Application;

public final class AppRatingProvider implements xe.a_2 {
    public static UploadBodyFactory provide(AppModule module, Application application) {
        // The module creates the upload body factory from the application.
        return pd.b_2.d(module.provideFileUtil(application));
    }
}
