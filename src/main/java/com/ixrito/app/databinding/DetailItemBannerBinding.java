/*
 * Declares a binding over a single FrameLayout, bannerContainer, with one DetailViewModel variable
 * that subclasses store in mViewModel and apply through setViewModel.
 */
package com.ixrito.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class DetailItemBannerBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout bannerContainer;

    /**
     * Stays null until setViewModel is called, and the setter is marked to accept null.
     */
    protected com.ixrito.app.ui.feature.detail.DetailViewModel mViewModel;

    protected DetailItemBannerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout bannerContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerContainer = bannerContainer;
    }
    public abstract void setViewModel(@Nullable com.ixrito.app.ui.feature.detail.DetailViewModel ViewModel);
}
