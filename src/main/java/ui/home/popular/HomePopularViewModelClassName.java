package ui.home.popular;

/**
 * Hilt class name for  {@link com.ixrito.app.ui.feature.home.popular.HomePopularViewModel}'s instance.
 */
public final class HomePopularViewModelClassName {
    /**
     * Hilt class name for  {@link com.ixrito.app.ui.feature.home.popular.HomePopularViewModel}'s instance.
     * @return {@link String} with the class name
     */
    public static String getClassName() {
        return "com.ixrito.app.ui.feature.home.popular.HomePopularViewModel";
    }
}
