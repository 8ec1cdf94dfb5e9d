/*
 * Binds the fragment_admin layout to an AdminViewModel. The view model's subtitle goes onto the
 * toolbar, and on initial passes the guideline gets bindGuidelineBeginInset with TRUE. Three views
 * are found by binding tag (indexes 0 to 2) and two by id through viewsWithIds (3 placeholder, 4
 * navigation rail). The subtitle comes from a plain getter rather than observed data, so the
 * toolbar updates only when setViewModel or invalidateAll triggers a pass.
 */
package com.ixrito.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.navigationrail.NavigationRailView;
import com.ixrito.app.ui.binding.ViewBindingAdaptersKt;
import com.ixrito.app.ui.feature.admin.AdminViewModel;
import com.ixrito.quotes.R;

public class FragmentAdminBindingImpl extends FragmentAdminBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        // Each id is mapped to its slot in the bindings array, and the constructor casts the views
        // from those slots.
        final SparseIntArray sparseIntArray = new SparseIntArray();
        sparseIntArray.put(R.id.placeholder_nav_admin, 3);
        sparseIntArray.put(R.id.navigation_rail, 4);
        viewsWithIds = sparseIntArray;
    }

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): initial bindings
    flag mapping end*/
    private long mDirtyFlags = -1L;

    public FragmentAdminBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }
    private FragmentAdminBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 LiveData slots: nothing is observed.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (Guideline) bindings[1]
            , (NavigationRailView) bindings[4]
            , (FrameLayout) bindings[3]
            , (MaterialToolbar) bindings[2]
            );
        // Only the three views found by tag have their tags cleared; the rail and placeholder were
        // found by id and are left as they are.
        this.constraintLayout.setTag(null);
        this.guideline.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks an initial pass; both masks in executeBindings (0x3 and 0x2) contain
                // it.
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
        // 45 is the viewModel id; any other id returns false.
        if (45 == variableId) {
            setViewModel((AdminViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AdminViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no LiveData slots, no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelSubtitleJavaLangObjectNullViewModelSubtitle = null;
        AdminViewModel viewModel = this.viewModel;

        // Example: setViewModel sets 0x1. Since 0x1 & 0x3 is nonzero, the subtitle is read again
        // and set on the toolbar; since 0x1 & 0x2 is 0, the guideline is left alone. A null view
        // model puts a null subtitle on the toolbar.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                viewModelSubtitleJavaLangObjectNullViewModelSubtitle = viewModel.getSubtitle();
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Applied only on initial passes, never when the view model changes.
            ViewBindingAdaptersKt.bindGuidelineBeginInset(this.guideline, Boolean.TRUE);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.toolbar.setSubtitle(viewModelSubtitleJavaLangObjectNullViewModelSubtitle);
        }
    }
}
