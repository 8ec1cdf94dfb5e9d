package ui.home.popular;

import binding.ViewModelBindingModule;
import checks.ClassNameEncoder;

/**
 * Hilt binding model entry's key for  {@link com.ixrito.app.ui.feature.home.popular.HomePopularViewModel} instance
 */
public final class HomePopularViewModelKey implements ViewModelBindingModule {
    public static String getKey() {
        return ClassNameEncoder.checkNotNull(HomePopularViewModelClassName.getClassName());
    }
}
