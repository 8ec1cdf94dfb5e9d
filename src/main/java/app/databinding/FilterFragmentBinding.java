/*
 * Abstract base for the filter fragment layout's binding. It holds the layout's views, passed in
 * by a concrete subclass constructor, and two bindable variables whose setters the subclasses
 * implement. The static inflate methods inflate fragment_filter and return the binding the data
 * binding library creates for that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.navigation.NavController;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.ixrito.app.R;
import com.ixrito.app.ui.binding.AppBarLayoutBinding;
import com.ixrito.app.ui.feature.filter.FilterHeaderViewModel;

public abstract class FilterFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayoutBinding appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * contentScroll is the binding of an included layout, not a view.
   */
  @NonNull
  public final FilterHeaderBinding contentScroll;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final CoordinatorLayout rootCoordinator;

  @NonNull
  public final MaterialToolbar toolbar;

  @Bindable
  public NavController navController;

  @Bindable
  public FilterHeaderViewModel headerViewModel;

  public FilterFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayoutBinding appBarLayout, CollapsingToolbarLayout toolbarLayout,
      CoordinatorLayout coordinator, FilterHeaderBinding contentScroll, FrameLayout container,
      CoordinatorLayout rootCoordinator, MaterialToolbar toolbar) {
    // _localFieldCount tells the base class how many observable fields the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.toolbarLayout = toolbarLayout;
    this.coordinator = coordinator;
    this.contentScroll = contentScroll;
    this.container = container;
    this.rootCoordinator = rootCoordinator;
    this.toolbar = toolbar;
  }

  public abstract void setNavController(@Nullable NavController navController);

  public abstract void setHeaderViewModel(@Nullable FilterHeaderViewModel headerViewModel);

  @NonNull
  public static FilterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component is currently set as the default on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_filter and returns its binding cast to this type. root and
    // attachToRoot work as they do for LayoutInflater.inflate.
    return ViewDataBinding.<FilterFragmentBinding>inflateInternal(inflater, R.layout.fragment_filter, root, attachToRoot, component);
  }
}
