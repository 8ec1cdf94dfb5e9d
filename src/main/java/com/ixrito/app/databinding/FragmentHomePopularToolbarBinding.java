/*
 * Abstract binding for the included popular toolbar layout. It holds the home and activity
 * view-model references and exposes the app bar, logo button, collapsing toolbar and tab strip as
 * final fields. The parent popular binding drives it only through the two abstract setters.
 */
package com.ixrito.app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.ixrito.app.ui.binding.AppBarLayoutBinding;
import com.ixrito.app.ui.feature.home.HomeViewModel;
import com.ixrito.app.ui.feature.homeactivity.HomeActivityViewModel;

public abstract class FragmentHomePopularToolbarBinding extends ViewDataBinding {
  protected HomeViewModel mHomeViewModel;

  protected HomeActivityViewModel mHomeActivityViewModel;

  /**
   * Typed as the app's AppBarLayoutBinding, through which the concrete class reads and sets the
   * app bar state.
   */
  public final AppBarLayoutBinding appBarLayoutBinding;

  public final AppCompatImageButton logoButton;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final TabLayout slidingTabs;

  protected FragmentHomePopularToolbarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayoutBinding appBarLayoutBinding,
      AppCompatImageButton logoButton, CollapsingToolbarLayout collapsingToolbar,
      TabLayout slidingTabs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayoutBinding = appBarLayoutBinding;
    this.logoButton = logoButton;
    this.collapsingToolbar = collapsingToolbar;
    this.slidingTabs = slidingTabs;
  }

  public abstract void setHomeActivityViewModel(HomeActivityViewModel homeActivityViewModel);

  public abstract void setHomeViewModel(HomeViewModel homeViewModel);
}
