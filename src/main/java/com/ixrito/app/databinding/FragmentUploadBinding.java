/*
 * Declares the upload screen's view references and the two variables, a NavController and an
 * UploadViewModel, that a concrete binding accepts. The static inflate methods inflate the
 * fragment_upload layout through ViewDataBinding.inflateInternal and cast the result to this type,
 * optionally using a given binding component. The views passed to the constructor are kept in
 * public final fields. The concrete subclass implements the two setters to store each value and
 * drive its own binding passes.
 */
package com.ixrito.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentUploadBinding extends ViewDataBinding {
    public final com.ixrito.app.ui.binding.AppBarLayoutBinding appBarLayout;
    public final androidx.appcompat.widget.AppCompatImageView backButton;
    public final com.google.android.material.button.MaterialButton fragmentUploadButtonPrimary;
    public final com.google.android.material.button.MaterialButton fragmentUploadButtonSecondary;
    public final com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton fragmentUploadButtonTextPost;
    public final com.google.android.material.appbar.CollapsingToolbarLayout fragmentUploadCollapsingToolbar;
    public final androidx.coordinatorlayout.widget.CoordinatorLayout fragmentUploadCoordinator;
    public final androidx.core.widget.NestedScrollView fragmentUploadScrollView;
    public final androidx.appcompat.widget.Toolbar fragmentUploadToolbar;
    /**
     * Stores the value given to setNavController for the subclass's bindings, and it may be null
     * until set.
     */
    protected androidx.navigation.NavController mNavController;
    protected com.ixrito.app.ui.feature.upload.UploadViewModel mViewModel;

    /**
     * _localFieldCount sizes the base class's observable slots. The views come from the subclass's
     * scan of the inflated layout and are stored unchanged.
     */
    protected FragmentUploadBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ixrito.app.ui.binding.AppBarLayoutBinding appBarLayout
        , androidx.appcompat.widget.AppCompatImageView backButton
        , com.google.android.material.button.MaterialButton fragmentUploadButtonPrimary
        , com.google.android.material.button.MaterialButton fragmentUploadButtonSecondary
        , com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton fragmentUploadButtonTextPost
        , com.google.android.material.appbar.CollapsingToolbarLayout fragmentUploadCollapsingToolbar
        , androidx.coordinatorlayout.widget.CoordinatorLayout fragmentUploadCoordinator
        , androidx.core.widget.NestedScrollView fragmentUploadScrollView
        , androidx.appcompat.widget.Toolbar fragmentUploadToolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.backButton = backButton;
        this.fragmentUploadButtonPrimary = fragmentUploadButtonPrimary;
        this.fragmentUploadButtonSecondary = fragmentUploadButtonSecondary;
        this.fragmentUploadButtonTextPost = fragmentUploadButtonTextPost;
        this.fragmentUploadCollapsingToolbar = fragmentUploadCollapsingToolbar;
        this.fragmentUploadCoordinator = fragmentUploadCoordinator;
        this.fragmentUploadScrollView = fragmentUploadScrollView;
        this.fragmentUploadToolbar = fragmentUploadToolbar;
    }

    /**
     * Uses the default binding component from DataBindingUtil. As with LayoutInflater,
     * attachToRoot decides whether the inflated view is added to root.
     */
    public static FragmentUploadBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentUploadBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        // The cast depends on fragment_upload being bound to a subclass of this type. component is
        // passed through to the binding unchanged.
        return (FragmentUploadBinding) ViewDataBinding.inflateInternal(inflater, com.ixrito.quotes.R.layout.fragment_upload, root, attachToRoot, component);
    }

    public abstract void setNavController(androidx.navigation.NavController NavController);

    public abstract void setViewModel(com.ixrito.app.ui.feature.upload.UploadViewModel ViewModel);
}
