/*
 * Static setters, one per dependency, each assigning its argument directly to a field of the given
 * DetailFragment. The parameter names differ from the field names, so the method name and the
 * target field tell you what goes where.
 */
package app.ui.detail;

import com.google.android.play.core.review.ReviewManager;
import com.ixrito.app.ui.feature.detail.DetailFragment;

import app.ads2.Mediation2;
import inject.FieldInjector;
import intro.IntroUtil;
import app.launch.AsyncInitializer;
import app.limit.LimitDialogs;

public final class DetailFragmentMembersInjector implements FieldInjector<DetailFragment> {
    public static void injectSettings(DetailFragment instance, IntroUtil settings) {
        // No null check is made, so passing null clears the field.
        instance.introUtil = settings;
    }

    public static void injectViewModelFactory(DetailFragment instance, Mediation2 viewModelFactory) {
        instance.mediation = viewModelFactory;
    }

    public static void injectNavigation(DetailFragment instance, LimitDialogs navigation) {
        instance.limitUtil = navigation;
    }

    public static void injectDataProvider(DetailFragment instance, AsyncInitializer dataProvider) {
        instance.utilHelper = dataProvider;
    }

    public static void injectReviewManager(DetailFragment instance, ReviewManager reviewManager) {
        instance.reviewManager = reviewManager;
    }
}
