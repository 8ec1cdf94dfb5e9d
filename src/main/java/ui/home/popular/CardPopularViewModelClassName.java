package ui.home.popular;

/**
 * Hilt class name for  {@link com.ixrito.app.ui.feature.home.popular.CardPopularViewModel}'s instance.
 */
public final class CardPopularViewModelClassName {
    /**
     * Hilt class name for  {@link com.ixrito.app.ui.feature.home.popular.CardPopularViewModel}'s instance.
     * @return {@link String} with the class name
     */
    public static String getClassName() {
        // The matching key class is built from this string, so it must change whenever the view
        // model is renamed.
        return "com.ixrito.app.ui.feature.home.popular.CardPopularViewModel";
    }
}
