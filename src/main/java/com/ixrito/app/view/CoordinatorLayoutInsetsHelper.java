/*
 * Declares a single hook for attaching a window-insets listener to a parent view.
 */
package com.ixrito.app.view;

import androidx.core.view.OnApplyWindowInsetsListener;
import android.view.View;

interface CoordinatorLayoutInsetsHelper {
    public void setupForWindowInsets(View parent,
                                            OnApplyWindowInsetsListener onApplyWindowInsetsListener);
}
