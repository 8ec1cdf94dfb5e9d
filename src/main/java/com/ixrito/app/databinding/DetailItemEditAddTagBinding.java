/*
 * Declares the base binding for the add-tag chip layout. It holds the chip view and the tag
 * variables, leaves the setters to the concrete binding, and offers inflate helpers that build it
 * from the detail_item_edit_add_tag layout.
 */
package com.ixrito.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrito.app.ui.feature.admin.tag.OnTagClick;
import com.ixrito.common.widget.Chip;
import com.ixrito.quotes.R;

public abstract class DetailItemEditAddTagBinding extends ViewDataBinding {

  @NonNull
  public final Chip chip;

  protected Integer mTagPosition;

  protected OnTagClick mTagClickListener;

  protected String mTagName;

  protected String mTagLabel;

  protected Integer mTagId;

  /**
   * The local field count is passed to ViewDataBinding, which sizes its table of observed fields
   * from it.
   */
  protected DetailItemEditAddTagBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final Chip chip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chip = chip;
  }

  public abstract void setTagClickListener(@Nullable final OnTagClick tagClickListener);

  public abstract void setTagLabel(@Nullable final String tagLabel);

  public abstract void setTagId(@Nullable final Integer tagId);

  @NonNull
  public static DetailItemEditAddTagBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, which is null unless the app has set
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DetailItemEditAddTagBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    // inflateInternal inflates the layout and returns the binding tied to its root view;
    // attachToRoot has the usual LayoutInflater meaning.
    return ViewDataBinding.<DetailItemEditAddTagBinding>inflateInternal(inflater, R.layout.detail_item_edit_add_tag, root, attachToRoot, component);
  }
}
