/*
 * Declares the placeholder view and its bindable color for the side_scroller_placeholder_category
 * layout. Both bind methods attach to an already inflated view, and the one-argument form supplies
 * DataBindingUtil's default component before the result is cast to this type.
 */
package com.ixrito.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrito.quotes.R;

public abstract class SideScrollerPlaceholderCategoryBinding extends ViewDataBinding {
  @NonNull
  public final View placeholder;

  @Bindable
  protected Integer mColor;

  protected SideScrollerPlaceholderCategoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View placeholder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.placeholder = placeholder;
  }

  public abstract void setColor(@Nullable Integer color);

  public static SideScrollerPlaceholderCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static SideScrollerPlaceholderCategoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SideScrollerPlaceholderCategoryBinding)bind(component, view, R.layout.side_scroller_placeholder_category);
  }
}
