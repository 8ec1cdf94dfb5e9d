/*
 * Binds a RulesHeaderItem to a title view and a body view. setItem stores the item, marks bit 0x1
 * and requests a rebind. executeBindings then reads getTitle and getBody and passes each to
 * bindPrecomputedText. Nothing is observed, so the views change only after setItem or
 * invalidateAll.
 */
package com.ixrito.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class RulesHeaderBindingImpl extends RulesHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * All bits set until the constructor's invalidateAll narrows it to 0x2, so a binding is
     * pending from the start.
     */
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
    public RulesHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three tagged views fill slots 0 to 2: the root layout, the title and the body.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RulesHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because nothing here is observed; this is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.bodyView.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The id matches the one setItem passes to notifyPropertyChanged. Any other id returns
        // false.
        if (18 == variableId) {
            setItem((com.ixrito.app.core.rc.model.RulesHeaderItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixrito.app.core.rc.model.RulesHeaderItem Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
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
        com.ixrito.app.core.rc.model.RulesHeaderItem item = this.item;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxItemBody = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxItemTitle = null;

        // Mask 0x3 covers the item bit 0x1 and the full-refresh bit 0x2, so either one causes the
        // item to be read again.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves both strings null, and null is then passed to both views.
                if (item != null) {
                    // read item.getTitle()
                    androidxDatabindingViewDataBindingSafeUnboxItemTitle = item.getTitle();
                    // read item.getBody()
                    androidxDatabindingViewDataBindingSafeUnboxItemBody = item.getBody();
                }
        }
        // Uses the same mask as the read above, so the views are written exactly when the strings
        // were refreshed.
        if ((dirtyFlags & 0x3L) != 0) {
            com.ixrito.app.ui.binding.ViewBindingAdaptersKt.bindPrecomputedText(this.titleView, androidxDatabindingViewDataBindingSafeUnboxItemTitle);
            com.ixrito.app.ui.binding.ViewBindingAdaptersKt.bindPrecomputedText(this.bodyView, androidxDatabindingViewDataBindingSafeUnboxItemBody);
        }
    }
}
