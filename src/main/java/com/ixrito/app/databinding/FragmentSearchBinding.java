/*
 * Declares the search screen's binding. It holds final references to the views of
 * R.layout.fragment_search that the layout exposes, plus the bindable SearchViewModel. Callers get
 * an instance through inflate, which hands the layout id to ViewDataBinding.inflateInternal. The
 * concrete subclass fills the view fields through the protected constructor and implements
 * setViewModel, which schedules a rebind instead of updating the views on the spot.
 */
package com.ixrito.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixrito.app.ui.binding.AppBarLayoutBinding;
import com.ixrito.app.ui.feature.search.SearchViewModel;
import com.ixrito.quotes.R;

public abstract class FragmentSearchBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayoutBinding appBarLayout;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final TextInputEditText searchInput;

  @NonNull
  public final TextInputLayout searchBoxLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @Bindable
  protected SearchViewModel mViewModel;

  /**
   * _localFieldCount sizes the table of observable slots the subclass watches. Each view argument
   * must be the matching instance found in the inflated hierarchy.
   */
  protected FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayoutBinding appBarLayout, CoordinatorLayout coordinator,
      HorizontalScrollView scrollView, ChipGroup chipGroup, TextInputEditText searchInput,
      TextInputLayout searchBoxLayout, MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.coordinator = coordinator;
    this.scrollView = scrollView;
    this.chipGroup = chipGroup;
    this.searchInput = searchInput;
    this.searchBoxLayout = searchBoxLayout;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable SearchViewModel viewModel);

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the process-wide default DataBindingComponent, which is null unless one was
    // installed with DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters, and the returned binding's
    // root view is not added to it.
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, root, attachToRoot, component);
  }
}
