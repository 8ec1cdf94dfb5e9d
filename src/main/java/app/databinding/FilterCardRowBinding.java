/*
 * Pairs a Chip with two bindable slots for the card_row_hipster_filter layout: a filter group of
 * type OnHipsterClickListener.HipsterCardBinding and a filter of type OnHipsterClickListener. The
 * inflate overloads create the concrete binding through ViewDataBinding.inflateInternal. The
 * abstract setters leave it to that subclass to decide how each slot reaches the chip.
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
import app.nav.OnHipsterClickListener;

public abstract class FilterCardRowBinding extends ViewDataBinding {
  @NonNull
  public final Chip chip;

  @Bindable
  public OnHipsterClickListener.HipsterCardBinding filterGroup;

  @Bindable
  public OnHipsterClickListener filter;

  /**
   * The single view is resolved before this runs and kept final, so the chip reference is fixed
   * for the binding's lifetime.
   */
  public FilterCardRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Chip chip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chip = chip;
  }

  public abstract void setFilterGroup(@Nullable OnHipsterClickListener.HipsterCardBinding filterGroup);

  public abstract void setFilter(@Nullable OnHipsterClickListener filter);

  @NonNull
  public static FilterCardRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; the four-argument overload is deprecated, so this
    // is the one to call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FilterCardRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FilterCardRowBinding>inflateInternal(
        inflater, R.layout.card_row_hipster_filter, root, attachToRoot, component);
  }
}
