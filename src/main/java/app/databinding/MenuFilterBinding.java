/*
 * Declares the abstract binding for the menu_filter layout, holding its button and a bindable
 * FilterViewModel that a subclass sets through setViewModel. The two bind overloads attach it to
 * an existing view, the first using the default binding component.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.ixrito.app.R;
import app.ui.filter.FilterViewModel;

public abstract class MenuFilterBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton button;

  @Bindable
  public FilterViewModel mViewModel;

  public MenuFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }

  public abstract void setViewModel(@Nullable FilterViewModel viewModel);

  @NonNull
  public static MenuFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MenuFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for menu_filter on the given view and casts the result to this type.
    return (MenuFilterBinding) bind(component, view, R.layout.menu_filter);
  }
}
