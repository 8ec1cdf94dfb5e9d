/*
 * Declares the views of R.layout.fragment_home_discover as final fields: the app bar, toolbar,
 * search box and its layout, list and progress indicator. It also holds slots for three view
 * models. Callers inflate through the static methods, which return the concrete subclass; that
 * subclass fills these fields from the inflated tree and decides which of the three setters
 * trigger view updates.
 */
package com.ixrito.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixrito.app.ui.binding.AppBarLayoutBinding;
import com.ixrito.app.ui.feature.home.HomeViewModel;
import com.ixrito.app.ui.feature.home.discover.HomeDiscoverViewModel;
import com.ixrito.app.ui.feature.homeactivity.HomeActivityViewModel;
import com.ixrito.quotes.R;

public abstract class FragmentHomeDiscoverBinding extends ViewDataBinding {
  public final AppBarLayoutBinding appBarLayout;

  public final CoordinatorLayout rootCoordinator;

  public final CircularProgressIndicator progressIndicator;

  public final RecyclerView recyclerView;

  public final TextInputEditText searchBox;

  public final TextInputLayout searchBoxLayout;

  public final MaterialToolbar toolbar;

  protected HomeViewModel mHomeViewModel;

  protected HomeDiscoverViewModel mHomeDiscoverViewModel;

  protected HomeActivityViewModel mHomeActivityViewModel;

  /**
   * Assigns each handed-in view as is; the subclass decides their order in its slot array, and
   * _localFieldCount tells the base class how many observable slots it will track.
   */
  protected FragmentHomeDiscoverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayoutBinding appBarLayout, CoordinatorLayout rootCoordinator,
      CircularProgressIndicator progressIndicator, RecyclerView recyclerView,
      TextInputEditText searchBox, TextInputLayout searchBoxLayout, MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.rootCoordinator = rootCoordinator;
    this.progressIndicator = progressIndicator;
    this.recyclerView = recyclerView;
    this.searchBox = searchBox;
    this.searchBoxLayout = searchBoxLayout;
    this.toolbar = toolbar;
  }

  public abstract void setHomeViewModel(HomeViewModel homeViewModel);

  public abstract void setHomeDiscoverViewModel(HomeDiscoverViewModel homeDiscoverViewModel);

  public abstract void setHomeActivityViewModel(HomeActivityViewModel homeActivityViewModel);

  public static FragmentHomeDiscoverBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which stays null unless the app installs one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentHomeDiscoverBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates that layout into root according to attachToRoot and builds the
    // binding over the result.
    return ViewDataBinding.<FragmentHomeDiscoverBinding>inflateInternal(inflater, R.layout.fragment_home_discover, root, attachToRoot, component);
  }
}
