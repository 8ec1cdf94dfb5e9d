/*
 * Concrete binding for the shop product row: it observes the view holder's product LiveData and
 * writes the product title into titleText on each binding pass. Clicks on the whole row and on the
 * button are routed to the same listener call. Setters and the LiveData callback only set bits in
 * mDirtyFlags and request a rebind; executeBindings takes and clears those bits under a lock and
 * acts on them. The image and secondary text views are found by id but are not set here.
 */
package com.ixrito.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.applovin.sdk.R;
import com.google.android.material.ShapeableRatioImageView;
import com.google.android.material.button.MaterialButton;
import com.ixrito.app.generated.callback.OnClickListener;
import com.ixrito.app.net.data.container.ShopProduct;
import com.ixrito.common.cardfragment.shop.ShopProductViewHolder;

public class CardRowShopProductBindingImpl extends CardRowShopProductBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with ids but no binding expressions: the image goes to slot 3 and the secondary text
     * to slot 4 of the bindings array, after the three tagged views in slots 0 to 2.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 3);
        sViewsWithIds.put(com.ixrito.quotes.R.id.secondary, 4);
    }

    /**
     * Both callbacks are attached once, on a full rebind; id 2 serves the button and id 1 the root
     * layout, and _internalCallbackOnClick switches on that id.
     */
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback1;


    /**
     * Starts at -1, and the constructor's invalidateAll then narrows it to the full-rebind bit
     * 0x8.
     */
    private long mDirtyFlags = -1L;

    public CardRowShopProductBindingImpl(DataBindingComponent bindingComponent,
            View root) {
        // Five slots: root, title, button, image and secondary text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CardRowShopProductBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, for the product LiveData.
        super(bindingComponent, root, 1
                , (ConstraintLayout) bindings[0]
                , (ShapeableRatioImageView) bindings[3]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[4]
                , (MaterialButton) bindings[2]
        );
        // Only the three views with binding expressions have their layout tags cleared; the image
        // and secondary text were located by id instead.
        this.button.setTag(null);
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);

        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is the full-rebind bit; the other flags are 0x1 for product LiveData, 0x2 for
            // the holder and 0x4 for the listener.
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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Uses the same variable ids as the category row: 44 for the holder and 23 for the
        // listener; any other id returns false.
        if (44 == variableId) {
            setViewHolder((ShopProductViewHolder) variable);
        }
        else if (23 == variableId) {
            setOnClickListener((ShopProductViewHolder.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(ShopProductViewHolder.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Bit 0x4 lies outside every mask executeBindings tests, because the listener is read only
        // when a click arrives.
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setViewHolder(ShopProductViewHolder ViewHolder) {
        this.mViewHolder = ViewHolder;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProductData((MutableLiveData<ShopProduct>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProductData(MutableLiveData<ShopProduct> ProductData, int fieldId) {
        // Only fieldId 0 marks the product as changed; any other id is ignored and false is
        // returned.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String productDataTitle = null;
        // The holder field is copied once into a local, so the whole pass works from a single
        // holder.
        ShopProductViewHolder viewHolder = mViewHolder;
        ShopProduct productDataValue = null;
        LiveData<ShopProduct> productData = null;

        // 0xb is full rebind (0x8), holder (0x2) and product change (0x1); a lone listener change
        // gives 0x4 & 0xb = 0, so this block is skipped.
        if ((dirtyFlags & 0xbL) != 0) {



                    if (viewHolder != null) {
                        // read viewHolder.getProduct()
                        productData = viewHolder.getProductLive();
                    }
            // Runs even when the holder is null, in which case null is passed for local field 0.
            updateLiveDataRegistration(0, productData);


                    if (productData != null) {
                        // read viewHolder.getProduct().getValue()
                        productDataValue = productData.getValue();
                    }


                    // Any missing link (holder, LiveData or value) leaves the title null, and that
                    // null is then written to titleText as is.
                    if (productDataValue != null) {
                        // read viewHolder.getProduct().getValue().getTitle()
                        productDataTitle = productDataValue.getTitle();
                    }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.button.setOnClickListener(mCallback2);
            this.rootLayout.setOnClickListener(mCallback1);
        }
        // Repeats the 0xb test so the title is set in exactly the passes that read it.
        if ((dirtyFlags & 0xbL) != 0) {

            TextViewBindingAdapter.setText(this.titleText, productDataTitle);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Both cases run the same steps: the product is passed only when the listener, the holder
        // and its product LiveData are all non-null, and a null product value is still passed.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewHolder != null
                boolean viewHolderJavaLangObjectNull = false;
                // viewHolder
                ShopProductViewHolder viewHolder = mViewHolder;
                // onClickListener
                ShopProductViewHolder.OnClickListener onClickListener = mOnClickListener;
                // onClickListener != null
                boolean onClickListenerJavaLangObjectNull = false;



                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                if (onClickListenerJavaLangObjectNull) {




                    viewHolderJavaLangObjectNull = (viewHolder) != (null);
                    if (viewHolderJavaLangObjectNull) {


                        LiveData<ShopProduct> viewHolderProduct = null;
                        ShopProduct viewHolderProductValue = null;

                        // read viewHolder.getProduct()
                        viewHolderProduct = viewHolder.getProductLive();

                        if (viewHolderProduct != null) {
                            // read viewHolder.getProduct().getValue()
                            viewHolderProductValue = viewHolderProduct.getValue();



                            onClickListener.onClick(((ShopProduct) viewHolderProductValue));
                        }
                    }
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewHolder != null
                boolean viewHolderJavaLangObjectNull = false;
                // viewHolder
                ShopProductViewHolder viewHolder = mViewHolder;
                // onClickListener
                ShopProductViewHolder.OnClickListener onClickListener = mOnClickListener;
                // onClickListener != null
                boolean onClickListenerJavaLangObjectNull = false;



                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                if (onClickListenerJavaLangObjectNull) {




                    viewHolderJavaLangObjectNull = (viewHolder) != (null);
                    if (viewHolderJavaLangObjectNull) {


                        LiveData<ShopProduct> viewHolderProduct = null;
                        ShopProduct viewHolderProductValue = null;

                        // read viewHolder.getProduct()
                        viewHolderProduct = viewHolder.getProductLive();

                        if (viewHolderProduct != null) {
                            // read viewHolder.getProduct().getValue()
                            viewHolderProductValue = viewHolderProduct.getValue();



                            onClickListener.onClick(((ShopProduct) viewHolderProductValue));
                        }
                    }
                }
                break;
            }
        }
    }
}
