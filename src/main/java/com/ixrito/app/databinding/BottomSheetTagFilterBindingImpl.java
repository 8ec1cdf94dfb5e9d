/*
 * Binds the filter bottom sheet. Selection changes in the RadioGroup go to
 * FilterDialogViewModel.onCategorySelected. The MaterialButton sends clicks to the bound click
 * listener, and its enabled state follows the view model's getHasSelection LiveData. Setters and
 * LiveData changes set bits in mDirtyFlags and request a rebind; executeBindings re-reads the
 * LiveData whenever the view model, its value or the whole binding has changed. The LiveData sits
 * in observable slot 0, so its updates come back through onFieldChange and
 * onChangeViewModelLivData as bit 0x1. Both listeners are attached only on a full invalidate and
 * look up their targets when an event fires.
 */
package com.ixrito.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.ixrito.app.ui.feature.dialog.FilterDialogViewModel;
import com.ixrito.quotes.R;

public class BottomSheetTagFilterBindingImpl extends BottomSheetTagFilterBinding implements com.ixrito.app.generated.callback.OnCheckedChangeListener.Listener, com.ixrito.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Only the dialog layout is found by id. It lands at index 3 of the bindings array, after
        // the root (0), the RadioGroup (1) and the button (2).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_filter_dialog, 3);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final MaterialButton mboundView2;
    @Nullable
    private final RadioGroup.OnCheckedChangeListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;

    // field id
    private static final int LBL_LIV_DATA = 0;

    public BottomSheetTagFilterBindingImpl(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes,
                sViewsWithIds));
    }

    private BottomSheetTagFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field, slot 0 (LBL_LIV_DATA), holds the LiveData registered in
        // executeBindings.
        super(bindingComponent, root, 1
                , (RadioGroup) bindings[1]
                , (LinearLayout) bindings[3]
        );
        this.filterGroup.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (MaterialButton) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.ixrito.app.generated.callback.OnCheckedChangeListener(this, 1);
        // Source id 2 marks the click callback and id 1 the radio callback; each dispatch method
        // here serves only one of them and ignores the id.
        mCallback2 = new com.ixrito.app.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 matches both the listener block and the 0xb mask, so the first pass attaches
            // both listeners and sets the button's enabled state.
            mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (13 == variableId) {
            setViewModel((FilterDialogViewModel) variable);
        } else if (24 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FilterDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            // Bit 0x4 is in no mask, so changing the listener causes no view update;
            // _internalCallbackOnClick reads the field on each click instead.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case LBL_LIV_DATA:
                // Only slot 0 is ever registered, so any other local field id reports no change.
                return onChangeViewModelLivData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Field Variables
        androidx.lifecycle.LiveData<java.lang.Boolean> livDataInt1 = null;
        com.ixrito.app.ui.feature.dialog.FilterDialogViewModel viewModel = mViewModel;
        boolean livDataCallGetValue = false;

        if (dirtyFlags != 0) {
            // 0xb = 0x1 (LiveData value) | 0x2 (view model) | 0x8 (full). For example, after
            // setViewModel(vm) only 0x2 is set, yet this block still points slot 0 at vm's
            // LiveData and reads its current value.
            if ((dirtyFlags & 0xbL) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLivData = null;
                if (viewModel != null) {
                    // read viewModel.buttonEnabled
                    viewModelLivData = viewModel.getHasSelection();
                }

                // Moves slot 0's observer to the current LiveData so later value changes arrive as
                // bit 0x1; with no view model, null is passed here.
                updateLiveDataRegistration(0, viewModelLivData);
                livDataInt1 = viewModelLivData;
                // A null LiveData and a null value both unbox to false, so the button is disabled
                // until the LiveData holds true.
                livDataCallGetValue = ViewDataBinding.safeUnbox(livDataInt1 != null ? livDataInt1.getValue() : null);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            // Reached only on a full invalidate, so each listener is attached once and never
            // replaced by later variable changes.
            this.filterGroup.setOnCheckedChangeListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            com.ixrito.app.ui.binding.ButtonAdapterKt.setButtonEnabled(this.mboundView2, livDataCallGetValue);
        }
    }

    @Override
    public void _internalCallbackOnClick(int arg0, android.view.View arg1) {
        // localize variables for thread safety
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
        // clickListener
        android.view.View.OnClickListener clickListener = mClickListener;

        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {
            // Looked up on each click, so a listener set later takes effect without a rebind; with
            // none set, the click is ignored.
            clickListener.onClick(arg1);
        }
    }

    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId, android.widget.RadioGroup callbackArg_0, int callbackArg_1) {
        // localize variables for thread safety
        // viewModel
        com.ixrito.app.ui.feature.dialog.FilterDialogViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // Passes on the RadioGroup and the id of the newly checked button; with no view model
            // the change is dropped.
            viewModel.onCategorySelected(callbackArg_0, callbackArg_1);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): viewModel.buttonEnabled
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): clickListener
        flag 3 (0x8L): null
    flag mapping end*/

    private boolean onChangeViewModelLivData(MutableLiveData<Boolean> ViewModelLivData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // fieldId 0 marks the LiveData's value as changed; the bit is consumed by the
                    // 0xb mask on the next executeBindings pass.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
}
