/*
 * Declares a data-binding holder for the card_row_admin_tag layout with three bindable variables,
 * a tag name, a row index and a RulesCardHolder item, each written through an abstract setter.
 * Both inflate methods create the row with no parent and without attaching it, so the caller adds
 * the root view itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.di.cardadmin.RulesCardHolder;

import com.ixrito.app.R;

public abstract class CardRowAdminTagBinding extends ViewDataBinding {
  @Bindable
  public String tagName;

  @Bindable
  public Integer rowIndex;

  @Bindable
  public RulesCardHolder tagItem;

  public CardRowAdminTagBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTagName(@Nullable String tagName);

  public abstract void setRowIndex(@Nullable Integer rowIndex);

  public abstract void setTagItem(@Nullable RulesCardHolder tagItem);

  @NonNull
  public static CardRowAdminTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardRowAdminTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the view is not attached and gets no layout params until the
    // caller adds it somewhere.
    return ViewDataBinding.inflateInternal(inflater, R.layout.card_row_admin_tag, null, false, component);
  }
}
