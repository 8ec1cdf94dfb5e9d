/*
 * Binds menu_filter to one of two view models: the FilterChipViewModel in this class's mViewModel,
 * or a FilterViewModel held in the base class's mViewModel. Whichever is present supplies the
 * single LiveData observed in slot 0, which shows or hides filterIndicator. Clicking the button
 * calls showFilterDialog or loadFilters. The chip model takes precedence in both executeBindings
 * and the click callback. Dirty bits are 0x1 for the LiveData, 0x2 for a new view model and 0x4
 * for a full bind.
 */
package com.ixrito.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.ixrito.app.base.FilterChipViewModel;
import com.ixrito.app.generated.callback.OnClickListener;
import com.ixrito.app.ui.binding.ViewBindingAdaptersKt;

public class MenuFilterBindingImpl extends MenuFilterBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final FrameLayout rootLayout;
    private final AppCompatImageView filterIndicator;
    private final View.OnClickListener filterButtonClickListener;

    public MenuFilterBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: root FrameLayout at 0, button at 1, indicator at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MenuFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, slot 0.
        super(bindingComponent, root, 1
            , (MaterialButton) bindings[1]
            );
        this.filterButton.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.filterIndicator = (AppCompatImageView) bindings[2];
        this.filterIndicator.setTag(null);
        setRootTag(root);
        // The callback ignores the source id, so 1 is only a label.
        filterButtonClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside mask 0x7, so a full bind reruns both the LiveData read and the
                // listener setup.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 45 only accepts a FilterChipViewModel. The FilterViewModel path is reached only
        // through the typed setter below.
        if (45 == variableId) {
            setViewModel((FilterChipViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(FilterChipViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 makes executeBindings look the LiveData up again on the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    // The search screen binds this layout through the app.databinding.MenuFilterBinding base.
    @Override
    public void setViewModel(app.ui.filter.FilterViewModel ViewModel) {
        ((app.databinding.MenuFilterBinding) this).mViewModel = ViewModel;
        // Both setters set the same bit and notify id 45, so either kind of view model triggers
        // the same rebind.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowFilters((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 is BR._all
    private boolean onChangeViewModelShowFilters(LiveData<Boolean> ViewModelShowFilters, int fieldId) {
        // A value change sets 0x1 and requests a rebind; other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock so changes during the pass schedule a new one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean viewModelShowFiltersGetValue = null;
        FilterChipViewModel viewModel = mViewModel;
        // Both view-model fields are read, so either can supply the LiveData.
        app.ui.filter.FilterViewModel searchViewModel = ((app.databinding.MenuFilterBinding) this).mViewModel;
        LiveData<Boolean> viewModelShowFilters = null;

        if ((dirtyFlags & 0x7L) != 0) {

                    // When both models are set, only the chip model's getShowFilters is observed,
                    // and getHasFilters is not.
                    if (viewModel != null) {
                        // read viewModel.getShowFilters()
                        viewModelShowFilters = viewModel.getShowFilters();
                    }
                    else if (searchViewModel != null) {
                        viewModelShowFilters = searchViewModel.getHasFilters();
                    }
                    // Moves the slot-0 observer to whichever LiveData was chosen, or drops it when
                    // neither model is set.
                    updateLiveDataRegistration(0, viewModelShowFilters);


                    if (viewModelShowFilters != null) {
                        // read viewModel.getShowFilters().getValue()
                        viewModelShowFiltersGetValue = viewModelShowFilters.getValue();
                    }
        }
        // The click listener is attached only on a full bind.
        if ((dirtyFlags & 0x4L) != 0) {

            this.filterButton.setOnClickListener(filterButtonClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With no view model or no value yet, null is passed to the adapter.
            ViewBindingAdaptersKt.bindVisibleWhenTrue(this.filterIndicator, viewModelShowFiltersGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // The chip model wins when both are set; with neither set, the click does nothing.
        FilterChipViewModel viewModel = mViewModel;
        if (viewModel != null) {


            viewModel.showFilterDialog();
        }
        else if (((app.databinding.MenuFilterBinding) this).mViewModel != null) {
            ((app.databinding.MenuFilterBinding) this).mViewModel.loadFilters();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getShowFilters()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): initial binding
    flag mapping end*/
}
