/*
 * Binds a single chip, the common widget Chip rather than the Material one, for
 * detail_item_edit_add_tag. It has bindable max and min counts, a hint, a label and a
 * ChipActionHandler tag. Inflation goes through ViewDataBinding.inflateInternal, and the concrete
 * subclass implements the abstract setters.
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

import com.ixrito.app.R;
import com.ixrito.common.widget.Chip;
import tagedit.ChipActionHandler;

public abstract class TagEditBinding extends ViewDataBinding {
  @NonNull
  public final Chip chip;

  /**
   * The counts are boxed Integers, so null is a possible value distinct from zero.
   */
  @Bindable
  public Integer maxCount;

  @Bindable
  public Integer minCount;

  @Bindable
  public String hint;

  @Bindable
  public String label;

  @Bindable
  public ChipActionHandler tag;

  public TagEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Chip chip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chip = chip;
  }

  /**
   * Abstract setters are declared here only for maxCount, hint and tag; minCount and label have no
   * setter in this class.
   */
  public abstract void setMaxCount(@Nullable Integer maxCount);

  /**
   * Hint
   */
  public abstract void setHint(@Nullable String hint);

  /**
   * Tag
   */
  public abstract void setTag(@Nullable ChipActionHandler tag);

  @NonNull
  public static TagEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and forwards to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TagEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TagEditBinding>inflateInternal(
        inflater, R.layout.detail_item_edit_add_tag, root, attachToRoot, component);
  }
}
