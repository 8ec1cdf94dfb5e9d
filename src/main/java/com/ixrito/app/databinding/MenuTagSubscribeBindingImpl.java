/*
 * Binds the subscribe button to a TagHeaderViewModel. Two LiveData values observed in slots 0 and
 * 1 set the button's visibility and checked state, and a click calls toggleCurrentTagNotification.
 * The dirty bits are 0x1 toolbarVisibility, 0x2 notifyEnabled, 0x4 view model and 0x8 full bind.
 * Mask 0xd (0x1|0x4|0x8) and mask 0xe (0x2|0x4|0x8) let a change to one LiveData rerun only its
 * own branch.
 */
package com.ixrito.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.google.android.material.button.MaterialButton;
import com.ixrito.app.generated.callback.OnClickListener;
import com.ixrito.app.ui.binding.InverseCheckableMaterialButtonKt;
import com.ixrito.app.ui.binding.ViewBindingAdaptersKt;
import com.ixrito.app.ui.feature.tag.details.TagHeaderViewModel;

public class MenuTagSubscribeBindingImpl extends MenuTagSubscribeBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final FrameLayout rootLayout;
    private final View.OnClickListener subscribeButtonClickListener;

    public MenuTagSubscribeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: root FrameLayout at 0, button at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private MenuTagSubscribeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields, matching cases 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
            , (MaterialButton) bindings[1]
            );
        this.subscribeButton.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        subscribeButtonClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both 0xd and 0xe, so a full bind reruns both branches and attaches the
                // listener.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // This layout's view model uses variable id 39, not 45; any other id returns false.
        if (39 == variableId) {
            setViewModel((TagHeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(TagHeaderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both masks, so a new view model re-reads and re-registers both LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelToolbarVisibility((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelNotifyEnabled((MediatorLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 is BR._all
    private boolean onChangeViewModelToolbarVisibility(LiveData<Boolean> ViewModelToolbarVisibility, int fieldId) {
        // A toolbarVisibility change sets 0x1, which reruns only the visibility branch.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNotifyEnabled(MediatorLiveData<Boolean> ViewModelNotifyEnabled, int fieldId) {
        // A notifyEnabled change sets 0x2, which reruns only the checked-state branch.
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
        // Copy and clear under the lock so changes during the pass schedule a new one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<Boolean> viewModelToolbarVisibility = null;
        LiveData<Boolean> viewModelNotifyEnabled = null;
        Boolean viewModelToolbarVisibilityGetValue = null;
        TagHeaderViewModel viewModel = mViewModel;
        Boolean viewModelNotifyEnabledGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Example: after only a toolbarVisibility change, dirtyFlags is 0x1; 0x1 & 0xd is
            // nonzero and 0x1 & 0xe is 0, so notifyEnabled is not read.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getToolbarVisibility()
                        viewModelToolbarVisibility = viewModel.getToolbarVisibility();
                    }
                    // Moves the slot-0 observer to the current LiveData, or drops it when there is
                    // no view model.
                    updateLiveDataRegistration(0, viewModelToolbarVisibility);


                    if (viewModelToolbarVisibility != null) {
                        // read viewModel.getToolbarVisibility().getValue()
                        viewModelToolbarVisibilityGetValue = viewModelToolbarVisibility.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getNotifyEnabled()
                        viewModelNotifyEnabled = viewModel.getNotifyEnabled();
                    }
                    // Same for slot 1. The MediatorLiveData is observed like any other LiveData.
                    updateLiveDataRegistration(1, viewModelNotifyEnabled);


                    if (viewModelNotifyEnabled != null) {
                        // read viewModel.getNotifyEnabled().getValue()
                        viewModelNotifyEnabledGetValue = viewModelNotifyEnabled.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            ViewBindingAdaptersKt.bindVisibleWhenTrue(this.subscribeButton, viewModelToolbarVisibilityGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Receives null when there is no view model or no value yet.
            InverseCheckableMaterialButtonKt.setCheckedIfChanged(this.subscribeButton, viewModelNotifyEnabledGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener is attached only on a full bind.
            this.subscribeButton.setOnClickListener(subscribeButtonClickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // The model is read at click time, and the click is ignored while it is null.
        TagHeaderViewModel viewModel = mViewModel;
        if (viewModel != null) {


            viewModel.toggleCurrentTagNotification();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getToolbarVisibility()
        flag 1 (0x2L): viewModel.getNotifyEnabled()
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): initial binding
    flag mapping end*/
}
