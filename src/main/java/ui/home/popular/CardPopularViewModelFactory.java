package ui.home.popular;

import app.launch.AsyncInitializer;
import binding.ViewModelBindingModule;
import com.ixrito.app.Application;
import com.ixrito.app.net.source.DataSourceRepository;
import com.ixrito.app.ui.feature.home.popular.CardPopularViewModel;
import com.ixrito.app.util.Analytics;

/**
 * Hilt wrapper view model factory for class {@link com.ixrito.app.ui.feature.home.popular.CardPopularViewModel}.
 */
public final class CardPopularViewModelFactory implements ViewModelBindingModule {
    /**
     * Creates a new {@link CardPopularViewModel}.
     * @param asyncInitializer passed to the view model
     * @param dataSourceRepository passed to the view model
     * @param application passed to the view model
     * @param analytics passed to the view model
     * @return viewModel instance
     */
    public static CardPopularViewModel createViewModel(
            final AsyncInitializer asyncInitializer,
            final DataSourceRepository dataSourceRepository,
            final Application application,
            final Analytics analytics
    ) {
        // Arguments go in the order the view model constructor declares them. Each call builds a
        // new instance and nothing is cached here, so whoever calls this decides the scope.
        return new CardPopularViewModel(
                asyncInitializer,
                dataSourceRepository,
                application,
                analytics
        );
    }
}
