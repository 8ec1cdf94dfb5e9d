/*
 * Abstract binding for the menu_filter layout: it exposes the filter button and a
 * FilterChipViewModel variable, and the static bind methods attach it to an already inflated view.
 * It passes the button up to app.databinding.MenuFilterBinding while also keeping its own
 * filterButton field.
 */
package com.ixrito.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.ixrito.app.base.FilterChipViewModel;
import com.ixrito.quotes.R;

public abstract class MenuFilterBinding extends app.databinding.MenuFilterBinding {
  public final MaterialButton filterButton;

  protected FilterChipViewModel mViewModel;

  protected MenuFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton filterButton) {
    super(_bindingComponent, _root, _localFieldCount, filterButton);
    this.filterButton = filterButton;
  }

  public abstract void setViewModel(FilterChipViewModel viewModel);

  public static MenuFilterBinding bind(View view) {
    // Uses the process-wide default DataBindingComponent.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static MenuFilterBinding bind(View view, Object component) {
    // The cast relies on R.layout.menu_filter resolving to this binding type.
    return (MenuFilterBinding)bind(component, view, R.layout.menu_filter);
  }
}
