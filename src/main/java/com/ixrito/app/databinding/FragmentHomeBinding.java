/*
 * Exposes the views of R.layout.fragment_home as final fields and holds two view models for the
 * layout's expressions. A subclass decides how assigning a model turns into view updates. The
 * static inflate methods are the entry point: they inflate the layout and return the concrete
 * binding, whose constructor hands the located views up to this class.
 */
package com.ixrito.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.ixrito.app.ui.feature.home.HomeViewModel;
import com.ixrito.app.ui.feature.homeactivity.HomeActivityViewModel;
import com.ixrito.common.widget.NoBoldBottomNavigationView;
import com.ixrito.quotes.R;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  public final CoordinatorLayout rootCoordinator;

  public final ExtendedFloatingActionButton extendedFab;

  public final NoBoldBottomNavigationView bottomNavigation;

  public final FrameLayout navHomePlaceholder;

  public final CoordinatorLayout contentCoordinator;

  protected HomeActivityViewModel mHomeActivityViewModel;

  protected HomeViewModel mHomeViewModel;

  /**
   * Stores the views it is given without checking them; _localFieldCount is passed to the base
   * class as the number of observable slots the subclass will watch.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout rootCoordinator, ExtendedFloatingActionButton extendedFab,
      NoBoldBottomNavigationView bottomNavigation, FrameLayout navHomePlaceholder,
      CoordinatorLayout contentCoordinator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootCoordinator = rootCoordinator;
    this.extendedFab = extendedFab;
    this.bottomNavigation = bottomNavigation;
    this.navHomePlaceholder = navHomePlaceholder;
    this.contentCoordinator = contentCoordinator;
  }

  public abstract void setHomeActivityViewModel(HomeActivityViewModel homeActivityViewModel);

  public abstract void setHomeViewModel(HomeViewModel homeViewModel);

  public static FragmentHomeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Falls back to the app-wide default binding component when the caller supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentHomeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }
}
