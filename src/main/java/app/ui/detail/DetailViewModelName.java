/*
 * Returns the fully qualified DetailViewModel class name as a fixed string.
 */
package app.ui.detail;

public final class DetailViewModelName {
    public static String getClassName() {
        return "com.ixrito.app.ui.feature.detail.DetailViewModel";
    }
}
