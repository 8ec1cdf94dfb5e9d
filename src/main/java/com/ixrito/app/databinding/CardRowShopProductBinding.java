/*
 * Abstract binding for a shop product row, exposing the root ConstraintLayout, the product image,
 * title and secondary text views, and a button. Concrete setters store the row's view holder and
 * click listener in the protected fields and request a rebind. The static inflate methods build an
 * instance from R.layout.card_row_shop_product.
 */
package com.ixrito.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.ShapeableRatioImageView;
import com.google.android.material.button.MaterialButton;
import com.ixrito.common.cardfragment.shop.ShopProductViewHolder;
import com.ixrito.quotes.R;

public abstract class CardRowShopProductBinding extends ViewDataBinding {
  /**
   * In the implementation in this document, the listener is read only when a click is handled,
   * never during a binding pass.
   */
  protected ShopProductViewHolder.OnClickListener mOnClickListener;

  protected ShopProductViewHolder mViewHolder;

  public final MaterialButton button;

  public final ShapeableRatioImageView image;

  public final ConstraintLayout rootLayout;

  public final AppCompatTextView secondaryText;

  public final AppCompatTextView titleText;

  /**
   * Views arrive in layout order (root, image, title, secondary, button), which differs from the
   * field declaration order; each assignment matches its view by name.
   */
  protected CardRowShopProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ShapeableRatioImageView image, AppCompatTextView titleText,
      AppCompatTextView secondaryText, MaterialButton button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.image = image;
    this.titleText = titleText;
    this.secondaryText = secondaryText;
    this.button = button;
  }

  public abstract void setOnClickListener(ShopProductViewHolder.OnClickListener onClickListener);

  public abstract void setViewHolder(ShopProductViewHolder viewHolder);

  public static CardRowShopProductBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates with the library's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static CardRowShopProductBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<CardRowShopProductBinding>inflateInternal(inflater, R.layout.card_row_shop_product, root, attachToRoot, component);
  }
}
