/*
 * Abstract binding for an upload row, exposing its text, grid, image and button views along with
 * the protected click listener and upload view holder that concrete setters fill. The static
 * inflate methods build an instance from R.layout.card_row_upload, and the shorter overload uses
 * the library's default binding component.
 */
package com.ixrito.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.gridlayout.widget.GridLayout;

import com.google.android.material.ShapeableRatioImageView;
import com.google.android.material.button.MaterialButton;
import com.ixrito.common.cardfragment.CardViewHolder;
import com.ixrito.common.cardfragment.OnClickListener;
import com.ixrito.common.widget.EmojiTextView;
import com.ixrito.quotes.R;

public abstract class CardRowUploadBinding extends ViewDataBinding {
  public final MaterialButton cancelButton;

  public final AppCompatImageView icon;

  public final RelativeLayout relativeLayout;

  public final MaterialButton retryButton;

  public final AppCompatImageView statusIcon;

  public final ShapeableRatioImageView thumbnail;

  /**
   * Stored by setOnClickListener; its type is the shared OnClickListener from the card fragment
   * package rather than a listener nested in the row's view holder, as the other rows use.
   */
  protected OnClickListener mOnClickListener;

  protected CardViewHolder.Upload mUploadViewHolder;

  public final GridLayout gridLayout;

  public final EmojiTextView emojiText;

  public final AppCompatImageView badgeIcon;

  /**
   * Parameters follow layout order (emoji text, grid, relative layout, cancel button, thumbnail,
   * icon, status icon, badge icon, retry button), not field declaration order; each assignment
   * matches by name, so a subclass must pass its views in this order.
   */
  protected CardRowUploadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmojiTextView emojiText, GridLayout gridLayout, RelativeLayout relativeLayout,
      MaterialButton cancelButton, ShapeableRatioImageView thumbnail, AppCompatImageView icon,
      AppCompatImageView statusIcon, AppCompatImageView badgeIcon, MaterialButton retryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emojiText = emojiText;
    this.gridLayout = gridLayout;
    this.relativeLayout = relativeLayout;
    this.retryButton = retryButton;
    this.thumbnail = thumbnail;
    this.icon = icon;
    this.statusIcon = statusIcon;
    this.badgeIcon = badgeIcon;
    this.cancelButton = cancelButton;
  }

  public abstract void setOnClickListener(OnClickListener onClickListener);

  public abstract void setUploadViewHolder(CardViewHolder.Upload uploadViewHolder);

  public static CardRowUploadBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static CardRowUploadBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The layout resource is fixed, so every instance built here inflates card_row_upload.
    return ViewDataBinding.<CardRowUploadBinding>inflateInternal(inflater, R.layout.card_row_upload, root, attachToRoot, component);
  }
}
