/*
 * Gives a card row holder typed access to the card_row views. inflate passes R.layout.card_row to
 * inflateInternal, and the resulting subclass calls this constructor with each view already found.
 * Each view is stored in a final field, so no findViewById lookups are needed later. The view
 * holder and click listener reach the subclass through the two abstract setters, and mViewHolder
 * and mClickListener are declared here for it to use.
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

/**
 * Binding for card_row, the plain item row: emoji text, action grid, image, type and selection
 * icons, and views, comments, share and upvotes buttons. A CardViewHolder.VHItem drives it.
 */
public abstract class CardRowBinding extends ViewDataBinding {
  public final EmojiTextView textView;

  public final GridLayout actionsGrid;

  public final RelativeLayout cardContainer;

  public final MaterialButton commentsButton;

  public final ShapeableRatioImageView imageView;

  public final AppCompatImageView iconView;

  public final MaterialButton shareButton;

  public final AppCompatImageView selectedIcon;

  public final AppCompatImageView typeIcon;

  public final MaterialButton viewsButton;

  public final MaterialButton upvotesButton;

  protected CardViewHolder mViewHolder;

  protected OnClickListener mClickListener;

  /**
   * Views arrive already located and in this fixed order. A subclass passing them in another order
   * would swap fields of the same type, such as the four MaterialButtons or the three
   * AppCompatImageViews.
   */
  protected CardRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmojiTextView textView, GridLayout actionsGrid, RelativeLayout cardContainer,
      MaterialButton commentsButton, ShapeableRatioImageView imageView, AppCompatImageView iconView,
      MaterialButton shareButton, AppCompatImageView selectedIcon, AppCompatImageView typeIcon,
      MaterialButton viewsButton, MaterialButton upvotesButton) {
    // ViewDataBinding keeps the root view and sizes its observed-field slots from
    // _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
    this.actionsGrid = actionsGrid;
    this.cardContainer = cardContainer;
    this.commentsButton = commentsButton;
    this.imageView = imageView;
    this.iconView = iconView;
    this.shareButton = shareButton;
    this.selectedIcon = selectedIcon;
    this.typeIcon = typeIcon;
    this.viewsButton = viewsButton;
    this.upvotesButton = upvotesButton;
  }

  public abstract void setViewHolder(CardViewHolder viewHolder);

  public abstract void setClickListener(OnClickListener clickListener);

  public static CardRowBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component when the caller supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static CardRowBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The explicit type argument fixes the return type. The object itself is the binding the
    // mapper built for R.layout.card_row.
    return ViewDataBinding.<CardRowBinding>inflateInternal(inflater, R.layout.card_row, root, attachToRoot, component);
  }
}
