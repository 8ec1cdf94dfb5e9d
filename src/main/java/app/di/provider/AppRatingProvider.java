/*
 * Returns an UploadBodyFactory made by AppModule.provideFileUtil from the application; the null
 * check means callers never receive null.
 */
package app.di.provider;

import app.user.UploadBodyFactory;
import com.ixrito.app.Application;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class AppRatingProvider implements Provider {
    public static UploadBodyFactory provide(AppModule module, Application application) {
        return Preconditions.checkNotNullFromProvides(module.provideFileUtil(application));
    }
}
