/*
 * Exposes the profile detail layout's buttons, texts, images and root ConstraintLayout as final
 * fields and holds a nullable CommentViewModel that a concrete subclass applies through setUser.
 * The constructor only hands the root and observed-field count to ViewDataBinding and then stores
 * each view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.ShapeableRatioImageView;
import com.google.android.material.button.MaterialButton;
import com.ixrito.common.widget.CircularImageView;
import com.ixrito.common.widget.EmojiTextView;
import app.ui.detail.CommentViewModel;

public abstract class ProfileDetailBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton blockButton;

  @NonNull
  public final EmojiTextView bioText;

  @NonNull
  public final ShapeableRatioImageView avatarImage;

  @NonNull
  public final CircularImageView badgeImage;

  @NonNull
  public final MaterialButton editButton;

  @NonNull
  public final MaterialButton followButton;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatImageView moreImage;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialButton messageButton;

  @NonNull
  public final EmojiTextView statusText;

  @Bindable
  public CommentViewModel mUser;

  /**
   * Callers pass views by position in this parameter order, which differs from the field order
   * above; four MaterialButtons and two EmojiTextViews share types, so swapping them still
   * compiles yet wires the wrong view to a field.
   */
  public ProfileDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton blockButton, MaterialButton editButton, MaterialButton followButton,
      EmojiTextView bioText, ConstraintLayout rootLayout, ShapeableRatioImageView avatarImage,
      CircularImageView badgeImage, AppCompatTextView nameText, EmojiTextView statusText,
      AppCompatImageView moreImage, MaterialButton messageButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blockButton = blockButton;
    this.editButton = editButton;
    this.followButton = followButton;
    this.bioText = bioText;
    this.rootLayout = rootLayout;
    this.avatarImage = avatarImage;
    this.badgeImage = badgeImage;
    this.nameText = nameText;
    this.statusText = statusText;
    this.moreImage = moreImage;
    this.messageButton = messageButton;
  }

  /**
   * Accepts null as well, per its annotation, so implementations must cope with a cleared user.
   */
  public abstract void setUser(@Nullable CommentViewModel user);
}
