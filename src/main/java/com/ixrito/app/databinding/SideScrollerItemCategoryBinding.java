/*
 * Declares the views and variables of the category chip item and the ways to inflate it. The Chip
 * is exposed as a final field. The holder and the home view model are bindable fields that
 * subclasses fill through the two abstract setters. Both inflate overloads end in inflateInternal
 * with the side_scroller_item_category layout, and the three-argument form supplies
 * DataBindingUtil's default component.
 */
package com.ixrito.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;
import com.ixrito.app.ui.feature.home.HomeViewModel;
import com.ixrito.common.category.CategoryListAdapter;
import com.ixrito.quotes.R;

public abstract class SideScrollerItemCategoryBinding extends ViewDataBinding {
  @NonNull
  public final Chip chip;

  @Bindable
  protected CategoryListAdapter.CategoryViewHolder mViewHolder;

  @Bindable
  protected HomeViewModel mViewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its observer slots from it.
   */
  protected SideScrollerItemCategoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Chip chip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chip = chip;
  }

  public abstract void setViewHolder(@Nullable CategoryListAdapter.CategoryViewHolder viewHolder);

  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @NonNull
  public static SideScrollerItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SideScrollerItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SideScrollerItemCategoryBinding>inflateInternal(inflater, R.layout.side_scroller_item_category, root, attachToRoot, component);
  }
}
