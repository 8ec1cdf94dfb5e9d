/*
 * Declares the views of the GIF snackbar layout, a button and a preview image, plus the bindable
 * DetailViewHolder that subclasses set through setViewHolder. The constructor only stores the two
 * views after handing the field count to ViewDataBinding.
 */
package com.ixrito.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.ixrito.app.ui.feature.detail.DetailViewHolder;
import com.ixrito.common.widget.PreviewImageView;

public abstract class SnackbarGifBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton button;

  @NonNull
  public final PreviewImageView preview;

  @Bindable
  protected DetailViewHolder mViewHolder;

  protected SnackbarGifBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton button, PreviewImageView preview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.preview = preview;
  }

  public abstract void setViewHolder(@Nullable DetailViewHolder viewHolder);
}
