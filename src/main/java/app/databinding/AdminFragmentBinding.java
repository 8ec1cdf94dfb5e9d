/*
 * Holds typed references to the admin screen's views (a root constraint layout with a guideline, a
 * navigation rail, a content frame and a toolbar) plus a bindable AdminViewModel slot. The static
 * inflate methods build the concrete binding from fragment_admin through
 * ViewDataBinding.inflateInternal. The abstract setViewModel leaves it to that subclass to decide
 * how the model reaches the views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.navigationrail.NavigationRailView;
import com.ixrito.app.R;
import com.ixrito.app.ui.feature.admin.AdminViewModel;

public abstract class AdminFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final NavigationRailView navigationRail;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final MaterialToolbar toolbar;

  @Bindable
  public AdminViewModel viewModel;

  /**
   * Each view arrives already resolved from the inflated layout and is kept in a final field, so
   * the references never change for the binding's lifetime; _localFieldCount goes to the base
   * class, which sizes its observer slots from it.
   */
  public AdminFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, Guideline guideline, NavigationRailView navigationRail,
      FrameLayout contentContainer, MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.guideline = guideline;
    this.navigationRail = navigationRail;
    this.contentContainer = contentContainer;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable AdminViewModel viewModel);

  @NonNull
  public static AdminFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and forwards to the deprecated overload, so
    // callers need not pass a component themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdminFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding attached to it; with
    // attachToRoot true the inflated view is also added to root.
    return ViewDataBinding.<AdminFragmentBinding>inflateInternal(
        inflater, R.layout.fragment_admin, root, attachToRoot, component);
  }
}
