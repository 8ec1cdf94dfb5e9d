/*
 * Holds the home screen's coordinator root and content frame, the binding of the included toolbar
 * layout, and bindable slots for an activity-level view model and a home view model. The static
 * inflate builds the concrete binding from fragment_home_new through
 * ViewDataBinding.inflateInternal. The abstract setters leave it to that subclass to decide how
 * each model reaches the views.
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

import com.ixrito.app.R;
import com.ixrito.app.ui.feature.home.HomeViewModel;
import com.ixrito.app.ui.feature.homeactivity.HomeActivityViewModel;

public abstract class HomeFragmentBinding3 extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final FrameLayout contentContainer;

  /**
   * This is a nested binding rather than a view, so the toolbar's views are reached through its
   * own fields instead of through this class.
   */
  @NonNull
  public final HomeToolbarBinding includedBar;

  @Bindable
  public HomeActivityViewModel activityViewModel;

  @Bindable
  public HomeViewModel homeViewModel;

  /**
   * The three references are resolved from the inflated layout before this runs and stay fixed in
   * final fields.
   */
  public HomeFragmentBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout rootLayout, FrameLayout contentContainer,
      HomeToolbarBinding includedBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.contentContainer = contentContainer;
    this.includedBar = includedBar;
  }

  public abstract void setActivityViewModel(@Nullable HomeActivityViewModel viewModel);

  public abstract void setHomeViewModel(@Nullable HomeViewModel viewModel);

  @NonNull
  public static HomeFragmentBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and forwards to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeFragmentBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeFragmentBinding3>inflateInternal(
        inflater, R.layout.fragment_home_new, root, attachToRoot, component);
  }
}
