/*
 * Binds one FrameLayout banner container to a DetailViewModel. It shows or hides the container
 * from the model's show-banner LiveData and sets its height from the banner-height LiveData. A new
 * model or a LiveData change sets bits in mDirtyFlags and requests a rebind. executeBindings later
 * reads those bits and updates only the affected property.
 */
package com.ixrito.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DetailItemBannerBindingImpl extends DetailItemBannerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // one bit per observed LiveData, 0x4 for the view model, 0x8 for a full rebind
    private long mDirtyFlags = -1L;

    public DetailItemBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects a single view, slot 0, which the private constructor casts to the
        // FrameLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private DetailItemBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of LiveData slots: slot 0 for show banner, slot 1 for banner height.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[0]
            );
        this.bannerContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit 0x8. Both masks in executeBindings contain it, so
                // every property is re-read.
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
        // Id 45 is the view model variable. Any other id is rejected with false.
        if (45 == variableId) {
            setViewModel((com.ixrito.app.ui.feature.detail.DetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixrito.app.ui.feature.detail.DetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both 0xd and 0xe, so a new model makes both LiveData be re-read and
            // re-registered on it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n sets bit 1 << n (0x1 for show banner, 0x2 for banner height), and only when
        // fieldId is 0, the value change itself.
        switch (localFieldId) {
            case 0 :
                return onLiveData0Changed((androidx.lifecycle.LiveData) object, fieldId);
            case 1 :
                return onLiveData1Changed((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onLiveData0Changed(androidx.lifecycle.LiveData LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onLiveData1Changed(androidx.lifecycle.MutableLiveData LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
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
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowBanner = null;
        com.ixrito.app.ui.feature.detail.DetailViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelBannerHeight = null;
        java.lang.Boolean viewModelShowBannerGetValue = null;
        java.lang.Integer viewModelBannerHeightGetValue = null;

        // 0xf is the union of both masks below, so a pass with no relevant bit skips both reads.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd = 0x8 | 0x4 | 0x1 and 0xe = 0x8 | 0x4 | 0x2. With dirtyFlags 0x2 after a height
            // change, only the height read and the height block run, and visibility is left as it
            // was.
            if ((dirtyFlags & 0xdL) != 0) {

                    if(viewModel!= null) {
                        viewModelShowBanner = viewModel.getShowBanner();
                    }
                    // With a null model, the LiveData and its value both stay null, and the
                    // registration in slot 0 is cleared.
                    updateLiveDataRegistration(0, viewModelShowBanner);


                    if (viewModelShowBanner != null) {
                        viewModelShowBannerGetValue = viewModelShowBanner.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if(viewModel!= null) {
                        viewModelBannerHeight = viewModel.getBannerHeight();
                    }
                    updateLiveDataRegistration(1, viewModelBannerHeight);


                    if (viewModelBannerHeight != null) {
                        viewModelBannerHeightGetValue = viewModelBannerHeight.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            com.ixrito.app.ui.binding.ViewBindingAdaptersKt.bindVisibleWhenTrue(this.bannerContainer, viewModelShowBannerGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The Integer is null when the model or its value is absent, and it is passed to
            // bindLayoutHeight as is.
            com.ixrito.app.ui.binding.ViewBindingAdaptersKt.bindLayoutHeight(this.bannerContainer, viewModelBannerHeightGetValue);
        }
    }
}
