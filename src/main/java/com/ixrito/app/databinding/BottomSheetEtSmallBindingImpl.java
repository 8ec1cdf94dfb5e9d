/*
 * Binds a hint string and a MutableLiveData of String to a compact text field. The holder is
 * observed as local field 0: a new value raises bit 0x1, and the rebind writes it into the edit
 * text. User edits travel back through an inverse listener that calls setValue on the current
 * holder. The hint goes onto the TextInputLayout, not the edit text. Bit 0x4 stands for a full
 * rebind and also installs closeOnLostFocus and the text watcher.
 */
package com.ixrito.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class BottomSheetEtSmallBindingImpl extends BottomSheetEtSmallBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The id map is null, so both views are reached through binding tags, with the layout in slot
     * 0 and the edit text in slot 1.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener editTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Invoked after each text change; the holder is looked up when the edit happens, not when
        // the listener was created.
        @Override
        public void onChange() {
            // Writes the edited text back into textLiveData
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editText);
            // textLiveData != null
            boolean textLiveDataJavaLangObjectNull = false;
            // textLiveData
            androidx.lifecycle.MutableLiveData<java.lang.String> textLiveData = null;



            textLiveData = ((androidx.lifecycle.MutableLiveData<java.lang.String>) BottomSheetEtSmallBindingImpl.this.textLiveData);

            textLiveDataJavaLangObjectNull = (textLiveData) != (null);
            // Without a holder, the typed text stays only in the view.
            if (textLiveDataJavaLangObjectNull) {




                textLiveData.setValue(callbackArg_0);
            }
        }
    };

    public BottomSheetEtSmallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a two-slot array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private BottomSheetEtSmallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[0]
            );
        this.editText.setTag(null);
        this.inputLayout.setTag(null);
        setRootTag(root);
        // The field initializers, including the inverse listener, have already run at this point,
        // so the first rebind can install it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits with the full-rebind bit alone.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // 15 maps to the hint and 41 to the text holder; the casts throw ClassCastException on a
        // value of another type.
        if (15 == variableId) {
            setHint((java.lang.String) variable);
        }
        else if (41 == variableId) {
            setTextLiveData((androidx.lifecycle.MutableLiveData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHint(java.lang.String Hint) {
        this.hint = Hint;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setTextLiveData(androidx.lifecycle.MutableLiveData TextLiveData) {
        // updateLiveDataRegistration(0, ...) drops any previous holder from slot 0 before the new
        // one is stored, so only one holder drives the text.
        updateLiveDataRegistration(0, TextLiveData);
        this.textLiveData = TextLiveData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observable, and any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTextLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTextLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> TextLiveData, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            // The flags are taken and cleared under the lock, so bits raised by setters or by a
            // LiveData update during this pass wait for the next one.
            mDirtyFlags = 0;
        }
        java.lang.String hint = this.hint;
        androidx.lifecycle.MutableLiveData<java.lang.String> textLiveData = this.textLiveData;
        java.lang.String textLiveDataGetValue = null;

        // The holder is read only when bit 0x1 or 0x4 is raised, and a null holder gives a null
        // text.
        if ((dirtyFlags & 0x5L) != 0) {



                if (textLiveData != null) {
                    // read textLiveData.getValue()
                    textLiveDataGetValue = textLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            com.ixrito.app.ui.binding.EditTextAdaptersKt.closeOnLostFocus(this.editText, true);
            // The watcher is set only once. Leaving the before, on and after callbacks null means
            // only the inverse listener runs on each edit.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, textLiveDataGetValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // 0x6 is 0x4 | 0x2. For example, flags 0x1 from a new text value give 0x1 & 0x6 = 0,
            // so the hint on the layout is not reset.
            this.inputLayout.setHint(hint);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): textLiveData
        flag 1 (0x2L): hint
        flag 2 (0x4L): null
    flag mapping end*/
}
