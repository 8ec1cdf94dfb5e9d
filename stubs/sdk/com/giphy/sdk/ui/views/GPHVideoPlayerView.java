// Stand-in for com.giphy.sdk.ui.views.GPHVideoPlayerView (GIPHY SDK, not served by a registry): the video player's view.
// Only the view bindings copied from the SDK (app/binding2) name it; it shows nothing of its own.
package com.giphy.sdk.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class GPHVideoPlayerView extends FrameLayout {
    public GPHVideoPlayerView(Context context) {
        super(context);
    }

    public GPHVideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
