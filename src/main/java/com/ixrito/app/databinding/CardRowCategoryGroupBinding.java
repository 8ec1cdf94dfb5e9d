/*
 * Abstract binding for the category group row, holding a single LinearLayout named container and
 * declaring no bound variables. The static inflate methods create an instance from
 * R.layout.card_row_category_group, and the shorter one uses the library's default binding
 * component.
 */
package com.ixrito.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrito.quotes.R;

public abstract class CardRowCategoryGroupBinding extends ViewDataBinding {
  public final LinearLayout container;

  protected CardRowCategoryGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container) {
    // The local field count comes from the subclass; the implementation in this document passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  public static CardRowCategoryGroupBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static CardRowCategoryGroupBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<CardRowCategoryGroupBinding>inflateInternal(inflater, R.layout.card_row_category_group, root, attachToRoot, component);
  }
}
