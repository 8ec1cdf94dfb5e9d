/*
 * Declares the binding for a compact text bottom sheet: a TextInputEditText, its TextInputLayout,
 * a hint string and a text LiveData, which a subclass binds.
 */
package com.ixrito.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

public abstract class BottomSheetEtSmallBinding extends ViewDataBinding {

    // variables
    protected String hint;
    protected MutableLiveData textLiveData;

    public final com.google.android.material.textfield.TextInputEditText editText;
    public final com.google.android.material.textfield.TextInputLayout inputLayout;

    protected BottomSheetEtSmallBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.textfield.TextInputEditText editText
        , com.google.android.material.textfield.TextInputLayout inputLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.inputLayout = inputLayout;
    }

    public abstract void setHint(String Hint);
    /**
     * This is a raw type, but the implementation reads and writes the holder as
     * MutableLiveData<String>, so its value must be a String.
     */
    public abstract void setTextLiveData(MutableLiveData TextLiveData);
}
