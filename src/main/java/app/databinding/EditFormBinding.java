/*
 * Declares a binding for a form with two text inputs, each inside its own TextInputLayout, and a
 * SwitchMaterial toggle, all tied to one EditFieldsViewModel. The five view references are final
 * and assigned once in the constructor. setState is the only way a caller changes the bound state,
 * and what it does to the views is left to the subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import tagedit.EditFieldsViewModel;

public abstract class EditFormBinding extends ViewDataBinding {
    @NonNull
    public final TextInputEditText inputOne;
    @NonNull
    public final TextInputEditText inputTwo;
    @NonNull
    public final TextInputLayout layoutOne;
    @NonNull
    public final TextInputLayout layoutTwo;
    @NonNull
    public final SwitchMaterial toggle;
    @Bindable
    public EditFieldsViewModel mState;

    public EditFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextInputEditText inputOne
        , TextInputEditText inputTwo
        , TextInputLayout layoutOne
        , TextInputLayout layoutTwo
        , SwitchMaterial toggle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputOne = inputOne;
        this.inputTwo = inputTwo;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.toggle = toggle;
    }
    public abstract void setState(@Nullable EditFieldsViewModel state);
}
