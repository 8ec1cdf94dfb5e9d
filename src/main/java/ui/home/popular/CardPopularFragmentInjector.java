package ui.home.popular;

/**
 * Hilt dependency injector class definition for class {@link HomePopularTabsFragment}
 */
public interface CardPopularFragmentInjector {
    /**
     * Injector method
     * @param fragment fragment whose dependencies are provided
     */
    void inject(HomePopularTabsFragment fragment);
}
