/*
 * Binds a dialog's text field to a DialogViewModel in both directions. The text comes from
 * getExtraLabel, and typing writes back into that same LiveData through textChangeListener.
 * getNeutralLabel supplies the hint and hides the whole TextInputLayout when it is null or empty.
 * Bits 0x1 and 0x2 mark the two LiveData slots, 0x4 a new view model and 0x8 a full invalidate.
 * executeBindings takes and clears these bits, then updates only the views whose mask matches.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

/**
 * textInput, textInputLayout and mViewModel are inherited from DialogEtBinding; this class fills
 * in their bindings.
 */
public class DialogTextFieldBinding extends com.ixrito.app.databinding.DialogEtBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;

    // listeners
    public DialogTextFieldBinding.DoNothingClickListener doNothingListener;

    // Writes the text typed into the input field back to viewModel.getExtraLabel()
    public InverseBindingListener textChangeListener = new InverseBindingListener() {
        // Runs on each edit once the watcher is attached in the initial pass. Writing extraLabel
        // marks slot 0 dirty, and the rebind calls setText with the same string. The library's
        // setText adapter skips unchanged text, which keeps this from looping. A null view model
        // or LiveData drops the typed text.
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(textInput);
            // localize variables for thread safety
            com.ixrito.app.ui.feature.dialog.DialogViewModel viewModel = DialogTextFieldBinding.this.mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelExtraLabel = viewModel.getExtraLabel();
                if (viewModelExtraLabel != null) {
                    // MutableLiveData.setValue must run on the main thread, which is where text
                    // watchers fire.
                    viewModelExtraLabel.setValue(callbackArg_0);
                }
            }
        }
    };

    // Dirty flag
    public long dirtyFlags = -1;
    /**
     * Slot 0 is getExtraLabel and slot 1 is getNeutralLabel, as registered in executeBindings.
     * Other ids return false.
     */
    @Override
    public boolean onFieldChange(int id, Object target, int localFieldId) {
        switch (id) {
            case 0 :
                return onChangeText((androidx.lifecycle.MutableLiveData<java.lang.String>) target, localFieldId);
            case 1 :
                return onChangeHint((androidx.lifecycle.MutableLiveData<java.lang.String>) target, localFieldId);
        }
        return false;
    }
    public final boolean onChangeText(androidx.lifecycle.MutableLiveData<java.lang.String> inputText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeHint(androidx.lifecycle.MutableLiveData<java.lang.String> inputHint, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public DialogTextFieldBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    /**
     * The 2 given to super is the number of LiveData slots. bindings[1] must be the edit text and
     * bindings[0] the layout.
     */
    public DialogTextFieldBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[0]
            );
        this.textInput.setTag(null);
        this.textInputLayout.setTag(null);
        setRootTag(root);
        // Invalidate and request a rebind if you want to recalculate the layout
        invalidateAll();
    }

    /**
     * 0x8 is in every mask, so the next pass re-reads both LiveData and redoes the focus adapter
     * and text watcher setup.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x8L;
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
        if (52 == variableId) {
            setViewModel((com.ixrito.app.ui.feature.dialog.DialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 makes the next pass re-read both LiveData and rebind the click stub for the new
     * model.
     */
    @Override
    public void setViewModel(@Nullable com.ixrito.app.ui.feature.dialog.DialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Copy and clear under the lock, so a change during the pass sets a new bit for the next
        // one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.ixrito.app.ui.feature.dialog.DialogViewModel viewModel = this.mViewModel;
        java.lang.String viewModelInputTextGetValue = null;
        DialogTextFieldBinding.DoNothingClickListener viewModelDoNothing = null;
        java.lang.String viewModelInputHintGetValue = null;
        boolean viewModelInputHintNotEmpty = false;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is the text bit 0x1 plus the model bit 0x4 plus the initial bit 0x8. 0xc and 0xe
            // follow the same rule for the click stub and the hint.
            if ((dirtyFlags & 0xdL) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelInputText = null;
                if (viewModel != null) {
                    viewModelInputText = viewModel.getExtraLabel();
                }
                updateLiveDataRegistration(0, viewModelInputText);

                if (viewModelInputText != null) {
                    viewModelInputTextGetValue = viewModelInputText.getValue();
                }
            }
            // The stub is refreshed only for a non-null model. With none, the local stays null and
            // the click listener is removed.
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                viewModelDoNothing = ((this.doNothingListener == null) ? (this.doNothingListener = new DoNothingClickListener()) : this.doNothingListener).setValue(viewModel);
            }
            if ((dirtyFlags & 0xeL) != 0) {
                androidx.lifecycle.LiveData viewModelInputHint = null;
                if (viewModel != null) {
                    viewModelInputHint = viewModel.getNeutralLabel();
                }
                updateLiveDataRegistration(1, viewModelInputHint);

                if (viewModelInputHint != null) {
                    viewModelInputHintGetValue = (java.lang.String) viewModelInputHint.getValue();
                }

                // TextUtils.isEmpty is true for both null and "", so either one hides the layout.
                // A hint such as "Name" shows it.
                viewModelInputHintNotEmpty = !(android.text.TextUtils.isEmpty(viewModelInputHintGetValue));
            }
        }
        // One-time setup: the inverse listener is attached only here, so it is wired once per full
        // invalidate rather than on every text change.
        if ((dirtyFlags & 0x8L) != 0) {
            app.binding.EditTextBindingKt.bindCloseOnLostFocus(this.textInput, java.lang.Boolean.TRUE);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textChangeListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.textInput.setOnClickListener(viewModelDoNothing);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textInput, viewModelInputTextGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            app.binding.ViewBindingAdapters2.setGoneUnless(this.textInputLayout, viewModelInputHintNotEmpty);
            this.textInputLayout.setHint(viewModelInputHintGetValue);
        }
    }
    // Listener Stub Implementations
    public static class DoNothingClickListener implements android.view.View.OnClickListener{
        public com.ixrito.app.ui.feature.dialog.DialogViewModel value;
        /**
         * Returns null for a null model, so the result can be handed to setOnClickListener to
         * clear it.
         */
        public DoNothingClickListener setValue(com.ixrito.app.ui.feature.dialog.DialogViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.doNothing(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.getExtraLabel()
        flag 1 (0x2L): viewModel.getNeutralLabel()
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): initial binding
    flag mapping end*/
}
