/*
 * Abstract binding for the menu_tag_subscribe layout: it exposes the subscribe button and a
 * TagHeaderViewModel variable, and the static bind methods attach it to an already inflated view.
 */
package com.ixrito.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.ixrito.app.ui.feature.tag.details.TagHeaderViewModel;
import com.ixrito.quotes.R;

public abstract class MenuTagSubscribeBinding extends ViewDataBinding {
  public final MaterialButton subscribeButton;

  protected TagHeaderViewModel mViewModel;

  protected MenuTagSubscribeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton subscribeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subscribeButton = subscribeButton;
  }

  public abstract void setViewModel(TagHeaderViewModel viewModel);

  public static MenuTagSubscribeBinding bind(View view) {
    // Uses the process-wide default DataBindingComponent.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static MenuTagSubscribeBinding bind(View view, Object component) {
    // The cast relies on R.layout.menu_tag_subscribe resolving to this binding type.
    return (MenuTagSubscribeBinding)bind(component, view, R.layout.menu_tag_subscribe);
  }
}
