// Stand-in for com.giphy.sdk.ui.views.GifView (GIPHY SDK, not served by a registry): the view of one GIF.
// Only the view bindings copied from the SDK (app/binding2) name it; it shows nothing of its own.
package com.giphy.sdk.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifView extends ImageView {
    public GifView(Context context) {
        super(context);
    }

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
