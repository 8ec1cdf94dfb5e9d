/*
 * Binds one MaterialRadioButton to a checked flag, a label and an Integer stored as the view's
 * tag. Each setter records its value and one dirty bit, then requests a rebind. executeBindings
 * copies and clears the bits under the lock and applies only the matching values. No listener is
 * installed, so the 0x8 full-refresh bit only forces all three values to be applied.
 */
package com.ixrito.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BottomSheetTagRbBindingImpl extends BottomSheetTagRbBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.google.android.material.radiobutton.MaterialRadioButton mboundView0;

    public BottomSheetTagRbBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The radio button is the root, so one view is mapped, at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private BottomSheetTagRbBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (com.google.android.material.radiobutton.MaterialRadioButton) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in each mask (0xc, 0x9, 0xa), so the first pass applies checked state,
                // tag and label together.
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
        // Id 38 goes to setTag, which fills mTagId; an unknown id returns false and leaves every
        // value unchanged.
        if (38 == variableId) {
            setTag((java.lang.Integer) variable);
        }
        else if (20 == variableId) {
            setLabel((java.lang.String) variable);
        }
        else if (7 == variableId) {
            setChecked((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTag(@Nullable java.lang.Integer Tag) {
        this.mTagId = Tag;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setLabel(@Nullable java.lang.String Label) {
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setChecked(@Nullable java.lang.Boolean Checked) {
        this.mChecked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Field Variables
        java.lang.Integer tag = mTagId;
        java.lang.String label = mLabel;
        java.lang.Boolean checked = mChecked;

            // 0xc = checked (0x4) or full (0x8); a null checked becomes false through safeUnbox.
            if ((dirtyFlags & 0xcL) != 0) {
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView0, safeUnbox(checked));
            }

            // For example, setTag(3) sets 0x1, which matches only 0x9, so the button's view tag
            // becomes 3 while its text and checked state are left alone.
            if ((dirtyFlags & 0x9L) != 0) {
                this.mboundView0.setTag(tag);
            }

            // 0xa = label (0x2) or full (0x8); a null label is handed to the text adapter
            // unchanged.
            if ((dirtyFlags & 0xaL) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, label);
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tag
        flag 1 (0x2L): label
        flag 2 (0x4L): checked
        flag 3 (0x8L): null
    flag mapping end*/
}
