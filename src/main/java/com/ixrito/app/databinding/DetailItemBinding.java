/*
 * Declares the fields for a detail item layout: eight views, one of them a nested
 * DetailItemScrollBinding for an included layout. It also holds a DetailViewHolder variable and a
 * DetailViewModel variable, whose setters subclasses provide.
 */
package com.ixrito.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class DetailItemBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.view.View placeholderView;
    @NonNull
    public final android.widget.FrameLayout topContainer;
    @NonNull
    public final android.widget.FrameLayout bottomContainer;
    @NonNull
    public final com.google.android.material.button.MaterialButton actionButton;
    /**
     * Holds the binding of an included layout rather than a view, so that layout's own views are
     * reached through this object.
     */
    @NonNull
    public final com.ixrito.app.databinding.DetailItemScrollBinding scrollLayout;
    @NonNull
    public final android.widget.RelativeLayout contentLayout;
    @NonNull
    public final com.ixrito.common.widget.DetailScrollView scrollView;
    @NonNull
    public final android.view.View dividerView;

    /**
     * Protected so subclass setters can assign them. Both start null, and the getters return
     * whatever was last set, null included.
     */
    protected com.ixrito.app.ui.feature.detail.DetailViewHolder mViewHolder;
    protected com.ixrito.app.ui.feature.detail.DetailViewModel mViewModel;

    /**
     * Only stores the references supplied by the subclass. _localFieldCount goes to
     * ViewDataBinding as the number of observable slots the subclass uses.
     */
    protected DetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View placeholderView
        , android.widget.FrameLayout topContainer
        , android.widget.FrameLayout bottomContainer
        , com.google.android.material.button.MaterialButton actionButton
        , com.ixrito.app.databinding.DetailItemScrollBinding scrollLayout
        , android.widget.RelativeLayout contentLayout
        , com.ixrito.common.widget.DetailScrollView scrollView
        , android.view.View dividerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.placeholderView = placeholderView;
        this.topContainer = topContainer;
        this.bottomContainer = bottomContainer;
        this.actionButton = actionButton;
        this.scrollLayout = scrollLayout;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.dividerView = dividerView;
    }
    public abstract void setViewHolder(@Nullable com.ixrito.app.ui.feature.detail.DetailViewHolder ViewHolder);
    @Nullable
    public com.ixrito.app.ui.feature.detail.DetailViewHolder getViewHolder() {
        return mViewHolder;
    }
    public abstract void setViewModel(@Nullable com.ixrito.app.ui.feature.detail.DetailViewModel ViewModel);
    @Nullable
    public com.ixrito.app.ui.feature.detail.DetailViewModel getViewModel() {
        return mViewModel;
    }
}
