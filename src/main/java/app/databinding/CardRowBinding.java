/*
 * Holds the five views of the card_row_xad layout and two bindable values, an XAdViewHolder and
 * its XAdCallback, that a concrete subclass binds to those views. The views are a root
 * ConstraintLayout, an image, two text views and a button. Static inflate helpers inflate the
 * layout through ViewDataBinding and return it typed as this class.
 */
package app.databinding;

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

import com.google.android.material.ShapeableRatioImageView;
import com.google.android.material.button.MaterialButton;
import com.ixrito.app.R;
import app.ui.xad.XAdViewHolder;

public abstract class CardRowBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ShapeableRatioImageView imageView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final AppCompatTextView subtitleText;

  @Bindable
  public XAdViewHolder.XAdCallback mCardState;

  @Bindable
  public XAdViewHolder mCard;

  /**
   * Receives views that the subclass has already located and keeps them in final fields.
   * _localFieldCount tells the base class how many observable slots to reserve.
   */
  public CardRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ShapeableRatioImageView imageView, AppCompatTextView titleText,
      MaterialButton actionButton, AppCompatTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.subtitleText = subtitleText;
  }

  public abstract void setCardState(@Nullable XAdViewHolder.XAdCallback cardState);

  public abstract void setCard(@Nullable XAdViewHolder card);

  @NonNull
  public static CardRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardRowBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on card_row_xad being bound by a subtype of this class. With attachToRoot
    // true, the inflated tree is added to root.
    return (CardRowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.card_row_xad, root, attachToRoot, component);
  }
}
