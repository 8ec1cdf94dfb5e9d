/*
 * Typed holder for a layout with one text label and two bindable variables, a click listener and a
 * string, whose abstract setters the subclass implements.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemTextBinding extends ViewDataBinding {
  @Bindable
  public View.OnClickListener mClickListener;

  @Bindable
  public String mText;

  @NonNull
  public final AppCompatTextView label;

  /**
   * Only the label is stored here; the component, root and field count go to ViewDataBinding.
   */
  public ItemTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  public abstract void setText(@Nullable String text);
}
