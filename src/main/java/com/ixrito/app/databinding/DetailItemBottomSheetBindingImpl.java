/*
 * Binds a DetailViewHolder's bottom-sheet state and loading flag to the sheet container and a
 * linear progress indicator, and applies an inset setting to the list once. setViewHolder and
 * LiveData changes only set dirty bits. executeBindings takes and clears the bits, re-registers
 * observers for the affected slots and updates only the matching views.
 */
package com.ixrito.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ixrito.app.ui.binding.InverseBottomSheetBindingsKt;
import com.ixrito.app.ui.binding.ViewBindingAdaptersKt;
import com.ixrito.app.ui.feature.detail.DetailViewHolder;
import com.ixrito.common.inset.InsetterBindingAdaptersKt;
import com.ixrito.quotes.R;

public class DetailItemBottomSheetBindingImpl extends DetailItemBottomSheetBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with ids but no bindings: the thumb goes to slot 4 and the divider to slot 5.
        sViewsWithIds.put(R.id.bottomsheet_thumb, 4);
        sViewsWithIds.put(R.id.divider, 5);
    }
    // views
    private final LinearProgressIndicator progressIndicator;
    /**
     * Bits: 0x1 is the bottomSheetState slot, 0x2 is the isLoading slot, 0x4 is the viewHolder
     * variable and 0x8 is a full invalidate. The field starts at -1 until the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public DetailItemBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DetailItemBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two LiveData slots: 0 for the bottom-sheet state and 1 for loading.
        super(bindingComponent, root, 2
            , (RelativeLayout) bindings[1]
            , (AppCompatImageView) bindings[4]
            , (CoordinatorLayout) bindings[0]
            , (RecyclerView) bindings[2]
            , (View) bindings[5]
            );
        this.container.setTag(null);
        this.coordinator.setTag(null);
        this.recyclerView.setTag(null);
        // The progress indicator is kept only in this class because the base class declares no
        // field for it.
        this.progressIndicator = (LinearProgressIndicator) bindings[3];
        this.progressIndicator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x8, which is in both masks 0xd and 0xe, so
                // everything is rebound.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 44: viewHolder
        if (44 == variableId) {
            setViewHolder((DetailViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewHolder(DetailViewHolder viewHolder) {
        this.viewHolder = viewHolder;
        synchronized(this) {
            // 0x4 is in both 0xd and 0xe, so a new holder re-reads both LiveData and moves both
            // observers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewHolderBottomSheetState((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewHolderIsLoading((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewHolderBottomSheetState(MutableLiveData viewHolderBottomSheetState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewHolderIsLoading(LiveData viewHolderIsLoading, int fieldId) {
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
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        DetailViewHolder viewHolder = this.viewHolder;
        // These defaults are what gets applied when the holder or its LiveData is null: state 0
        // and a null loading flag.
        int viewHolderBottomSheetStateValue = 0;
        Boolean viewHolderIsLoadingValue = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is the invalidate, viewHolder and bottomSheetState bits combined; 0xe below is
            // the same with the isLoading bit instead.
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData viewHolderBottomSheetState = null;
                if (viewHolder != null) {
                    viewHolderBottomSheetState = viewHolder.getBottomSheetState();
                }
                // Passing null clears the slot-0 observer when there is no view holder.
                updateLiveDataRegistration(0, viewHolderBottomSheetState);
                // A null value unboxes to 0.
                viewHolderBottomSheetStateValue = ViewDataBinding.safeUnbox(viewHolderBottomSheetState != null ? (Integer) viewHolderBottomSheetState.getValue() : null);
            }

            if ((dirtyFlags & 0xeL) != 0) {
                LiveData viewHolderIsLoading = null;
                if (viewHolder != null) {
                    viewHolderIsLoading = viewHolder.getIsLoading();
                }
                updateLiveDataRegistration(1, viewHolderIsLoading);
                // Left as a nullable Boolean; null reaches setShowProgress unchanged.
                if (viewHolderIsLoading != null) {
                    viewHolderIsLoadingValue = (Boolean) viewHolderIsLoading.getValue();
                }
            }
        }

        if ((dirtyFlags & 0xdL) != 0) {
            InverseBottomSheetBindingsKt.setBottomSheetState(this.container, viewHolderBottomSheetStateValue);
        }

        // one-time setup after invalidateAll(): apply the bottom inset to the list
        if ((dirtyFlags & 0x8L) != 0) {
            // The arguments are constants, so this runs only on the invalidate bit.
            InsetterBindingAdaptersKt.bindInsets(this.recyclerView, false, false, false, true, false, false, false, false, false, false, false, false, false, false, false, false);
        }

        if ((dirtyFlags & 0xeL) != 0) {
            // Rebinds only for the invalidate, viewHolder or isLoading bits.
            ViewBindingAdaptersKt.setShowProgress(this.progressIndicator, viewHolderIsLoadingValue);
        }
    }
}
