/*
 * Abstract binding for the fragment_home_popular layout. It exposes the root coordinator, a
 * placeholder frame and a nested toolbar binding as final fields. It holds references to the home
 * and activity view models, and the static inflate methods create instances. A concrete subclass
 * implements the two setters, which pass the view models down to the toolbar binding.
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

public abstract class FragmentHomePopularBinding extends ViewDataBinding {
  protected HomeViewModel mHomeViewModel;

  protected HomeActivityViewModel mHomeActivityViewModel;

  public final CoordinatorLayout coordinatorLayout;

  public final FrameLayout placeholderCardNew;

  /**
   * Binding of the included toolbar layout; the concrete class forwards view models, invalidation
   * and the lifecycle owner to it.
   */
  public final FragmentHomePopularToolbarBinding toolbarBinding;

  protected FragmentHomePopularBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout coordinatorLayout, FrameLayout placeholderCardNew,
      FragmentHomePopularToolbarBinding toolbarBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.placeholderCardNew = placeholderCardNew;
    this.toolbarBinding = toolbarBinding;
  }

  public abstract void setHomeActivityViewModel(HomeActivityViewModel homeActivityViewModel);

  public abstract void setHomeViewModel(HomeViewModel homeViewModel);

  public static FragmentHomePopularBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The three-argument form passes DataBindingUtil's default component here; both forms end in
   * inflateInternal with the fragment_home_popular layout id.
   */
  public static FragmentHomePopularBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentHomePopularBinding>inflateInternal(inflater, R.layout.fragment_home_popular, root, attachToRoot, component);
  }
}
