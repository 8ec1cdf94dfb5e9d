package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.ixrito.common.widget.EmojiTextView;
import com.ixrito.app.ui.widget.RatingBarSvg;
import app.weldador.WeldaDorViewHolder;

/**
 * Base binding for a profile card. It holds nine views, among them a RatingBarSvg and several
 * EmojiTextView fields, plus a bindable WeldaDorViewHolder named mViewModel. A subclass
 * supplies setViewModel and the bind logic.
 */
public abstract class ProfileCardBinding extends ViewDataBinding {

  @NonNull
  public final EmojiTextView nameText;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final EmojiTextView bodyText;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final EmojiTextView footerText;

  @NonNull
  public final AppCompatImageView avatarImage;

  @NonNull
  public final AppCompatTextView usernameText;

  @NonNull
  public final RatingBarSvg ratingBar;

  @NonNull
  public final EmojiTextView captionText;

  /**
   * The type is WeldaDorViewHolder despite the field name; setViewModel takes the same type.
   */
  @Bindable
  public WeldaDorViewHolder mViewModel;

  /**
   * Each view argument is stored as passed, so callers must supply views in exactly this parameter
   * order.
   */
  public ProfileCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmojiTextView nameText, MaterialButton actionButton, EmojiTextView bodyText,
      ConstraintLayout container, EmojiTextView footerText, AppCompatImageView avatarImage,
      AppCompatTextView usernameText, RatingBarSvg ratingBar, EmojiTextView captionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.actionButton = actionButton;
    this.bodyText = bodyText;
    this.container = container;
    this.footerText = footerText;
    this.avatarImage = avatarImage;
    this.usernameText = usernameText;
    this.ratingBar = ratingBar;
    this.captionText = captionText;
  }

  public abstract void setViewModel(@Nullable WeldaDorViewHolder viewModel);
}
