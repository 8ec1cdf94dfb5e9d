/*
 * Concrete binding for a text input that two-way binds a TextInputEditText to a
 * MutableLiveData<String>. Setters and LiveData changes set bits in dirtyFlags under the instance
 * lock and request a rebind, and executeBindings applies only what those bits select. On a full
 * rebind it installs inputListener as the field's text watcher. Each edit is then written into the
 * LiveData, and the resulting change returns through onChangeQuery to setText.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

/**
 * Input field binding with two-way bound text and a hint taken from the label.
 */
public class TextFieldBinding extends TextInputBinding {

    @Nullable
    public static final IncludedLayouts includes = null;

    @Nullable
    public static final SparseIntArray viewsWithIds = null;

    // Writes the edited text back into the bound LiveData
    public InverseBindingListener inputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs after each text change; getTextString reads the field's current text as a
            // String.
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputField);
            // mTextLiveData is read when the edit happens, so the text goes to whichever LiveData
            // is bound at that moment; with none bound, the edit is not stored.
            androidx.lifecycle.MutableLiveData<java.lang.String> androidxDatabindingViewDataBindingSafeUnboxTextLiveData = TextFieldBinding.this.mTextLiveData;    if (androidxDatabindingViewDataBindingSafeUnboxTextLiveData != null) {
                    androidxDatabindingViewDataBindingSafeUnboxTextLiveData.setValue(callbackArg_0);
            }
        }
    };
    // Bit 0: text LiveData, bit 1: label, bit 2: full rebind
    public long dirtyFlags = -1;

    public TextFieldBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings looks up two tagged views, at indices 0 and 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    public TextFieldBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] is cast to TextInputEditText and [0] to TextInputLayout. The 1 is the single
        // observed slot, the text LiveData.
        super(bindingComponent, root, 1
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[0]
            );
        this.inputField.setTag(null);
        this.inputLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 alone is enough, since 0x4 is in every mask: the next pass reinstalls the
                // watcher and refreshes both hint and text.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Handles ids 16 (label) and 45 (text LiveData); any other id returns false.
        if (16 == variableId) {
            setLabel((java.lang.String) variable);
        }
        else if (45 == variableId) {
            setTextLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLabel(@Nullable String Label) {
        this.mLabel = Label;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setTextLiveData(@Nullable androidx.lifecycle.MutableLiveData<java.lang.String> TextLiveData) {
        // Registering in slot 0 makes the binding observe the new LiveData and drop the old one.
        // The label is a plain String and needs no registration.
        updateLiveDataRegistration(0, (androidx.lifecycle.MutableLiveData<java.lang.String>) TextLiveData);
        this.mTextLiveData = TextLiveData;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the text LiveData registered in setTextLiveData; other slots return
                // false.
                return onChangeQuery((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    // fieldId 0 means any property of the observed object changed
    public final boolean onChangeQuery(androidx.lifecycle.MutableLiveData<java.lang.String> Query, int fieldId) {
        // Any change marks bit 0 and returns true, so only the text is refreshed on the next pass.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock, so changes made during the pass set new bits
        // for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String label = this.mLabel;
        java.lang.String queryVar = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> textLiveData = this.mTextLiveData;

        if ((dirtyFlags & 0x7L) != 0) {


            // The text is read only when bit 0 or a full rebind is set; a null LiveData leaves
            // queryVar null.
            if ((dirtyFlags & 0x5L) != 0) {
                    if (textLiveData != null) {
                        queryVar = textLiveData.getValue();
                    }
            }
        }
        // Runs only when bit 2 is set, as on the first pass after construction. The watcher and
        // the focus handling are therefore installed once, not on each text change.
        if ((dirtyFlags & 0x4L) != 0) {
            app.binding.EditTextBindingKt.bindCloseOnLostFocus(this.inputField, java.lang.Boolean.TRUE);
            // Only the after-change hook receives inputListener; the before-change and on-change
            // callbacks are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputField, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The mask 0x6 is the label bit or a full rebind; the label is passed to setHint as
            // is, null included.
            this.inputField.setHint(label);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the content is unchanged.
            // As a result, the value written back by inputListener does not replace the text or
            // reset the cursor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputField, queryVar);
        }
    }
}
