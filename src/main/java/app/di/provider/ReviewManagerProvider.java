package app.di.provider;

import com.google.android.play.core.review.ReviewManager;
import com.ixrito.app.Application;

public final class ReviewManagerProvider implements xe.a_2 {
    public static ReviewManager provide(AppModule module, Application application) {
        // The module creates the review manager from the application.
        return pd.b_2.d(module.createReviewManager(application));
    }
}
