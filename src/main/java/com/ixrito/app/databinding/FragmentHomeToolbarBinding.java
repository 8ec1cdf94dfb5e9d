/*
 * Abstract binding for the `fragment_home_toolbar` layout. It exposes the four views that have
 * ids, holds the three bindable variables and offers inflate factories. The generated
 * implementation supplies the setters, the dirty-bit tracking and the view updates.
 */
package com.ixrito.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ixrito.app.ui.binding.AppBarLayoutBinding;
import com.ixrito.quotes.R;

public abstract class FragmentHomeToolbarBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayoutBinding appBarLayoutBinding;

  @NonNull
  public final AppCompatImageButton menuButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Set through `setRecyclerVisible`; the implementation feeds it to the recycler view's
   * visibility adapter.
   */
  protected Boolean mRecyclerEnabledFlag;

  protected com.ixrito.app.ui.feature.homeactivity.HomeActivityViewModel mActivityViewModel;

  protected com.ixrito.app.ui.feature.home.HomeViewModel mHomeViewModel;

  /**
   * The view arguments come from the implementation's mapped bindings array. `_localFieldCount` is
   * the number of LiveData observer slots.
   */
  protected FragmentHomeToolbarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayoutBinding appBarLayoutBinding,
      AppCompatImageButton menuButton, RecyclerView recyclerView,
      CollapsingToolbarLayout collapsingToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayoutBinding = appBarLayoutBinding;
    this.menuButton = menuButton;
    this.recyclerView = recyclerView;
    this.collapsingToolbar = collapsingToolbar;
  }

  /**
   * Each implementation setter stores its value, ORs its own dirty bit and requests a rebind,
   * rather than touching views directly.
   */
  public abstract void setRecyclerVisible(@Nullable Boolean recyclerVisible);

  public abstract void setActivityViewModel(
      @Nullable com.ixrito.app.ui.feature.homeactivity.HomeActivityViewModel activityViewModel);

  public abstract void setHomeViewModel(
      @Nullable com.ixrito.app.ui.feature.home.HomeViewModel homeViewModel);

  @NonNull
  public static FragmentHomeToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default `DataBindingComponent` from
    // `DataBindingUtil`.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // `inflateInternal` inflates `R.layout.fragment_home_toolbar` and returns the binding that
    // data binding created for it.
    return ViewDataBinding.<FragmentHomeToolbarBinding>inflateInternal(inflater, R.layout.fragment_home_toolbar, root, attachToRoot, component);
  }
}
