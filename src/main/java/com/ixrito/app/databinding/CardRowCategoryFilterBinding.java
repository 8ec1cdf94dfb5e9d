/*
 * Abstract binding for the category filter row, whose single bound view is a Chip. It keeps the
 * row's click listener and view holder as protected fields, which concrete setters fill before
 * requesting a rebind. The static inflate methods build an instance from
 * R.layout.card_row_category_filter through the data binding library's inflateInternal.
 */
package com.ixrito.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;
import com.ixrito.app.ui.feature.tag.details.CategoryViewHolder;
import com.ixrito.quotes.R;

public abstract class CardRowCategoryFilterBinding extends ViewDataBinding {
  public final Chip chip;

  protected CategoryViewHolder.OnClickListener mOnClickListener;

  protected CategoryViewHolder mViewHolder;

  protected CardRowCategoryFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Chip chip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chip = chip;
  }

  public abstract void setOnClickListener(CategoryViewHolder.OnClickListener onClickListener);

  public abstract void setViewHolder(CategoryViewHolder viewHolder);

  public static CardRowCategoryFilterBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the library's default binding component, so a caller that passes none gets the same
    // result as calling the four-argument overload with it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static CardRowCategoryFilterBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<CardRowCategoryFilterBinding>inflateInternal(inflater, R.layout.card_row_category_filter, root, attachToRoot, component);
  }
}
