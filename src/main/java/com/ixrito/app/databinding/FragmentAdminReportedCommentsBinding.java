/*
 * Abstract binding for the fragment_admin_reported_comments layout. It exposes a RecyclerView and
 * a ConstraintLayout and declares no bindable variables. The inflate overloads hand the work to
 * ViewDataBinding.inflateInternal, using the default DataBindingComponent when none is passed, and
 * cast the result to this type.
 */
package com.ixrito.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrito.quotes.R;

public abstract class FragmentAdminReportedCommentsBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The RecyclerView comes before the ConstraintLayout in the parameters, and a subclass must
     * pass its mapped views in that order.
     */
    protected FragmentAdminReportedCommentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerView, ConstraintLayout constraintLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.constraintLayout = constraintLayout;
    }

    @NonNull
    public static FragmentAdminReportedCommentsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only supplies layout parameters and the inflated view
        // is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAdminReportedCommentsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentAdminReportedCommentsBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_admin_reported_comments, root, attachToRoot, component);
    }
}
