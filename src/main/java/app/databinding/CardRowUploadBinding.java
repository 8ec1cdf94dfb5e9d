/*
 * Typed holder for the views of the card_row_upload layout and for two bindable variables, a click
 * handler and an upload view-holder state. inflate builds the view tree through
 * ViewDataBinding.inflateInternal and returns the concrete binding, whose constructor stores each
 * view in a final field. The two setters are abstract, so the subclass decides how a new value is
 * stored and when views rebind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.gridlayout.widget.GridLayout;

import com.google.android.material.ShapeableRatioImageView;
import com.google.android.material.button.MaterialButton;
import com.ixrito.app.R;
import com.ixrito.common.widget.EmojiTextView;

import app.ui.card.CardViewHolder;
import app.ui.card.UploadViewHolder;

public abstract class CardRowUploadBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ShapeableRatioImageView avatar;

  @NonNull
  public final EmojiTextView title;

  @NonNull
  public final AppCompatImageView badge;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final GridLayout grid;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatImageView overlay;

  @Bindable
  public CardViewHolder.ItemClickHandler mCardItem;

  @Bindable
  public UploadViewHolder mCardUiState;

  /**
   * Parameters arrive in a different order from the field declarations, so a caller must pass
   * views in exactly this order; swapping two views of the same type compiles but binds the wrong
   * view.
   */
  public CardRowUploadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmojiTextView title, GridLayout grid, RelativeLayout container, MaterialButton actionButton,
      AppCompatImageView badge, ShapeableRatioImageView avatar, AppCompatImageView icon,
      AppCompatImageView image, AppCompatImageView overlay, MaterialButton button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.avatar = avatar;
    this.title = title;
    this.badge = badge;
    this.button = button;
    this.container = container;
    this.grid = grid;
    this.icon = icon;
    this.image = image;
    this.overlay = overlay;
  }

  public abstract void setCardItem(@Nullable CardViewHolder.ItemClickHandler cardItem);

  public abstract void setCardUiState(@Nullable UploadViewHolder cardUiState);

  @NonNull
  public static CardRowUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component DataBindingUtil currently holds as its default and hands it to the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardRowUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, root supplies layout params and, when attachToRoot is true, becomes
    // the parent of the inflated row.
    return ViewDataBinding.<CardRowUploadBinding>inflateInternal(inflater, R.layout.card_row_upload, root, attachToRoot, component);
  }
}
