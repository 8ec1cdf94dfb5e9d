/*
 * Abstract binding for the fragment_admin layout. It exposes the constraint root, a guideline, a
 * navigation rail, a placeholder frame and a toolbar, plus a bindable AdminViewModel with an
 * abstract setter. The inflate overloads go through ViewDataBinding.inflateInternal, using the
 * default component unless one is passed. The object returned is the concrete subclass, which
 * implements setViewModel and reads viewModel during its binding pass.
 */
package com.ixrito.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.navigationrail.NavigationRailView;
import com.ixrito.app.ui.feature.admin.AdminViewModel;
import com.ixrito.quotes.R;

public abstract class FragmentAdminBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final NavigationRailView navigationRail;
    @NonNull
    public final FrameLayout placeholder;
    @NonNull
    public final MaterialToolbar toolbar;
    @Bindable
    protected AdminViewModel viewModel;

    protected FragmentAdminBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout constraintLayout, Guideline guideline, NavigationRailView navigationRail,
            FrameLayout placeholder, MaterialToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintLayout = constraintLayout;
        this.guideline = guideline;
        this.navigationRail = navigationRail;
        this.placeholder = placeholder;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(AdminViewModel viewModel);

    @NonNull
    public static FragmentAdminBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // As with LayoutInflater: when attachToRoot is false, root only supplies layout parameters
        // and the view is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAdminBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return (FragmentAdminBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_admin, root,
                attachToRoot, component);
    }
}
