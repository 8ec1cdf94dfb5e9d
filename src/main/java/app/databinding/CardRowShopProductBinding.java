/*
 * Holds typed references to the views of the card_row_shop_product layout, plus two bindable
 * variables: a ShopCardViewHolder product and its ProductListener click handler. Callers get an
 * instance through inflate and then hand data to the abstract setters, whose concrete subclass
 * decides how the values reach the views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.shop2.ShopCardViewHolder;

import com.google.android.material.ShapeableRatioImageView;
import com.google.android.material.button.MaterialButton;

public abstract class CardRowShopProductBinding extends ViewDataBinding {

    /**
     * View references are assigned once in the constructor and never change, so a holder can keep
     * this binding instead of looking the views up again.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ShapeableRatioImageView productImage;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView priceText;
    @NonNull
    public final MaterialButton buyButton;

    /**
     * Both bindable variables start null, as Java field defaults, and are declared to be written
     * through the abstract setters below.
     */
    @Bindable
    public ShopCardViewHolder mProduct;
    @Bindable
    public ShopCardViewHolder.ProductListener mClickHandler;

    public CardRowShopProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        ConstraintLayout rootLayout, ShapeableRatioImageView productImage,
                                        AppCompatTextView titleText, AppCompatTextView priceText,
                                        MaterialButton buyButton) {
        // The base class is given the root view and the count of observed local fields before the
        // view fields are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.productImage = productImage;
        this.titleText = titleText;
        this.priceText = priceText;
        this.buyButton = buyButton;
    }

    /**
     * Both setters are annotated to accept null.
     */
    public abstract void setProduct(@Nullable ShopCardViewHolder product);
    public abstract void setClickHandler(@Nullable ShopCardViewHolder.ProductListener clickHandler);

    @NonNull
    public static CardRowShopProductBinding inflate(@NonNull android.view.LayoutInflater inflater,
                                                    @Nullable android.view.ViewGroup root,
                                                    boolean attachToRoot) {
        // Delegates to the four-argument form with DataBindingUtil's default binding component, so
        // most callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CardRowShopProductBinding inflate(@NonNull android.view.LayoutInflater inflater,
                                                    @Nullable android.view.ViewGroup root,
                                                    boolean attachToRoot,
                                                    @Nullable Object component) {
        // Inflates card_row_shop_product and casts the result to this type; with attachToRoot true
        // and a non-null root, the inflated view is added to root.
        return (CardRowShopProductBinding) ViewDataBinding.inflateInternal(inflater,
                com.ixrito.app.R.layout.card_row_shop_product, root, attachToRoot, component);
    }
}
