/*
 * Declares the abstract binding for the menu_tag_subscribe layout. It holds the subscribe button
 * and a bindable TagHeaderViewModel, leaves setViewModel to a subclass, and attaches a binding to
 * an already created view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.ixrito.app.R;
import com.ixrito.app.ui.feature.tag.TagHeaderViewModel;

public abstract class TagSubscribeBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton subscribeButton;

  @Bindable
  public TagHeaderViewModel mViewModel;

  public TagSubscribeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton subscribeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subscribeButton = subscribeButton;
  }

  public abstract void setViewModel(@Nullable TagHeaderViewModel viewModel);

  /**
   * Despite the name, both overloads bind an existing view rather than inflating one. The
   * one-argument form uses the default DataBindingComponent and casts the result of bind for
   * layout menu_tag_subscribe.
   */
  public static TagSubscribeBinding inflate(@NonNull View view) {
    return inflate(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TagSubscribeBinding inflate(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (TagSubscribeBinding)bind(bindingComponent, view, R.layout.menu_tag_subscribe);
  }
}
