// Stand-in for com.giphy.sdk.ui.views.VideoBufferingIndicator (GIPHY SDK, not served by a registry): the video player's buffering indicator.
// Only the view bindings copied from the SDK (app/binding2) name it; it shows nothing of its own.
package com.giphy.sdk.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class VideoBufferingIndicator extends View {
    public VideoBufferingIndicator(Context context) {
        super(context);
    }

    public VideoBufferingIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
