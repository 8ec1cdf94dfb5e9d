/*
 * Concrete binding with no variables and no observed LiveData. The constructor takes the
 * RecyclerView root, clears its binding tag and requests one pass. executeBindings only zeroes the
 * flags, so hasPendingBindings turns false once that pass runs.
 */
package com.ixrito.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class FragmentAdminAppRatingBindingImpl extends FragmentAdminAppRatingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        viewsWithIds = null;
    }

    private long mDirtyFlags = -1L;

    public FragmentAdminAppRatingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 1 means the array holds only the root, which is the RecyclerView itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts, viewsWithIds));
    }
    private FragmentAdminAppRatingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 LiveData slots; onFieldChange returns false whatever it receives.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[0]
            );
        this.recyclerView.setTag(null);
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
        // Reports true for every id without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all a pass does, since no views depend on data.
            mDirtyFlags = 0;
        }
    }
}
