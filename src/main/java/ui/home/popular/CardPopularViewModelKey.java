package ui.home.popular;

import binding.ViewModelBindingModule;
import checks.ClassNameEncoder;

/**
 * Hilt binding model entry's key for  {@link com.ixrito.app.ui.feature.home.popular.CardPopularViewModel} instance
 */
public final class CardPopularViewModelKey implements ViewModelBindingModule {
    public static String getKey() {
        // The key is derived from the class name string alone, so editing that string changes the
        // key.
        return ClassNameEncoder.checkNotNull(CardPopularViewModelClassName.getClassName());
    }
}
