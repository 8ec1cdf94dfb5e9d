/*
 * Declares the abstract data-binding holder for one action item: the constructor receives the
 * already-inflated button, icon and label views and keeps them in final fields, and a
 * CardViewModel is assigned through setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.ixrito.common.cardfragment.CardViewModel;

/**
 * Holds the button, icon and label of one action item, plus a CardViewModel variable. A
 * subclass implements setViewModel and the bindings.
 */
public abstract class ActionItemBinding extends ViewDataBinding {

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView label;

  @Bindable
  public CardViewModel mViewModel;

  /**
   * The base constructor takes the binding component, root view and local field count before the
   * three views are stored; the count sets how many observable fields the binding can watch.
   */
  public ActionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton button, AppCompatImageView icon, AppCompatTextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.icon = icon;
    this.label = label;
  }

  public abstract void setViewModel(@Nullable CardViewModel viewModel);
}
