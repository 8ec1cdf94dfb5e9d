package ui.home.popular;

import com.ixrito.app.ui.feature.home.popular.HomePopularFragment;

/**
 * Hilt dependency injector class definition for class {@link HomePopularFragment}
 */
public interface HomePopularFragmentInjector {
    /**
     * Injector method
     * @param homePopularFragment fragment whose dependencies are provided
     */
    void inject(HomePopularFragment homePopularFragment);
}
