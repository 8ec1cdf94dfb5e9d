/*
 * Declares the root layout, title view and body view of the rules_header layout, the single item
 * variable, and the static inflate methods that create the binding. The implementation fills both
 * text views from the item.
 */
package com.ixrito.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrito.app.core.rc.model.RulesHeaderItem;
import com.ixrito.quotes.R;

public abstract class RulesHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatTextView bodyView;

  @Bindable
  protected RulesHeaderItem item;

  /**
   * The three views are stored as final fields. The local field count tells the base class how
   * many observables to track.
   */
  protected RulesHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, AppCompatTextView titleView, AppCompatTextView bodyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleView = titleView;
    this.bodyView = bodyView;
  }

  public abstract void setItem(@Nullable RulesHeaderItem item);

  @NonNull
  public static RulesHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component to the full overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RulesHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.rules_header and returns its binding, attaching to root
    // only when attachToRoot is true.
    return ViewDataBinding.<RulesHeaderBinding>inflateInternal(inflater, R.layout.rules_header, root, attachToRoot, component);
  }
}
