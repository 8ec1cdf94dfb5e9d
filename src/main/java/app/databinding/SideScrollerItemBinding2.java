/*
 * Binds one side-scroller entry, a Chip, with two slots: an item of type
 * HipsterAdapter.HipsterViewHolder and a HomeViewModel. Inflation goes through
 * ViewDataBinding.inflateInternal with side_scroller_item_hipster. The abstract setters leave it
 * to the concrete subclass to decide how both values reach the chip.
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
import com.ixrito.app.ui.feature.home.HomeViewModel;
import app.feature.hipster.HipsterAdapter;

public abstract class SideScrollerItemBinding2 extends ViewDataBinding {
  @NonNull
  public final Chip chip;

  /**
   * The item slot is typed as the adapter's view holder, not as a model class.
   */
  @Bindable
  public HipsterAdapter.HipsterViewHolder item;

  @Bindable
  public HomeViewModel homeViewModel;

  public SideScrollerItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      Chip chip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chip = chip;
  }

  public abstract void setItem(@Nullable HipsterAdapter.HipsterViewHolder item);

  public abstract void setHomeViewModel(@Nullable HomeViewModel viewModel);

  @NonNull
  public static SideScrollerItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and forwards to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SideScrollerItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SideScrollerItemBinding2>inflateInternal(
        inflater, R.layout.side_scroller_item_hipster, root, attachToRoot, component);
  }
}
