/*
 * Holds the discover screen's views, including an included app bar binding, together with three
 * bindable view models. It inflates the fragment_home_discover layout into the binding the library
 * maps to it. Every view field is final and set once by the constructor, while the view models are
 * changed only through the abstract setters.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixrito.app.R;
import com.ixrito.app.ui.binding.AppBarLayoutBinding;
import com.ixrito.app.ui.feature.home.HomeViewModel;
import com.ixrito.app.ui.feature.home.discover.HomeDiscoverViewModel;
import com.ixrito.app.ui.feature.homeactivity.HomeActivityViewModel;

public abstract class HomeDiscoverBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayoutBinding appBar;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final CircularProgressIndicator indicator;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextInputEditText searchText;

  @NonNull
  public final TextInputLayout searchview;

  @NonNull
  public final MaterialToolbar toolBar;

  @Bindable
  public HomeViewModel mHomeViewModel;

  @Bindable
  public HomeDiscoverViewModel mDiscoverViewModel;

  @Bindable
  public HomeActivityViewModel mActivityViewModel;

  /**
   * The parameters follow field declaration order, so a subclass must pass the views in exactly
   * this sequence.
   */
  public HomeDiscoverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayoutBinding appBar, CoordinatorLayout coordinator,
      CircularProgressIndicator indicator, RecyclerView recyclerView, TextInputEditText searchText,
      TextInputLayout searchview, MaterialToolbar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.coordinator = coordinator;
    this.indicator = indicator;
    this.recyclerView = recyclerView;
    this.searchText = searchText;
    this.searchview = searchview;
    this.toolBar = toolBar;
  }

  /**
   * Each of the three setters accepts null for its view model.
   */
  public abstract void setHomeViewModel(@Nullable HomeViewModel viewModel);

  public abstract void setDiscoverViewModel(@Nullable HomeDiscoverViewModel viewModel);

  public abstract void setActivityViewModel(@Nullable HomeActivityViewModel viewModel);

  @NonNull
  public static HomeDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component to the four-argument overload. That component is
    // null unless one has been registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_home_discover and casts the binding that the library maps to that layout
    // to this type.
    return ViewDataBinding.<HomeDiscoverBinding>inflateInternal(inflater, R.layout.fragment_home_discover, root, attachToRoot, component);
  }
}
