/*
 * Abstract binding for the fragment_home_tabs layout. It exposes its ViewPager2 as a final field
 * and holds a tabs view-model reference that the concrete subclass sets through
 * setHomeTabsViewModel.
 */
package com.ixrito.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ixrito.common.tabsfragment.HomeTabsViewModel;
import com.ixrito.quotes.R;

public abstract class FragmentHomeTabsBinding extends ViewDataBinding {
  protected HomeTabsViewModel mHomeTabsViewModel;

  public final ViewPager2 viewPager;

  protected FragmentHomeTabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
  }

  public abstract void setHomeTabsViewModel(HomeTabsViewModel homeTabsViewModel);

  /**
   * Uses DataBindingUtil's default component; the four-argument form passes the given component on
   * to inflateInternal with the fragment_home_tabs layout id.
   */
  public static FragmentHomeTabsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentHomeTabsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentHomeTabsBinding>inflateInternal(inflater, R.layout.fragment_home_tabs, root, attachToRoot, component);
  }
}
