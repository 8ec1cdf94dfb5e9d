/*
 * A Material chip subclass that adds only the context and attributes constructor.
 */
package com.ixrito.common.widget;

import android.content.Context;
import android.util.AttributeSet;

public class Chip extends com.google.android.material.chip.Chip {
    public Chip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
