/*
 * Maps the launch layout's views into a binding and applies an inset binding to a progress
 * indicator. There are no variables or observed data, so the only dirty bit is 0x1, set by
 * `invalidateAll`. `executeBindings` consumes it once, and it returns only if `invalidateAll` is
 * called again.
 */
package com.ixrito.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixrito.quotes.R;

public class FragmentLaunchBindingImpl extends FragmentLaunchBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views reached only by id map to slots 2, 3 and 4. Slot 0 is the root and slot 1 is the
        // progress indicator, which is found through its tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.logo, 2);
        sViewsWithIds.put(R.id.good_space_logo, 3);
        sViewsWithIds.put(R.id.bottom_guideline, 4);
    }
    @NonNull
    private final com.google.android.material.progressindicator.CircularProgressIndicator progressIndicator;

    public FragmentLaunchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots in total, indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentLaunchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // `logoImage` is filled from slot 3 (`R.id.good_space_logo`) and `appLogo` from slot 2
        // (`R.id.logo`). No observer slots are needed.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        // Kept private because it has no id and is known only by its slot.
        this.progressIndicator = (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[1];
        this.progressIndicator.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
        // Bit 0x1 is set only by `invalidateAll`, so the insets are bound on the first pass and
        // after each later full invalidation.
        if ((dirtyFlags & 0x1L) != 0) {

            com.ixrito.common.inset.InsetterBindingAdaptersKt.bindInsets(this.progressIndicator, false, false, false, false, false, false, false, false, false, false, false, true, false, false, false, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
