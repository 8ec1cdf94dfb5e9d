/*
 * A callback that receives a view, its window insets and a ViewState when insets are applied.
 */
package com.ixrito.common.inset;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

public interface OnApplyInsetsListener {
    void onApplyInsets(View view, WindowInsetsCompat insets, ViewState viewState);
}
