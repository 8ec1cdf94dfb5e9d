/*
 * Abstract base for the filter layout's binding: it holds the radio group and its container and
 * declares setters for a FilterViewModel and a click listener, which a concrete binding
 * implements.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import filterdialog.FilterViewModel;

public abstract class FilterBinding extends ViewDataBinding {
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final LinearLayout container;

  @Bindable
  public FilterViewModel mFilter;

  @Bindable
  public View.OnClickListener mClickListener;

  /**
   * The views arrive already resolved, and this base only stores them.
   */
  public FilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioGroup radioGroup, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioGroup = radioGroup;
    this.container = container;
  }

  public abstract void setFilter(@Nullable FilterViewModel filter);

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
