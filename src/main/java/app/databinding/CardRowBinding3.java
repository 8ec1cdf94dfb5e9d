/*
 * Binds one card row from the card_row_hipster layout. The row exposes a single chip and holds a
 * card item and its click listener as bindable variables. Callers get an instance through inflate
 * and then set the item and the listener through the abstract setters.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;
import com.ixrito.app.R;
import app.nav.HipsterCardBinding;

public abstract class CardRowBinding3 extends ViewDataBinding {
  @NonNull
  public final Chip chip;

  @Bindable
  public HipsterCardBinding mItem;

  @Bindable
  public HipsterCardBinding.OnHipsterClickListener mItemListener;

  public CardRowBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      Chip chip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chip = chip;
  }

  public abstract void setItem(@Nullable HipsterCardBinding item);

  public abstract void setItemListener(@Nullable HipsterCardBinding.OnHipsterClickListener itemListener);

  @NonNull
  public static CardRowBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes DataBindingUtil's default component to the four-argument overload. That component is
    // null unless one has been registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardRowBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates card_row_hipster, casts the binding that the library maps to that
    // layout to this type, and passes attachToRoot straight to the inflater.
    return ViewDataBinding.<CardRowBinding3>inflateInternal(inflater, R.layout.card_row_hipster, root, attachToRoot, component);
  }
}
