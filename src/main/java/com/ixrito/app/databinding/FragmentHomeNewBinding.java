/*
 * Exposes the root coordinator, a placeholder card and the binding of an included toolbar layout
 * for R.layout.fragment_home_new, plus slots for two view models. The static inflate methods build
 * the concrete subclass, which forwards the view models into the toolbar binding.
 */
package com.ixrito.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrito.app.ui.feature.home.HomeViewModel;
import com.ixrito.app.ui.feature.homeactivity.HomeActivityViewModel;
import com.ixrito.quotes.R;

public abstract class FragmentHomeNewBinding extends ViewDataBinding {
  public final CoordinatorLayout rootCoordinator;

  public final FrameLayout placeholderCard;

  /**
   * A nested binding rather than a view: it owns the included toolbar's views and receives the
   * models passed down by the subclass.
   */
  public final FragmentHomeToolbarBinding toolbarBinding;

  protected HomeActivityViewModel mHomeActivityViewModel;

  protected HomeViewModel mHomeViewModel;

  protected FragmentHomeNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout rootCoordinator, FrameLayout placeholderCard,
      FragmentHomeToolbarBinding toolbarBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootCoordinator = rootCoordinator;
    this.placeholderCard = placeholderCard;
    this.toolbarBinding = toolbarBinding;
  }

  public abstract void setHomeActivityViewModel(HomeActivityViewModel homeActivityViewModel);

  public abstract void setHomeViewModel(HomeViewModel homeViewModel);

  public static FragmentHomeNewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentHomeNewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates R.layout.fragment_home_new and returns the binding built for it.
    return ViewDataBinding.<FragmentHomeNewBinding>inflateInternal(inflater, R.layout.fragment_home_new, root, attachToRoot, component);
  }
}
