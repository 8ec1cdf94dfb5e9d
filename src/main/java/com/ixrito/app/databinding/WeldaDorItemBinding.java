/*
 * Declares the nine views of one rating row and a single bindable WeldaDorViewHolder that feeds
 * them. WeldaDorItemBindingImpl implements the setter and turns the holder's values into view
 * updates.
 */
package com.ixrito.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.ixrito.app.ui.feature.admin.rating.WeldaDorViewHolder;
import com.ixrito.common.widget.EmojiTextView;
import com.ixrito.common.widget.RatingBarSvg;

public abstract class WeldaDorItemBinding extends ViewDataBinding {
  @NonNull
  public final EmojiTextView commentText;

  @NonNull
  public final EmojiTextView deviceText;

  @NonNull
  public final AppCompatImageView deviceIcon;

  @NonNull
  public final MaterialButton detailsButton;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RatingBarSvg ratingBar;

  @NonNull
  public final EmojiTextView subtitleText;

  @NonNull
  public final EmojiTextView timestampText;

  /**
   * This is the only data source for the row's views, and it stays null until setViewHolder stores
   * a holder.
   */
  @Bindable
  protected WeldaDorViewHolder mViewHolder;

  /**
   * The arguments come in a different order from the fields (subtitleText first, timestampText
   * last) and are stored by name, so callers must follow this parameter list.
   */
  protected WeldaDorItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmojiTextView subtitleText, MaterialButton detailsButton, EmojiTextView commentText,
      ConstraintLayout rootLayout, EmojiTextView deviceText, AppCompatImageView deviceIcon,
      AppCompatTextView nameText, RatingBarSvg ratingBar, EmojiTextView timestampText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentText = commentText;
    this.deviceText = deviceText;
    this.deviceIcon = deviceIcon;
    this.detailsButton = detailsButton;
    this.nameText = nameText;
    this.rootLayout = rootLayout;
    this.ratingBar = ratingBar;
    this.subtitleText = subtitleText;
    this.timestampText = timestampText;
  }

  /**
   * The implementation stores the holder and schedules a rebind of every view.
   */
  public abstract void setViewHolder(@Nullable WeldaDorViewHolder viewHolder);
}
