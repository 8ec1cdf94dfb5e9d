/*
 * Controller contract bound to a DrawableProvider hierarchy, with touch handling, animation access
 * and attach and detach calls.
 */
package app.drawee;

import android.graphics.drawable.Animatable;
import android.view.MotionEvent;

public interface DraweeController {
    DrawableProvider getHierarchy();
    void setHierarchy(DrawableProvider drawableProvider);
    Animatable getAnimatable();
    boolean onTouchEvent(MotionEvent event);
    void attach();
    void detach();
}
