/*
 * Binds one side-scroller card to a SideScrollerViewHolder and a click listener, keeping an image
 * and two icons in step with five LiveData values read from the holder. Setters and LiveData
 * change handlers only set bits in mDirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits under the lock, re-reads only the holder values whose bits are set,
 * re-registers each LiveData in its slot and pushes the values into the views. Clicks and long
 * clicks on the image go through two callback objects built once in the constructor. These read
 * the holder and listener at event time and forward the current card item and layout position.
 */
package com.ixrito.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SideScrollerItemBindingImpl extends SideScrollerItemBinding implements com.ixrito.app.generated.callback.OnClickListener.Listener, com.ixrito.app.generated.callback.OnLongClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnLongClickListener mCallback3;

    public SideScrollerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the number of views to collect. mapBindings fills bindings[0] to bindings[3],
        // which the private constructor casts to the root layout, the image and the two icon
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SideScrollerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots, matching the localFieldId values 0 through 4 used
        // by onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 5
            , (android.widget.RelativeLayout) bindings[0]
            , (com.google.android.material.ShapeableRatioImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            );
        this.rootLayout.setTag(null);
        this.imageView.setTag(null);
        this.primaryIconView.setTag(null);
        this.secondaryIconView.setTag(null);
        // The bound views' tags are cleared first, then setRootTag stores this binding on the root
        // view.
        setRootTag(root);
        // Each callback wraps this binding with its own source id, 1 for click and 2 for long
        // click. Neither callback method inspects sourceId, since each event type has a single
        // source.
        mCallback2 = new com.ixrito.app.generated.callback.OnClickListener(this, 1);
        mCallback3 = new com.ixrito.app.generated.callback.OnLongClickListener(this, 2);
        // The field initializer has already set every bit. invalidateAll narrows that to 0x80,
        // which every mask in executeBindings contains, so the first pass binds every view and
        // attaches both callbacks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x80 alone is enough because every branch in
                // executeBindings tests a mask that includes it.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including a pending full rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the two ids handled here are accepted. Any other id returns false, telling the
        // caller this layout has no such variable.
        if (44 == variableId) {
            setViewHolder((com.ixrito.app.ui.feature.home.discover.SideScrollerViewHolder) variable);
        }
        else if (23 == variableId) {
            setClickListener((com.ixrito.common.cardfragment.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewHolder(@Nullable com.ixrito.app.ui.feature.home.discover.SideScrollerViewHolder ViewHolder) {
        this.viewHolder = ViewHolder;
        synchronized(this) {
            // Bit 0x20 is in every LiveData mask in executeBindings, so a new holder makes all
            // five LiveData objects be re-read from it and re-registered.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable com.ixrito.common.cardfragment.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            // Bit 0x40 appears in no mask in executeBindings, so this rebind changes no view. The
            // listener is only read when a click or long click arrives.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from slot localFieldId to the handler that marks that slot's bit. An
        // unknown slot returns false, so no rebind is asked for.
        switch (localFieldId) {
            case 0 :
                return onChangeCard((androidx.lifecycle.LiveData) object, fieldId);
            case 1 :
                return onChangeTitle((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onChangeSelected((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3 :
                return onChangeLiveStatus((com.ixrito.app.util.ext.CombinedLiveData) object, fieldId);
            case 4 :
                return onChangePreview((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 holds isPreviewLiveData as registered in executeBindings. Only fieldId 0 sets bit
     * 0x1, which drives the highlight on the secondary icon through mask 0xa1.
     */
    private boolean onChangeCard(androidx.lifecycle.LiveData CardLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 holds isPreviewPlayingVideoLiveData. Bit 0x2 drives the primary icon's visibility
     * through mask 0xa2.
     */
    private boolean onChangeTitle(androidx.lifecycle.MutableLiveData TitleLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 holds isVideoPreviewLiveData. Bit 0x4 drives setPreviewPlaying on the image through
     * mask 0xa4.
     */
    private boolean onChangeSelected(androidx.lifecycle.MutableLiveData SelectedLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 holds isPreviewPlayingGifLiveData. Bit 0x8 drives the secondary icon's visibility
     * through mask 0xa8.
     */
    private boolean onChangeLiveStatus(com.ixrito.app.util.ext.CombinedLiveData LiveStatusLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 holds the holder's transition-name LiveData. Bit 0x10 drives the image's transition
     * name through mask 0xb0.
     */
    private boolean onChangePreview(androidx.lifecycle.LiveData PreviewLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the lock. A change that arrives while views are being
        // updated then sets fresh bits and triggers another pass, rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewHolderCardItemTransitionNamePreview = null;
        com.ixrito.app.ui.feature.home.discover.SideScrollerViewHolder viewHolder = this.viewHolder;
        androidx.lifecycle.LiveData viewHolderIsPreviewPlayingGifLiveData = null;
        androidx.lifecycle.LiveData viewHolderIsVideoPreviewLiveData = null;
        androidx.lifecycle.LiveData viewHolderIsPreviewPlayingVideoLiveData = null;
        androidx.lifecycle.LiveData viewHolderTransitionNamePreviewLiveData = null;
        java.lang.Boolean viewHolderIsVideoPreviewValue = null;
        java.lang.Boolean viewHolderIsPreviewPlayingVideoValue = null;
        androidx.lifecycle.LiveData viewHolderIsPreviewLiveData = null;
        java.lang.Boolean viewHolderIsPreviewPlayingGifValue = null;
        java.lang.Boolean viewHolderIsPreviewValue = null;

        // 0xa4 means a full rebind (0x80), a new holder (0x20) or a change in slot 2 (0x04). For
        // example, if only slot 2 fired, dirtyFlags is 0x04, and only this read and the
        // setPreviewPlaying call below run. With a null holder, null is registered, which drops
        // any earlier observer in slot 2, and null is passed on.
        if ((dirtyFlags & 0xa4L) != 0) {
            // read viewHolder.isVideoPreviewLiveData
            viewHolderIsVideoPreviewLiveData = (viewHolder != null) ? viewHolder.isVideoPreviewLiveData() : null;
            updateLiveDataRegistration(2, viewHolderIsVideoPreviewLiveData);

            viewHolderIsVideoPreviewValue = (viewHolderIsVideoPreviewLiveData != null) ? (java.lang.Boolean) viewHolderIsVideoPreviewLiveData.getValue() : null;
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            // read viewHolder.isPreviewPlayingVideoLiveData
            viewHolderIsPreviewPlayingVideoLiveData = (viewHolder != null) ? viewHolder.isPreviewPlayingVideoLiveData() : null;
            updateLiveDataRegistration(1, viewHolderIsPreviewPlayingVideoLiveData);

            viewHolderIsPreviewPlayingVideoValue = (viewHolderIsPreviewPlayingVideoLiveData != null) ? (java.lang.Boolean) viewHolderIsPreviewPlayingVideoLiveData.getValue() : null;
        }
        if ((dirtyFlags & 0xb0L) != 0) {
            // read viewHolder.transitionNamePreview
            viewHolderTransitionNamePreviewLiveData = (viewHolder != null) ? viewHolder.getTransitionNamePreview() : null;
            updateLiveDataRegistration(4, viewHolderTransitionNamePreviewLiveData);

            viewHolderCardItemTransitionNamePreview = (viewHolderTransitionNamePreviewLiveData != null) ? (java.lang.String) viewHolderTransitionNamePreviewLiveData.getValue() : null;
        }
        if ((dirtyFlags & 0xa8L) != 0) {
            // read viewHolder.isPreviewPlayingGifLiveData
            viewHolderIsPreviewPlayingGifLiveData = (viewHolder != null) ? viewHolder.isPreviewPlayingGifLiveData() : null;
            updateLiveDataRegistration(3, viewHolderIsPreviewPlayingGifLiveData);

            viewHolderIsPreviewPlayingGifValue = (viewHolderIsPreviewPlayingGifLiveData != null) ? (java.lang.Boolean) viewHolderIsPreviewPlayingGifLiveData.getValue() : null;
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            // read viewHolder.isPreviewLiveData
            viewHolderIsPreviewLiveData = (viewHolder != null) ? viewHolder.isPreviewLiveData() : null;
            updateLiveDataRegistration(0, viewHolderIsPreviewLiveData);

            viewHolderIsPreviewValue = (viewHolderIsPreviewLiveData != null) ? (java.lang.Boolean) viewHolderIsPreviewLiveData.getValue() : null;
        }
        // Runs only on a full rebind or a new holder, because the image is bound from the whole
        // holder rather than from one of the observed values.
        if ((dirtyFlags & 0xa0L) != 0) {
            com.ixrito.app.ui.binding.ImageBindingAdaptersKt.bindSideScrollerImage(this.imageView, viewHolder);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            com.ixrito.app.ui.binding.ImageBindingAdaptersKt.setPreviewPlaying(this.imageView, viewHolderIsVideoPreviewValue);
        }
        // Only a full rebind reattaches the callbacks. They depend on no variable, since they read
        // viewHolder and clickListener when the event occurs.
        if ((dirtyFlags & 0x80L) != 0) {
            this.imageView.setOnClickListener(mCallback2);
            this.imageView.setOnLongClickListener(mCallback3);
        }
        if ((dirtyFlags & 0xb0L) != 0) {
            // api target 21

            if (getBuildSdkInt() >= 21) {
                this.imageView.setTransitionName(viewHolderCardItemTransitionNamePreview);
            }
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            com.ixrito.app.ui.binding.ViewBindingAdaptersKt.setVisible(this.primaryIconView, viewHolderIsPreviewPlayingVideoValue);
        }
        if ((dirtyFlags & 0xa8L) != 0) {
            com.ixrito.app.ui.binding.ViewBindingAdaptersKt.setVisible(this.secondaryIconView, viewHolderIsPreviewPlayingGifValue);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            // The secondary icon takes visibility from slot 3 and highlight from slot 0. Separate
            // bits drive the two, so either can update without the other.
            com.ixrito.app.ui.binding.ViewBindingAdaptersKt.setHighlighted(this.secondaryIconView, viewHolderIsPreviewValue);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.ixrito.app.ui.feature.home.discover.SideScrollerViewHolder viewHolder = this.viewHolder;
        com.ixrito.common.cardfragment.OnClickListener clickListener = this.clickListener;
        // clickListener != null && viewHolder != null
        boolean clickListenerViewHolderJavaLangObjectNull = false;

        // Both locals are checked together. Nothing happens if the listener or holder is unset, or
        // if the holder's card item LiveData is null. The item value itself may be null and is
        // forwarded as is, along with the holder's current layout position.
        clickListenerViewHolderJavaLangObjectNull = (clickListener != null) && (viewHolder != null);
        if (clickListenerViewHolderJavaLangObjectNull) {
            androidx.lifecycle.LiveData viewHolderCardItemLiveData = viewHolder.getCardItem();
            if (viewHolderCardItemLiveData != null) {
                clickListener.onItemClick((com.ixrito.app.net.data.container.Item) viewHolderCardItemLiveData.getValue(), viewHolder.getLayoutPosition(), callbackArg_0);
            }
        }
    }
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.ixrito.app.ui.feature.home.discover.SideScrollerViewHolder viewHolder = this.viewHolder;
        com.ixrito.common.cardfragment.OnClickListener clickListener = this.clickListener;
        // clickListener != null && viewHolder != null
        boolean clickListenerViewHolderJavaLangObjectNull = false;
        boolean clickListenerOnItemLongClickViewHolderCardItemGetValueViewHolderGetLayoutPositionCallbackArg_0 = false;

        // Same guards as the click path. The result stays false, meaning the long click is not
        // consumed, whenever the listener, the holder or the card item LiveData is missing.
        // Otherwise it is whatever onItemLongClick returns.
        clickListenerViewHolderJavaLangObjectNull = (clickListener != null) && (viewHolder != null);
        if (clickListenerViewHolderJavaLangObjectNull) {
            androidx.lifecycle.LiveData viewHolderCardItemLiveData = viewHolder.getCardItem();
            if (viewHolderCardItemLiveData != null) {
                clickListenerOnItemLongClickViewHolderCardItemGetValueViewHolderGetLayoutPositionCallbackArg_0 = clickListener.onItemLongClick((com.ixrito.app.net.data.container.Item) viewHolderCardItemLiveData.getValue(), viewHolder.getLayoutPosition(), callbackArg_0);
            }
        }
        return clickListenerOnItemLongClickViewHolderCardItemGetValueViewHolderGetLayoutPositionCallbackArg_0;
    }
    // dirty flag: bits 0-4 observed live data, 5 viewHolder, 6 clickListener, 7 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
