/*
 * Declares the placeholder view and its bindable color for the side_scroller_placeholder layout.
 * The two bind methods attach a binding to a view that is already inflated rather than inflating
 * one. The one-argument form uses DataBindingUtil's default component, and the result is cast to
 * this type.
 */
package com.ixrito.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrito.quotes.R;

public abstract class SideScrollerPlaceholderBinding extends ViewDataBinding {
  @NonNull
  public final View placeholder;

  @Bindable
  protected Integer mColor;

  protected SideScrollerPlaceholderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View placeholder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.placeholder = placeholder;
  }

  public abstract void setColor(@Nullable Integer color);

  public static SideScrollerPlaceholderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static SideScrollerPlaceholderBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SideScrollerPlaceholderBinding)bind(component, view, R.layout.side_scroller_placeholder);
  }
}
