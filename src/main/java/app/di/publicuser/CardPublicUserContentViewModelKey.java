/*
 * Returns CardPublicUserContentViewModel's fully qualified class name as a fixed string.
 */
package app.di.publicuser;

public final class CardPublicUserContentViewModelKey {

    public static String key() {
        return "com.ixrito.app.ui.feature.publicuser.CardPublicUserContentViewModel";
    }
}
