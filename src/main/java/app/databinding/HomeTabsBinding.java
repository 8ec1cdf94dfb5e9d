/*
 * Declares the abstract data-binding holder for the home tabs screen: it holds one ViewPager2 and
 * one bindable HomeTabsViewModel set through setViewModel, and inflate builds it from
 * R.layout.fragment_home_tabs.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ixrito.app.R;
import com.ixrito.app.ui.feature.home.tabs.HomeTabsViewModel;

public abstract class HomeTabsBinding extends ViewDataBinding {

  @NonNull
  public final ViewPager2 pager;

  @Bindable
  public HomeTabsViewModel mViewModel;

  public HomeTabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
  }

  public abstract void setViewModel(@Nullable HomeTabsViewModel viewModel);

  @NonNull
  public static HomeTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Casts the binding that inflateInternal creates for R.layout.fragment_home_tabs; with
    // attachToRoot false, root only supplies layout parameters.
    return (HomeTabsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_tabs, root, attachToRoot, component);
  }
}
