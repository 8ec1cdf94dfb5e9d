/*
 * Binds a shop product card to a ShopCardViewHolder and a ProductListener. executeBindings
 * observes the holder's product LiveData as local field 0 and shows the product's title, while the
 * card root and buy button get click listeners once, on the first full rebind. Both clicks go
 * through ClickHandler to _internalCallbackOnClick, which passes the current product value to the
 * listener. Setters and the LiveData callback mark bits in mDirtyFlags and request a rebind that
 * executeBindings consumes.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixrito.app.R;

public class ShopProductBindingImpl extends CardRowShopProductBinding implements app.callback.ClickHandler.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // image and secondary are found by id into slots 3 and 4; unlike the other views, their
        // tags are not cleared in the constructor.
        sViewsWithIds.put(R.id.image, 3);
        sViewsWithIds.put(R.id.secondary, 4);
    }
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;

    public ShopProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ShopProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, for the product LiveData.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.ShapeableRatioImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            );
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.buyButton.setTag(null);
        setRootTag(root);
        // Source id 2 is the buy button and 1 the card root; _internalCallbackOnClick handles both
        // the same way.
        mCallback6 = new app.callback.ClickHandler(this, 2);
        mCallback5 = new app.callback.ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 49 and 25 select the product holder and the click handler; other ids return false.
        if (49 == variableId) {
            setProduct((app.shop2.ShopCardViewHolder) variable);
        }
        else if (25 == variableId) {
            setClickHandler((app.shop2.ShopCardViewHolder.ProductListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProduct(@Nullable app.shop2.ShopCardViewHolder Product) {
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable app.shop2.ShopCardViewHolder.ProductListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x4 is outside every mask in executeBindings, so a new handler updates no view;
            // clicks read mClickHandler when they happen.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProductData((androidx.lifecycle.MutableLiveData<com.ixrito.app.net.data.container.ShopProduct>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeProductData(androidx.lifecycle.MutableLiveData<com.ixrito.app.net.data.container.ShopProduct> ProductData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.shop2.ShopCardViewHolder product = mProduct;
        java.lang.String productTitle = null;
        com.ixrito.app.net.data.container.ShopProduct productDataValue = null;
        androidx.lifecycle.LiveData<com.ixrito.app.net.data.container.ShopProduct> productData = null;

        // 0xb is 0x8 | 0x2 | 0x1: full rebind, new holder or LiveData change. E.g. setProduct sets
        // 0x2, 0x2 & 0xb is non-zero, so the LiveData is re-registered and the title re-read.
        if ((dirtyFlags & 0xbL) != 0) {
                if (product != null) {
                    productData = product.getProductLiveData();
                }
                updateLiveDataRegistration(0, productData);

                if (productData != null) {
                    productDataValue = productData.getValue();
                }

                // A null holder, LiveData or product leaves productTitle null, and null is what
                // setText receives.
                if (productDataValue != null) {
                    productTitle = productDataValue.getTitle();
                }
        }
        // Listeners never change after construction, so only a full rebind sets them.
        if ((dirtyFlags & 0x8L) != 0) {
            this.buyButton.setOnClickListener(mCallback6);
            this.rootLayout.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, productTitle);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch (sourceId) {
            case 1:
            case 2: {
                // both the card and the buy button report the current product
                app.shop2.ShopCardViewHolder product = mProduct;
                app.shop2.ShopCardViewHolder.ProductListener clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                boolean productJavaLangObjectNull = (product) != (null);
                // Nothing is reported unless handler, holder and LiveData are all non-null; the
                // LiveData value itself may be null and is passed on as is.
                if (clickHandlerJavaLangObjectNull) {
                    if (productJavaLangObjectNull) {
                        androidx.lifecycle.LiveData<com.ixrito.app.net.data.container.ShopProduct> productLiveData = product.getProductLiveData();
                        if (productLiveData != null) {
                            clickHandler.onClick(productLiveData.getValue());
                        }
                    }
                }
                break;
            }
        }
    }
    // dirty flag bits: 0x1 product live data, 0x2 product, 0x4 clickHandler, 0x8 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
