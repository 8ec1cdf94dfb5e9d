/*
 * Declares the base binding for the editable tag chip: it holds the chip view and the listener,
 * name, label and id variables, with abstract setters that the concrete binding implements.
 */
package com.ixrito.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixrito.app.ui.feature.admin.tag.OnTagClick;
import com.ixrito.common.widget.Chip;

public abstract class DetailItemEditTagBinding extends ViewDataBinding {

  @NonNull
  public final Chip chip;

  protected OnTagClick mTagClickListener;

  protected String mTagName;

  protected String mTagLabel;

  protected Integer mTagId;

  /**
   * The concrete binding supplies the chip found in the layout and its local field count.
   */
  protected DetailItemEditTagBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final Chip chip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chip = chip;
  }

  public abstract void setTagClickListener(@Nullable final OnTagClick tagClickListener);

  public abstract void setTagName(@Nullable final String tagName);

  public abstract void setTagLabel(@Nullable final String tagLabel);

  public abstract void setTagId(@Nullable final Integer tagId);
}
