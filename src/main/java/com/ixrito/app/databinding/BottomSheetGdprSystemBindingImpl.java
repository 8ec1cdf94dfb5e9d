/*
 * Fills in the fixed labels of a privacy-settings bottom sheet. Eight views are located, and on a
 * full rebind four text views receive numbered headings built from string resources. The layout
 * has no variables and observes nothing, so no bit is raised again until invalidateAll is called.
 */
package com.ixrito.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixrito.quotes.R;

public class BottomSheetGdprSystemBindingImpl extends BottomSheetGdprSystemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the views with ids five, switchMaterial and fiveText are mapped by id, to slots 5, 6
     * and 7; slots 0 to 4 are found through binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.five, 5);
        sViewsWithIds.put(R.id.switchMaterial, 6);
        sViewsWithIds.put(R.id.fiveText, 7);
    }

    public BottomSheetGdprSystemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private BottomSheetGdprSystemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The eight views are passed by position with a local field count of 0, so their order
        // must match the base constructor's parameters.
        super(bindingComponent, root, 0
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            );
        // Clears the binding tags on five of the tagged views now that they are resolved.
        this.adsText.setTag(null);
        this.settingsText.setTag(null);
        this.label.setTag(null);
        this.advancedText.setTag(null);
        this.privacyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag and means a full rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for every variable id without storing anything.
        boolean variableSet = true;
            return variableSet;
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

        if ((dirtyFlags & 0x1L) != 0) {
            // Each heading is a fixed number prefix plus a resource string read through the view's
            // own Resources. For example, settingsText becomes "1. " followed by the settings
            // string, and the four numbers give the order settings, privacy, advanced, ads.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.adsText, ("4. " + this.adsText.getResources().getString(R.string.ads)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingsText, ("1. " + this.settingsText.getResources().getString(R.string.settings)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.advancedText, ("3. " + this.advancedText.getResources().getString(R.string.advanced)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.privacyText, ("2. " + this.privacyText.getResources().getString(R.string.privacy)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
