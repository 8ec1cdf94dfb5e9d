/*
 * Exposes a top-level Drawable and its bounding Rect to callers.
 */
package app.drawee;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public interface DrawableProvider {
    Drawable getTopLevelDrawable();
    Rect getBounds();
}
