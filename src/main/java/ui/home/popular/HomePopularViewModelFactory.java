package ui.home.popular;

import binding.ViewModelBindingModule;
import com.ixrito.app.Application;
import com.ixrito.app.ui.feature.home.popular.HomePopularViewModel;
import com.ixrito.app.util.Analytics;

/**
 * Hilt wrapper view model factory for class {@link com.ixrito.app.ui.feature.home.popular.HomePopularViewModel}.
 */
public final class HomePopularViewModelFactory implements ViewModelBindingModule {
    /**
     * Creates a new {@link HomePopularViewModel}.
     * @param application passed to the view model
     * @param analytics passed to the view model
     * @return viewModel instance
     */
    public static HomePopularViewModel createViewModel(
            final Application application,
            final Analytics analytics
    ) {
        // Only application and analytics are passed. Each call returns a new instance, and no
        // caching happens here.
        return new HomePopularViewModel(
                application,
                analytics
        );
    }
}
