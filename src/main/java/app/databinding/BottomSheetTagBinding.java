/*
 * Declares the bindable state of the bottom_sheet_tag_cb layout: a title, a count, a selected flag
 * and a FilterViewModel. Each is held in an @Bindable field and set through an abstract setter
 * that a concrete subclass implements. The static inflate helpers build the view tree and return
 * it typed as this class.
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
import filterdialog.FilterViewModel;

public abstract class BottomSheetTagBinding extends ViewDataBinding {
  @Bindable
  public String mTitle;

  @Bindable
  public Integer mCount;

  @Bindable
  public Boolean mSelected;

  @Bindable
  public FilterViewModel mTag;

  public BottomSheetTagBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setCount(@Nullable Integer count);

  public abstract void setSelected(@Nullable Boolean selected);

  public abstract void setTag(@Nullable FilterViewModel tag);

  @NonNull
  public static BottomSheetTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, which is null when none has been set.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetTagBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding registered for it. The cast
    // throws ClassCastException if that binding is not a BottomSheetTagBinding.
    return (BottomSheetTagBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_tag_cb, root, attachToRoot, component);
  }
}
