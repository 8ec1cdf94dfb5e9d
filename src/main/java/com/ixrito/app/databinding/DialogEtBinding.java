/*
 * Declares the binding for the edit-text dialog layout: it keeps the text input and the layout
 * around it as public fields and leaves the view model setter to its subclass.
 */
package com.ixrito.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixrito.app.ui.feature.dialog.DialogViewModel;

public abstract class DialogEtBinding extends app.databinding.DialogInputBinding {

    public final TextInputEditText textInput;
    public final TextInputLayout textInputLayout;

    protected DialogEtBinding(Object _bindingComponent, View _root, int _localFieldCount, TextInputEditText textInput, TextInputLayout textInputLayout) {
        super(_bindingComponent, _root, _localFieldCount, textInput, textInputLayout);
        this.textInput = textInput;
        this.textInputLayout = textInputLayout;
    }

    /**
     * Implementations store the model and schedule a rebind.
     */
    public abstract void setViewModel(DialogViewModel ViewModel);
}
