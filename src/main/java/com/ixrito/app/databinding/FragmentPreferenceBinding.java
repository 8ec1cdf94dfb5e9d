/*
 * Abstract binding for the `fragment_preference` layout, exposing five views. Instead of inflate
 * factories, it offers `bind` to wrap a view that has already been inflated.
 */
package com.ixrito.app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.ixrito.quotes.R;

public abstract class FragmentPreferenceBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FrameLayout listContainer;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * The view arguments come from the implementation's bindings array; its local field count is 0.
   */
  protected FragmentPreferenceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, CoordinatorLayout coordinatorLayout, FrameLayout listContainer,
      NestedScrollView scrollView, MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.listContainer = listContainer;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  public static FragmentPreferenceBinding bind(@NonNull View view) {
    // Delegates with the default `DataBindingComponent` from `DataBindingUtil`.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentPreferenceBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes `R.layout.fragment_preference` to `ViewDataBinding.bind` and casts the returned
    // binding to this type.
    return (FragmentPreferenceBinding)bind(component, view, R.layout.fragment_preference);
  }
}
