/*
 * Declares the four views and six bindable values of the rules_content layout, plus the static
 * inflate methods that build a binding for it. The views are handed in once by the constructor and
 * kept as final fields. The abstract setters let callers supply content, item, the LiveData and
 * the display values before a rebind reads them from the protected fields.
 */
package com.ixrito.app.databinding;

import android.text.Spanned;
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
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.ixrito.app.core.rc.model.RulesContentItem;
import com.ixrito.app.ui.feature.rules.RulesViewHolder;
import com.ixrito.quotes.R;

public abstract class RulesContentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton iconButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatTextView descriptionView;

  @Bindable
  protected RulesViewHolder.Content content;

  @Bindable
  protected RulesContentItem item;

  /**
   * Untyped MutableLiveData. The implementation treats its value as a Boolean, casting it when
   * read and storing boxed booleans into it.
   */
  @Bindable
  protected MutableLiveData checkedLiveData;

  @Bindable
  protected Spanned title;

  @Bindable
  protected Spanned description;

  /**
   * Nullable. Where it is unboxed, a null value counts as unchecked.
   */
  @Bindable
  protected Boolean checked;

  /**
   * _localFieldCount tells the base class how many observable slots to track. The view arguments
   * must already have been found in the inflated layout.
   */
  protected RulesContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton iconButton, ConstraintLayout rootLayout, AppCompatTextView titleView,
      AppCompatTextView descriptionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconButton = iconButton;
    this.rootLayout = rootLayout;
    this.titleView = titleView;
    this.descriptionView = descriptionView;
  }

  public abstract void setContent(@Nullable RulesViewHolder.Content content);

  public abstract void setItem(@Nullable RulesContentItem item);

  public abstract void setCheckedLiveData(@Nullable MutableLiveData checkedLiveData);

  public abstract void setTitle(@Nullable Spanned title);

  public abstract void setDescription(@Nullable Spanned description);

  public abstract void setChecked(@Nullable Boolean checked);

  @NonNull
  public static RulesContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, so callers with no custom component need only
    // this overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RulesContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.rules_content and returns the binding created for it. It
    // attaches the view to root only when attachToRoot is true.
    return ViewDataBinding.<RulesContentBinding>inflateInternal(inflater, R.layout.rules_content, root, attachToRoot, component);
  }
}
