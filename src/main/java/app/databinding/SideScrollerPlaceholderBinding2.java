/*
 * Declares the binding for a placeholder layout with one view and a bindable tint color that
 * subclasses apply. The static bind methods wrap an existing view from the
 * side_scroller_placeholder_hipster layout in this binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrito.app.R;

public abstract class SideScrollerPlaceholderBinding2 extends ViewDataBinding {
  @NonNull
  public final View placeholderView;

  @Bindable
  public Integer tintColor;

  public SideScrollerPlaceholderBinding2(Object _bindingComponent, View _root,
      int _localFieldCount, View placeholderView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.placeholderView = placeholderView;
  }

  public abstract void setTintColor(@Nullable Integer tintColor);

  public static SideScrollerPlaceholderBinding2 bind(@NonNull View view) {
    // Uses the app's default binding component, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SideScrollerPlaceholderBinding2 bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this type, so the view must belong to the
    // named layout.
    return (SideScrollerPlaceholderBinding2)ViewDataBinding.bind(component, view, R.layout.side_scroller_placeholder_hipster);
  }
}
