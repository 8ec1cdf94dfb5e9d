// Stand-in for com.giphy.sdk.ui.universallist.SmartGridRecyclerView (GIPHY SDK, not served by a registry): the picker's grid of results.
// Only the view bindings copied from the SDK (app/binding2) name it; it shows nothing of its own.
package com.giphy.sdk.ui.universallist;

import android.content.Context;
import android.util.AttributeSet;
import androidx.recyclerview.widget.RecyclerView;

public class SmartGridRecyclerView extends RecyclerView {
    public SmartGridRecyclerView(Context context) {
        super(context);
    }

    public SmartGridRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
