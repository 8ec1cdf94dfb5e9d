// Stand-in for com.giphy.sdk.ui.views.GPHMediaView (GIPHY SDK, not served by a registry): the view of one GIPHY media item.
// Only the view bindings copied from the SDK (app/binding2) name it; it shows nothing of its own.
package com.giphy.sdk.ui.views;

import android.content.Context;
import android.util.AttributeSet;

public class GPHMediaView extends GifView {
    public GPHMediaView(Context context) {
        super(context);
    }

    public GPHMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
