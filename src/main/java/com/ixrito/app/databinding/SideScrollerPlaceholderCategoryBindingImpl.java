/*
 * Tints the background of a placeholder view held inside a root FrameLayout, using an optional
 * color. setColor stores the value, sets bit 0x1 and requests a rebind. executeBindings takes and
 * clears the bits and reapplies the tint when either the color bit or the full-rebind bit is set.
 * With no observed LiveData, the tint changes only through setColor or invalidateAll.
 */
package com.ixrito.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.Converters;

public class SideScrollerPlaceholderCategoryBindingImpl extends SideScrollerPlaceholderCategoryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public SideScrollerPlaceholderCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views: bindings[0] is the root FrameLayout and bindings[1] is the placeholder passed
        // up to the base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SideScrollerPlaceholderCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, so no LiveData is ever registered here.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.placeholder.setTag(null);
        setRootTag(root);
        // Sets 0x2, which lies inside the 0x3 mask, so the first pass tints the placeholder even
        // before any setColor call.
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
        // Only id 8 is routed to setColor. Any other id returns false.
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
        // With no observable slots, no field change can require a rebind.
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

        // For example, a pending full rebind (0x2) or a new color (0x1) each pass this test.
        // Clearing happened above, so a setColor during the tint sets a fresh bit for the next
        // pass.
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 21

            if (getBuildSdkInt() >= 21) {
                // Below API 21 the tint is skipped. A null color becomes 0 (transparent).
                this.placeholder.setBackgroundTintList(Converters.convertColorToColorStateList(safeUnbox(color)));
            }
        }
    }
    // dirty flag: bit 0 color, bit 1 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
