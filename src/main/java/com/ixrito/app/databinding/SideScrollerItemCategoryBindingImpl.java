/*
 * Binds a category chip to a CategoryViewHolder and a HomeViewModel. The chip shows the holder's
 * label text and takes a transition name from it, and a click forwards the holder's category to
 * the view model. Setters and LiveData change handlers set bits in mDirtyFlags and request a
 * rebind. executeBindings takes and clears those bits, re-reads only the affected LiveData,
 * re-registers them in slots 0 and 1 and updates the chip. The click callback is created once and
 * attached on the first full pass.
 */
package com.ixrito.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SideScrollerItemCategoryBindingImpl extends SideScrollerItemCategoryBinding implements com.ixrito.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public SideScrollerItemCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are collected: bindings[0] is the root FrameLayout and bindings[1] is the
        // chip.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SideScrollerItemCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the label text and 1 for the transition name.
        super(bindingComponent, root, 2
            , (com.google.android.material.chip.Chip) bindings[1]
            );
        this.chip.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        mCallback1 = new com.ixrito.app.generated.callback.OnClickListener(this, 1);
        // Sets 0x10, which every mask in executeBindings contains, so the first pass binds the
        // text, the transition name and the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // Only the two ids handled here are accepted. Any other id returns false.
        if (44 == variableId) {
            setViewHolder((com.ixrito.common.category.CategoryListAdapter.CategoryViewHolder) variable);
        }
        else if (45 == variableId) {
            setViewModel((com.ixrito.app.ui.feature.home.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewHolder(@Nullable com.ixrito.common.category.CategoryListAdapter.CategoryViewHolder ViewHolder) {
        this.mViewHolder = ViewHolder;
        synchronized(this) {
            // 0x4 is in both LiveData masks, so a new holder re-reads and re-registers both
            // values.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.ixrito.app.ui.feature.home.HomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 appears in no mask, so the view model is only consulted when the chip is
            // clicked.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLabel((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDescription((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 holds the LiveData from getCategoryName. Only fieldId 0 marks bit 0x1, which updates
     * the chip text through mask 0x15.
     */
    private boolean onChangeLabel(androidx.lifecycle.LiveData<java.lang.String> LabelLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 holds the LiveData from getTransitionName. Bit 0x2 updates the chip's transition name
     * through mask 0x16.
     */
    private boolean onChangeDescription(androidx.lifecycle.LiveData<java.lang.String> DescriptionLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        java.lang.String viewHolderLabelValue = null;
        com.ixrito.common.category.CategoryListAdapter.CategoryViewHolder viewHolder = mViewHolder;
        java.lang.String viewHolderDescriptionValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewHolderDescriptionLiveData = null;
        androidx.lifecycle.LiveData<java.lang.String> viewHolderLabelLiveData = null;

        // 0x16 means a full rebind (0x10), a new holder (0x4) or a change in slot 1 (0x2). With a
        // null holder, slot 1 is registered with null, dropping any earlier observer, and the
        // transition name becomes null.
        if ((dirtyFlags & 0x16L) != 0) {
                if (viewHolder != null) {
                    // read viewHolder.description
                    viewHolderDescriptionLiveData = viewHolder.getTransitionName();
                }
                updateLiveDataRegistration(1, viewHolderDescriptionLiveData);


                if (viewHolderDescriptionLiveData != null) {
                    // read viewHolder.description.getValue()
                    viewHolderDescriptionValue = viewHolderDescriptionLiveData.getValue();
                }
        }
        // 0x15 means a full rebind, a new holder or a change in slot 0 (0x1). For example, when
        // only the label fires, dirtyFlags is 0x1, so only this read and the setText below run.
        if ((dirtyFlags & 0x15L) != 0) {

                if (viewHolder != null) {
                    // read viewHolder.label
                    viewHolderLabelLiveData = viewHolder.getCategoryName();
                }
                updateLiveDataRegistration(0, viewHolderLabelLiveData);


                if (viewHolderLabelLiveData != null) {
                    // read viewHolder.label.getValue()
                    viewHolderLabelValue = viewHolderLabelLiveData.getValue();
                }
        }
        // The click listener depends on no variable, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {
            this.chip.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chip, viewHolderLabelValue);
        }
        // setTransitionName exists only from API 21, so older devices skip it.
        if ((dirtyFlags & 0x16L) != 0) {
            // api target 21

            if (getBuildSdkInt() >= 21) {
                this.chip.setTransitionName(viewHolderDescriptionValue);
            }
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.ixrito.common.category.CategoryListAdapter.CategoryViewHolder viewHolder = mViewHolder;
        com.ixrito.app.ui.feature.home.HomeViewModel viewModel = mViewModel;
        // viewModel != null && viewHolder != null
        boolean viewModelViewHolderJavaLangObjectNull = false;

        // Nothing happens unless both the view model and the holder are set and the holder's
        // category LiveData exists. The category value, which may be null, is passed along with
        // the clicked view.
        viewModelViewHolderJavaLangObjectNull = (viewModel != null) && (viewHolder != null);
        if (viewModelViewHolderJavaLangObjectNull) {
            androidx.lifecycle.LiveData viewHolderCategoryLiveData = viewHolder.getCategoryData();
            if (viewHolderCategoryLiveData != null) {
                viewModel.onCategoryClick((com.ixrito.app.net.data.container.Category) viewHolderCategoryLiveData.getValue(), callbackArg_0);
            }
        }
    }
    // dirty flag: bits 0-1 observed live data, 2 viewHolder, 3 viewModel, 4 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
