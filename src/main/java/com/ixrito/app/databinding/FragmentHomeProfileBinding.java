/*
 * Abstract binding for the fragment_home_profile layout. It exposes the app bar, collapsing
 * toolbar, root coordinator, two frame placeholders and tab layout as final fields, and holds
 * references to three view models. The concrete class binds app bar state and tab mode from those
 * models. The static inflate methods create it from the layout resource, the three-argument one
 * using DataBindingUtil's default component.
 */
package com.ixrito.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.ixrito.app.ui.binding.AppBarLayoutBinding;
import com.ixrito.app.ui.feature.home.HomeViewModel;
import com.ixrito.app.ui.feature.home.profile.HomeProfileViewModel;
import com.ixrito.app.ui.feature.homeactivity.HomeActivityViewModel;
import com.ixrito.quotes.R;

public abstract class FragmentHomeProfileBinding extends ViewDataBinding {
  protected HomeViewModel mHomeViewModel;

  protected HomeProfileViewModel mHomeProfileViewModel;

  protected HomeActivityViewModel mHomeActivityViewModel;

  /**
   * App bar whose state the concrete class keeps in step both ways with the home model.
   */
  public final AppBarLayoutBinding appBarLayoutBinding;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final CoordinatorLayout coordinatorLayout;

  /**
   * Bound at setup, which calls setActive on it with true.
   */
  public final FrameLayout topPlaceholder;

  /**
   * Found by id and not written by the concrete binding.
   */
  public final FrameLayout contentPlaceholder;

  /**
   * Its tab mode follows the profile model's tabMode LiveData.
   */
  public final TabLayout tabLayout;

  protected FragmentHomeProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayoutBinding appBarLayoutBinding, CollapsingToolbarLayout collapsingToolbar,
      CoordinatorLayout coordinatorLayout, FrameLayout topPlaceholder,
      FrameLayout contentPlaceholder, TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayoutBinding = appBarLayoutBinding;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.topPlaceholder = topPlaceholder;
    this.contentPlaceholder = contentPlaceholder;
    this.tabLayout = tabLayout;
  }

  public abstract void setHomeViewModel(HomeViewModel homeViewModel);

  public abstract void setHomeProfileViewModel(HomeProfileViewModel homeProfileViewModel);

  public abstract void setHomeActivityViewModel(HomeActivityViewModel homeActivityViewModel);

  public static FragmentHomeProfileBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates fragment_home_profile through inflateInternal with the given component, typed as this
   * abstract binding.
   */
  public static FragmentHomeProfileBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentHomeProfileBinding>inflateInternal(inflater, R.layout.fragment_home_profile, root, attachToRoot, component);
  }
}
