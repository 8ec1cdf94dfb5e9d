/*
 * Writes a Tag's name into nameText and the query string into queryText. Each setter stores its
 * value, ORs in its dirty bit (query 0x1, tag 0x2) and requests a rebind, while invalidateAll uses
 * 0x4 to mean everything. executeBindings later takes and clears the bits and updates only a view
 * whose own bit or the 0x4 bit is set.
 */
package com.ixrito.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixrito.app.net.data.container.Tag;

public class AutocompleteTagBindingImpl extends AutocompleteTagBinding {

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
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x4, so the
     * first pass still refreshes both views.
     */
    private long mDirtyFlags = -1L;

    public AutocompleteTagBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings resolves three views: index 0 is the root layout, 1 is nameText and 2 is
        // queryText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AutocompleteTagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // The view tags are cleared once mapBindings has used them, and setRootTag then links the
        // root view to this binding.
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        this.queryText.setTag(null);
        setRootTag(root);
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
        // generated variable ids: 2 is query, 38 is tag
        if (2 == variableId) {
            setQuery((java.lang.String) variable);
        }
        else if (38 == variableId) {
            setTag((com.ixrito.app.net.data.container.Tag) variable);
        }
        else {
            // Any other id changes nothing and returns false, telling the caller the variable does
            // not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTag(@Nullable Tag Tag) {
        this.mTag = Tag;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setQuery(@Nullable String Query) {
        this.mQuery = Query;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is never a change to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a setter called while the views are being
            // written keeps its bit for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String query = mQuery;
        com.ixrito.app.net.data.container.Tag tag = mTag;
        java.lang.String tagGetName = null;

        // 0x5 means query or full invalidate, and 0x6 means tag or full invalidate; after setQuery
        // alone the flags are 0x1, so only queryText is rewritten and nameText keeps its text.
        long dirtyFlagsForQuery = dirtyFlags & 0x5L;
        long dirtyFlagsForTag = dirtyFlags & 0x6L;

        if (dirtyFlagsForTag != 0) {

                // A null tag leaves tagGetName null, which empties nameText instead of keeping the
                // old name.
                if (tag != null) {
                    // read tag.getName()
                    tagGetName = tag.getName();
                }
        }
        if (dirtyFlagsForTag != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, tagGetName);
        }
        if (dirtyFlagsForQuery != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.queryText, query);
        }
    }
    /* flag mapping
        flag 0 (0x1L): query
        flag 1 (0x2L): tag
        flag 2 (0x4L): null
    flag mapping end*/
}
