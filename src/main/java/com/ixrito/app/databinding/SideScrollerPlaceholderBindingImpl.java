/*
 * Tints a single placeholder view's background with an optional color. setColor stores the value,
 * marks bit 0x1 and requests a rebind. executeBindings takes and clears the bits and reapplies the
 * tint when the color changed or a full rebind is pending. No LiveData is observed, so only
 * setColor and invalidateAll ever lead to a new tint.
 */
package com.ixrito.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.Converters;

public class SideScrollerPlaceholderBindingImpl extends SideScrollerPlaceholderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public SideScrollerPlaceholderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One view is collected, and it serves as both the root and the placeholder (bindings[0]).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private SideScrollerPlaceholderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[0]
            );
        this.placeholder.setTag(null);
        setRootTag(root);
        // Sets 0x2, which is inside the 0x3 mask, so the first pass applies a tint even if
        // setColor was never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only id 8 is accepted. Any other id returns false.
        if (8 == variableId) {
            setColor((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setColor(@Nullable java.lang.Integer Color) {
        this.mColor = Color;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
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
        java.lang.Integer color = mColor;

        // 0x3 covers both bits. For example, setColor after the first pass leaves dirtyFlags at
        // 0x1, and that is enough to reapply the tint.
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 21

            if (getBuildSdkInt() >= 21) {
                // A null color becomes 0 (transparent). Below API 21 no tint is ever applied.
                this.placeholder.setBackgroundTintList(Converters.convertColorToColorStateList(safeUnbox(color)));
            }
        }
    }
    // dirty flag: bit 0 color, bit 1 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
