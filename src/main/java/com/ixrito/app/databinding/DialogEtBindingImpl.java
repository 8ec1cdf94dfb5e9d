/*
 * Binds a text-input layout to a DialogViewModel in both directions. The model's editText LiveData
 * fills the input, its editHint LiveData sets the hint and shows the layout only when that hint is
 * non-empty, and its onEditClick method handles taps on the input. Text the user types flows back
 * through an inverse-binding listener that writes into the same editText MutableLiveData. Four
 * dirty bits track the work: 0x1 editText, 0x2 editHint, 0x4 view model and 0x8 full refresh,
 * which executeBindings reads and then clears.
 */
package com.ixrito.app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixrito.app.ui.binding.EditTextAdaptersKt;
import com.ixrito.app.ui.binding.ViewBindingAdaptersKt;
import com.ixrito.app.ui.feature.dialog.DialogViewModel;

public class DialogEtBindingImpl extends DialogEtBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts and no id-only views, so mapBindings finds both views from
        // their layout tags alone.
        sIncludes = null;
        sViewsWithIds = null;
    }

    // listeners
    private OnClickListenerImpl mViewModelOnEditClickAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener textWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.editText
            //         is viewModel.editText.setValue(callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(textInput);
            // localize variables for thread safety
            DialogViewModel viewModel = mViewModel;
            // With no view model or no LiveData, the typed text is dropped.
            if (viewModel != null) {
                MutableLiveData viewModelGetEditText = viewModel.getEditText();
                if (viewModelGetEditText != null) {
                    // Writing the value notifies slot 0, which leads to a rebind calling setText
                    // with the same string; TextViewBindingAdapter.setText leaves the view alone
                    // when the text is unchanged, so this does not loop.
                    viewModelGetEditText.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Every bit stays set until the constructor's invalidateAll narrows the flags to 0x8.
     */
    private long mDirtyFlags = -1L;

    public DialogEtBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: index 0 is the TextInputLayout root and index 1 the edit text inside it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private DialogEtBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (TextInputEditText) bindings[1]
                , (TextInputLayout) bindings[0]
        );
        this.textInput.setTag(null);
        this.textInputLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 on its own is part of every mask in executeBindings and also triggers the
            // one-time setup of the input option and the text watcher.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 47, the view model, is accepted; DialogBindingImpl passes its model to this
        // binding through setViewModel directly.
        if (47 == variableId) {
            setViewModel((com.ixrito.app.ui.feature.dialog.DialogViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(com.ixrito.app.ui.feature.dialog.DialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x4 re-reads both LiveData values and rebuilds the click listener.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the editText LiveData and slot 1 the editHint LiveData, matching the
        // updateLiveDataRegistration calls in executeBindings; each slot sets bit 1 << slot.
        switch (localFieldId) {
            case 0:
                return onField0Changed((MutableLiveData) object, fieldId);
            case 1:
                return onField1Changed((MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onField0Changed(MutableLiveData viewModelGetEditText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onField1Changed(MutableLiveData viewModelGetEditHint, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so changes made during the pass
        // schedule another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData viewModelGetEditText = null;
        String viewModelGetEditTextAndroidXLifecycleLiveDataGetValue = null;
        DialogViewModel viewModel = mViewModel;
        LiveData viewModelGetEditHint = null;
        boolean viewModelGetEditHintAndroidXLifecycleLiveDataGetValueJavaLangObjectNull = false;
        String viewModelGetEditHintAndroidXLifecycleLiveDataGetValue = null;
        OnClickListenerImpl editClickListener = null;

        // 0xd means editText, view model or refresh; 0xc means view model or refresh; 0xe means
        // editHint, view model or refresh. For example, a hint change alone gives 0x2, so only the
        // 0xe branch runs and only the hint and the layout visibility are updated.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                // read viewModel.editText
                if (viewModel != null) {
                    viewModelGetEditText = viewModel.getEditText();
                }
                updateLiveDataRegistration(0, viewModelGetEditText);

                if (viewModelGetEditText != null) {
                    viewModelGetEditTextAndroidXLifecycleLiveDataGetValue = (String) viewModelGetEditText.getValue();
                }
            }
            // With a null view model no listener is built and editClickListener stays null, which
            // clears the input's click handler below.
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                // read viewModel::onEditClick, reusing the listener object
                if (mViewModelOnEditClickAndroidViewViewOnClickListener == null) {
                    mViewModelOnEditClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                editClickListener = mViewModelOnEditClickAndroidViewViewOnClickListener.setValue(viewModel);
            }
            if ((dirtyFlags & 0xeL) != 0) {
                // read viewModel.editHint
                if (viewModel != null) {
                    viewModelGetEditHint = viewModel.getEditHint();
                }
                updateLiveDataRegistration(1, viewModelGetEditHint);

                // A null view model, LiveData or value leaves the hint null, which isEmpty treats
                // as empty, so the layout is hidden.
                if (viewModelGetEditHint != null) {
                    viewModelGetEditHintAndroidXLifecycleLiveDataGetValue = (String) viewModelGetEditHint.getValue();
                }

                // read !TextUtils.isEmpty(viewModel.editHint.getValue())
                viewModelGetEditHintAndroidXLifecycleLiveDataGetValueJavaLangObjectNull = !TextUtils.isEmpty(viewModelGetEditHintAndroidXLifecycleLiveDataGetValue);
            }
        }
        // Runs only on a full refresh: the text watcher is installed once and stays on the view
        // through later passes, and setEditTextOption is applied with TRUE.
        if ((dirtyFlags & 0x8L) != 0) {
            EditTextAdaptersKt.setEditTextOption(this.textInput, Boolean.TRUE);
            TextViewBindingAdapter.setTextWatcher(this.textInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, textWatcher);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.textInput.setOnClickListener(editClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.textInput, viewModelGetEditTextAndroidXLifecycleLiveDataGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The hint is set even when the layout is hidden, so a null hint also clears any
            // earlier one.
            ViewBindingAdaptersKt.setVisible(this.textInputLayout, viewModelGetEditHintAndroidXLifecycleLiveDataGetValueJavaLangObjectNull);
            this.textInputLayout.setHint(viewModelGetEditHintAndroidXLifecycleLiveDataGetValue);
        }
    }

    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.ixrito.app.ui.feature.dialog.DialogViewModel value;

        /**
         * Returns null for a null model so the caller can clear the listener with the same call
         * that would set it.
         */
        public OnClickListenerImpl setValue(com.ixrito.app.ui.feature.dialog.DialogViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Passes the tapped view to the model's onEditClick.
            value.onEditClick(arg0);
        }
    }

}
