/*
 * Binds the GIF snackbar to a DetailViewHolder. The preview image follows the holder's
 * preview-playing LiveData, and a button click calls the holder's onGifButtonClick. The setter and
 * the change handler set dirty bits and request a rebind. executeBindings takes and clears them,
 * re-registers the LiveData in slot 0 when needed and pushes its value into the preview. The click
 * callback is created once and attached on the first full pass.
 */
package com.ixrito.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SnackbarGifBindingImpl extends SnackbarGifBinding implements com.ixrito.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public SnackbarGifBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views: bindings[0] is the root ConstraintLayout, bindings[1] the preview and
        // bindings[2] the button. The base constructor takes the button before the preview.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SnackbarGifBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, 0, for the preview-playing LiveData.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.ixrito.common.widget.PreviewImageView) bindings[1]
            );
        this.button.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.preview.setTag(null);
        setRootTag(root);
        mCallback4 = new com.ixrito.app.generated.callback.OnClickListener(this, 1);
        // Sets 0x4, which both masks in executeBindings contain, so the first pass attaches the
        // button listener and binds the preview.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Only id 44 is accepted. Any other id returns false.
        if (44 == variableId) {
            setViewHolder((com.ixrito.app.ui.feature.detail.DetailViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewHolder(@Nullable com.ixrito.app.ui.feature.detail.DetailViewHolder ViewHolder) {
        this.mViewHolder = ViewHolder;
        synchronized(this) {
            // 0x2 is inside the 0x7 mask, so a new holder re-reads and re-registers its LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only slot. Any other localFieldId returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeLabel((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLabel(androidx.lifecycle.LiveData LabelLiveData, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and asks for a rebind.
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
        androidx.lifecycle.LiveData viewHolderPreviewPlayingLiveData = null;
        java.lang.Boolean viewHolderPreviewPlayingValue = null;
        com.ixrito.app.ui.feature.detail.DetailViewHolder viewHolder = mViewHolder;

        // 0x7 means a full rebind (0x4), a new holder (0x2) or a change in slot 0 (0x1). A null
        // holder or LiveData leaves the value null, and registering null drops any earlier
        // observer.
        if ((dirtyFlags & 0x7L) != 0) {
            // read viewHolder.isPreviewPlayingLiveData
            viewHolderPreviewPlayingLiveData = (viewHolder != null) ? viewHolder.isPreviewPlayingLiveData() : null;
            updateLiveDataRegistration(0, viewHolderPreviewPlayingLiveData);

            viewHolderPreviewPlayingValue = (viewHolderPreviewPlayingLiveData != null) ? (java.lang.Boolean) viewHolderPreviewPlayingLiveData.getValue() : null;
        }
        // The button listener depends on no variable, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            this.button.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            com.ixrito.app.ui.binding.ImageBindingAdaptersKt.setPreviewPlaying(this.preview, viewHolderPreviewPlayingValue);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.ixrito.app.ui.feature.detail.DetailViewHolder viewHolder = mViewHolder;
        // viewHolder != null
        boolean viewHolderJavaLangObjectNull = false;

        // The holder is read once into a local, so the check and the call see the same object.
        // With no holder, the click does nothing.
        viewHolderJavaLangObjectNull = (viewHolder) != (null);
        if (viewHolderJavaLangObjectNull) {
            viewHolder.onGifButtonClick();
        }
    }
    // dirty flag: bit 0 observed live data, bit 1 viewHolder, bit 2 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
