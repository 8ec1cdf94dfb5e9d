/*
 * Declares the tag screen's binding, with final references to the views of R.layout.fragment_tag.
 * One of them, tagHeader, is a nested FragmentTagHeaderBinding. The binding also has four bindable
 * variables: a toolbar menu-item listener, the tag header model, the home model and a
 * NavController. Each variable has an abstract setter for the concrete subclass, and only the
 * header model also has a getter. inflate hands the layout id to ViewDataBinding.inflateInternal.
 */
package com.ixrito.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.navigation.NavController;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.ChipGroup;
import com.ixrito.app.ui.binding.AppBarLayoutBinding;
import com.ixrito.app.ui.feature.homeactivity.HomeActivityViewModel;
import com.ixrito.app.ui.feature.tag.details.TagHeaderViewModel;
import com.ixrito.quotes.R;

public abstract class FragmentTagBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayoutBinding appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final HorizontalScrollView tagScrollView;

  @NonNull
  public final ChipGroup tagChips;

  /**
   * Typed as a binding class, FragmentTagHeaderBinding, rather than a View class.
   */
  @NonNull
  public final FragmentTagHeaderBinding tagHeader;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final CoordinatorLayout contentCoordinator;

  @NonNull
  public final MaterialToolbar toolbar;

  @Bindable
  protected Toolbar.OnMenuItemClickListener mMenuItemClickListener;

  @Bindable
  protected TagHeaderViewModel mTagHeaderViewModel;

  @Bindable
  protected HomeActivityViewModel mHomeViewModel;

  @Bindable
  protected NavController mNavController;

  /**
   * Nine view references are passed in the order of the field declarations. _localFieldCount sizes
   * the subclass's table of observable slots.
   */
  protected FragmentTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayoutBinding appBarLayout, CollapsingToolbarLayout collapsingToolbar,
      CoordinatorLayout coordinator, HorizontalScrollView tagScrollView, ChipGroup tagChips,
      FragmentTagHeaderBinding tagHeader, FrameLayout contentFrame,
      CoordinatorLayout contentCoordinator, MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinator = coordinator;
    this.tagScrollView = tagScrollView;
    this.tagChips = tagChips;
    this.tagHeader = tagHeader;
    this.contentFrame = contentFrame;
    this.contentCoordinator = contentCoordinator;
    this.toolbar = toolbar;
  }

  public abstract void setMenuItemClickListener(@Nullable Toolbar.OnMenuItemClickListener menuItemClickListener);

  public abstract void setTagHeaderViewModel(@Nullable TagHeaderViewModel tagHeaderViewModel);

  /**
   * Returns mTagHeaderViewModel as it stands; it is null until the subclass assigns it.
   */
  @Nullable
  public TagHeaderViewModel getTagHeaderViewModel() {
    return mTagHeaderViewModel;
  }

  public abstract void setHomeViewModel(@Nullable HomeActivityViewModel homeViewModel);

  public abstract void setNavController(@Nullable NavController navController);

  @NonNull
  public static FragmentTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless
    // DataBindingUtil.setDefaultComponent installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root supplies only layout parameters, and the new root view is not
    // added to it.
    return ViewDataBinding.<FragmentTagBinding>inflateInternal(inflater, R.layout.fragment_tag, root, attachToRoot, component);
  }
}
