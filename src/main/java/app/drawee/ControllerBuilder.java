/*
 * Chained setters for a Uri or a controller, ending in build().
 */
package app.drawee;

import android.net.Uri;

public interface ControllerBuilder {
    ControllerBuilder setUri(Uri imageUri);
    ControllerBuilder setController(DraweeController controller);
    DraweeController build();
}
