/*
 * Binds a hint string and a MutableLiveData of String to one edit text. setTextLiveData observes
 * the holder as local field 0, so each new value raises bit 0x1 and a rebind copies it into the
 * field. Edits flow back through an inverse listener that writes the current text into the holder.
 * setHint raises bit 0x2, and the hint is placed on the edit text itself. The full-rebind bit 0x4
 * also applies closeOnLostFocus and installs the text watcher once.
 */
package com.ixrito.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class BottomSheetEtBindingImpl extends BottomSheetEtBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There is no id map: mapBindings finds both views through their binding tags, with the layout
     * root in slot 0 and the edit text in slot 1.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener editTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reads the text at call time and writes it into whichever holder is current; with no
        // holder set, the edit is not stored.
        @Override
        public void onChange() {
            // Writes the edited text back into textLiveData
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editText);
            // textLiveData != null
            boolean textLiveDataJavaLangObjectNull = false;
            // textLiveData
            androidx.lifecycle.MutableLiveData<java.lang.String> textLiveData = null;



            textLiveData = ((androidx.lifecycle.MutableLiveData<java.lang.String>) BottomSheetEtBindingImpl.this.textLiveData);

            textLiveDataJavaLangObjectNull = (textLiveData) != (null);
            if (textLiveDataJavaLangObjectNull) {




                // The holder then notifies this binding, but TextViewBindingAdapter.setText skips
                // a text that already matches, so the edit does not loop back into the field.
                textLiveData.setValue(callbackArg_0);
            }
        }
    };

    public BottomSheetEtBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private BottomSheetEtBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves slot 0 for the text holder, and the layout root is itself
        // the inputLayout.
        super(bindingComponent, root, 1
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[0]
            );
        this.editText.setTag(null);
        this.inputLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit, and every check in executeBindings includes it, so
                // the first pass sets the hint, the text and the watcher.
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
        // Id 15 is the hint and 41 is the text holder, matching the ids passed to
        // notifyPropertyChanged; other ids return false.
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
        // Swaps the holder observed in slot 0, so later values from a previous holder no longer
        // mark this binding dirty.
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
        switch (localFieldId) {
            case 0 :
                return onChangeTextLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTextLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> TextLiveData, int fieldId) {
        // Only field id 0, a new LiveData value, marks the text dirty, and returning true lets the
        // base class schedule the rebind.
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
            mDirtyFlags = 0;
        }
        java.lang.String hint = this.hint;
        androidx.lifecycle.MutableLiveData<java.lang.String> textLiveData = this.textLiveData;
        java.lang.String textLiveDataGetValue = null;

        // 0x5 is 0x4 | 0x1. For example, after setHint alone the flags are 0x2, and 0x2 & 0x5 = 0,
        // so the holder is not read and the text is left untouched.
        if ((dirtyFlags & 0x5L) != 0) {



                if (textLiveData != null) {
                    // read textLiveData.getValue()
                    textLiveDataGetValue = textLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // This is applied only on a full rebind, with the flag set to true, before the watcher
            // is attached.
            com.ixrito.app.ui.binding.EditTextAdaptersKt.closeOnLostFocus(this.editText, true);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextandroidTextAttrChanged);
        }
        // 0x6 is 0x4 | 0x2, and a null hint is passed through as is.
        if ((dirtyFlags & 0x6L) != 0) {
            this.editText.setHint(hint);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The watcher is already attached here, so setting a different text fires the inverse
            // listener, which writes the same string back into the holder. The rebind that follows
            // finds the text unchanged and stops.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, textLiveDataGetValue);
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
