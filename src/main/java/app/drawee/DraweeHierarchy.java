/*
 * Extends DrawableProvider with setters for the placeholder, progress, final image and error or
 * failure states, plus a reset.
 */
package app.drawee;

import android.graphics.drawable.Drawable;

public interface DraweeHierarchy extends DrawableProvider {
    void reset();
    void setPlaceholder(Drawable drawable);
    void setProgress(float progress, boolean immediate);
    void setImage(Drawable drawable, float scalingFactor, boolean immediate);
    void setError(Throwable throwable);
    void setFailure(Throwable throwable);
}
