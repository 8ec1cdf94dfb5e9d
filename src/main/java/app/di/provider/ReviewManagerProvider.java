/*
 * Creates the Play Core ReviewManager for the application via AppModule.createReviewManager, and
 * throws NullPointerException rather than returning null.
 */
package app.di.provider;

import com.google.android.play.core.review.ReviewManager;
import com.ixrito.app.Application;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class ReviewManagerProvider implements Provider {
    public static ReviewManager provide(AppModule module, Application application) {
        return Preconditions.checkNotNullFromProvides(module.createReviewManager(application));
    }
}
