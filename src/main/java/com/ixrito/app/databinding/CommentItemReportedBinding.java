/*
 * Holds typed references to the twelve views of a reported-comment row and to the row's current
 * CommentViewHolder. It has the same layout fields as CommentItemBinding plus a reportButton. A
 * subclass passes the located views to the constructor, which stores each final field once, and
 * implements setViewHolder to bind the holder's state; only the holder changes after construction.
 */
package com.ixrito.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.ShapeableRatioImageView;
import com.google.android.material.button.MaterialButton;
import com.ixrito.app.ui.feature.detail.CommentViewHolder;
import com.ixrito.common.widget.CircularImageView;
import com.ixrito.common.widget.EmojiTextView;

public abstract class CommentItemReportedBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton moreButton;

  @NonNull
  public final MaterialButton upvoteButton;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final CircularImageView badgeImage;

  @NonNull
  public final MaterialButton replyButton;

  @NonNull
  public final AppCompatImageView loadingIcon;

  /**
   * The only view this row type has beyond the plain comment row's.
   */
  @NonNull
  public final MaterialButton reportButton;

  @NonNull
  public final EmojiTextView bodyText;

  @NonNull
  public final ShapeableRatioImageView avatarImage;

  @NonNull
  public final EmojiTextView commentText;

  @NonNull
  public final MaterialButton downvoteButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Null until setViewHolder is called; subclasses read it when binding.
   */
  protected CommentViewHolder mViewHolder;

  /**
   * Here replyButton comes last and reportButton sits between nameText and bodyText, unlike the
   * field order, so callers must pass the views in exactly this sequence.
   */
  protected CommentItemReportedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton moreButton, MaterialButton upvoteButton, EmojiTextView commentText,
      ConstraintLayout rootLayout, ShapeableRatioImageView avatarImage, CircularImageView badgeImage,
      AppCompatTextView nameText, MaterialButton reportButton, EmojiTextView bodyText,
      AppCompatImageView loadingIcon, MaterialButton downvoteButton, MaterialButton replyButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moreButton = moreButton;
    this.upvoteButton = upvoteButton;
    this.nameText = nameText;
    this.badgeImage = badgeImage;
    this.replyButton = replyButton;
    this.loadingIcon = loadingIcon;
    this.reportButton = reportButton;
    this.bodyText = bodyText;
    this.avatarImage = avatarImage;
    this.commentText = commentText;
    this.downvoteButton = downvoteButton;
    this.rootLayout = rootLayout;
  }

  /**
   * Implementations are expected to store the holder and schedule a rebind; null is accepted.
   */
  public abstract void setViewHolder(@Nullable CommentViewHolder viewHolder);
}
