/*
 * A LinearLayoutManager built from a context alone, so it takes that class's default vertical,
 * non-reversed orientation.
 */
package com.ixrito.app.util.recycler;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;

public class WrappingLinearLayoutManager extends LinearLayoutManager {

    private int[] mMeasuredDimension = new int[2];

    public WrappingLinearLayoutManager(Context context) {
        super(context);
    }

}
