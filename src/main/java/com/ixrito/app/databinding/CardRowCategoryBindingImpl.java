/*
 * Binds a Chip to a CategoryViewHolder: the chip's visibility, text and transition name come from
 * three LiveData fields of the holder. A click passes the holder's category to a category click
 * listener. Setters and LiveData callbacks set bits in mDirtyFlags under the object's lock, and
 * executeBindings takes those bits, re-reads the affected LiveData and updates the chip. Bits 0x1,
 * 0x2 and 0x4 are the three observed slots, 0x8 a new holder, 0x10 a new listener and 0x20 a full
 * rebind.
 */
package com.ixrito.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.material.chip.Chip;
import com.ixrito.app.generated.callback.OnClickListener;
import com.ixrito.app.net.data.container.Category;
import com.ixrito.app.ui.binding.ViewBindingAdaptersKt;
import com.ixrito.app.ui.feature.tag.details.CategoryViewHolder;

public class CardRowCategoryBindingImpl extends CardRowCategoryBinding implements com.ixrito.app.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * The only callback. It is built with source id 1, which _internalCallbackOnClick does not
     * check.
     */
    private final View.OnClickListener mChipClickCallback;
    // state
    private long mDirtyFlags = -1L;

    public CardRowCategoryBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private CardRowCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local fields: visibility, title and transition name, registered in executeBindings as
        // slots 0, 1 and 2.
        super(bindingComponent, root, 3
            , (Chip) bindings[0]
            );
        this.chip.setTag(null);
        setRootTag(root);
        // listeners
        mChipClickCallback = new OnClickListener(this, 1);
        // Runs after the callback exists, so the first pass can attach it to the chip.
        invalidateAll();
    }

    /**
     * Sets only 0x20, which every mask in executeBindings includes, so all three slots are re-read
     * and the click callback is reattached.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (44 == variableId) {
            setViewHolder((com.ixrito.app.ui.feature.tag.details.CategoryViewHolder) variable);
        }
        else if (23 == variableId) {
            setClickListener((com.ixrito.app.ui.feature.tag.details.CategoryViewHolder.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewHolder(com.ixrito.app.ui.feature.tag.details.CategoryViewHolder ViewHolder) {
        this.mViewHolder = ViewHolder;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    /**
     * Bit 0x10 is in no mask of executeBindings, because the listener is read from mClickListener
     * when the chip is clicked.
     */
    @Override
    public void setClickListener(com.ixrito.app.ui.feature.tag.details.CategoryViewHolder.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    /**
     * Slot ids match those passed to updateLiveDataRegistration. A change on slot n sets bit 1 <<
     * n only when fieldId is 0, and any other slot or fieldId returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewHolderVisibility((LiveData) object, fieldId);
            case 1 :
                return onChangeViewHolderTitle((LiveData) object, fieldId);
            case 2 :
                return onChangeViewHolderTransitionName((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewHolderVisibility(LiveData ViewHolderVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewHolderTitle(LiveData ViewHolderTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewHolderTransitionName(LiveData ViewHolderTransitionName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        Integer viewHolderVisibilityGetValue = null;
        CategoryViewHolder viewHolder = mViewHolder;
        String viewHolderTitleGetValue = null;
        String viewHolderTransitionNameGetValue = null;

        // 0x2f is every bit except the listener bit 0x10.
        if ((dirtyFlags & 0x2fL) != 0) {

            // 0x29 = 0x20 | 0x8 | 0x1, so visibility is re-read on a full rebind, a new holder or
            // a visibility change.
            if ((dirtyFlags & 0x29L) != 0) {
                    LiveData viewHolderVisibility = null;
                    if (viewHolder != null) {
                        // read viewHolder.visibility
                        viewHolderVisibility = viewHolder.getVisibility();
                    }
                    // Registering null when there is no holder drops any observer on the previous
                    // holder's LiveData.
                    updateLiveDataRegistration(0, viewHolderVisibility);

                    if (viewHolderVisibility != null) {
                        viewHolderVisibilityGetValue = (Integer) viewHolderVisibility.getValue();
                    }
            }
            if ((dirtyFlags & 0x2aL) != 0) {
                    LiveData viewHolderTitle = null;
                    if (viewHolder != null) {
                        // read viewHolder.title
                        viewHolderTitle = viewHolder.getTitle();
                    }
                    updateLiveDataRegistration(1, viewHolderTitle);

                    if (viewHolderTitle != null) {
                        viewHolderTitleGetValue = (String) viewHolderTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x2cL) != 0) {
                    LiveData viewHolderTransitionName = null;
                    if (viewHolder != null) {
                        // read viewHolder.transitionName
                        viewHolderTransitionName = viewHolder.getTransitionName();
                    }
                    updateLiveDataRegistration(2, viewHolderTransitionName);

                    if (viewHolderTransitionName != null) {
                        viewHolderTransitionNameGetValue = (String) viewHolderTransitionName.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x29L) != 0) {
                // safeUnbox turns a null Integer into 0, which equals View.VISIBLE. A missing
                // holder, LiveData or value therefore leaves the chip visible.
                this.chip.setVisibility(ViewDataBinding.safeUnbox(viewHolderVisibilityGetValue));
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The callback object never changes, so it is attached only on a full rebind.
            this.chip.setOnClickListener(mChipClickCallback);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
                TextViewBindingAdapter.setText(this.chip, viewHolderTitleGetValue);
        }
        // View.setTransitionName exists only from API 21, so older builds skip it.
        if ((dirtyFlags & 0x2cL) != 0 && ViewDataBinding.getBuildSdkInt() >= 21) {
                this.chip.setTransitionName(viewHolderTransitionNameGetValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.ixrito.app.ui.feature.tag.details.CategoryViewHolder viewHolder = mViewHolder;
        com.ixrito.app.ui.feature.tag.details.CategoryViewHolder.OnClickListener clickListener = mClickListener;
        // The click is dropped when the listener, the holder or its category LiveData is null. A
        // null category value is passed on as it is, together with the clicked view.
        if (clickListener != null && viewHolder != null) {
            LiveData viewHolderCategory = viewHolder.getCategory();
            if (viewHolderCategory != null) {
                clickListener.onClick((Category) viewHolderCategory.getValue(), callbackArg_0);
            }
        }
    }
}
