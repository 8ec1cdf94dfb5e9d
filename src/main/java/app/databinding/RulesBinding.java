/*
 * Binds a RulesViewModel to a rules screen with a title text, a check box, apply and reset
 * buttons, a list and an inner layout. Three LiveData drive the title text, the check state plus
 * the apply button's enabled flag, and the inner layout's visibility. Three listener classes
 * forward clicks to view model methods, and checkedListener writes check box changes back into
 * agbCheckedLive. Those changes come back through observation slot 1 and update the apply button.
 * setViewModel or a LiveData emission sets bits in mDirtyFlags, and executeBindings re-reads only
 * what those bits select.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.ixrito.app.ui.feature.rules.RulesViewModel;

public class RulesBinding extends RulesFragmentBinding  {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * The only view kept in this class rather than the base, taken from bindings[5].
     */
    @NonNull
    public final LinearLayout rootLayout2;
    /**
     * These listener objects are created on the first pass with a non-null view model and then
     * reused, with only their view model reference replaced.
     */
    @Nullable
    public AcceptClickListener acceptClickListener;
    @Nullable
    public AbortClickListener abortClickListener;
    @Nullable
    public AgbClickListener agbClickListener;
    // Writes the check box state back into viewModel.agbCheckedLive
    public InverseBindingListener checkedListener = new InverseBindingListener() {

        @Override
        public void onChange() {
            // Reads the check box state at the moment of the change.
            boolean callbackArg_0 = enabledCheckBox.isChecked();
            // localize variables for thread safety
            // viewModel.getAgbCheckedLive()
            MutableLiveData<Boolean> viewModelAgbCheckedLive = null;
            // viewModel
            RulesViewModel viewModel = RulesBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getAgbCheckedLive() != null
            boolean viewModelAgbCheckedLiveJavaLangObjectNull = false;



            // If the view model or its agbCheckedLive is null, the new check state is not stored
            // anywhere.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelAgbCheckedLive = viewModel.getAgbCheckedLive();

                viewModelAgbCheckedLiveJavaLangObjectNull = (viewModelAgbCheckedLive) != (null);
                if (viewModelAgbCheckedLiveJavaLangObjectNull) {




                    // Setting the value notifies slot 1, onChangeAccepted sets 0x2, and the next
                    // pass sets applyButton's enabled flag to match.
                    // CompoundButtonBindingAdapter.setChecked skips a box already in that state,
                    // so this does not loop.
                    viewModelAgbCheckedLive.setValue(((boolean) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Dirty bits: 0x1 title text changed, 0x2 check state changed, 0x4 terms flag changed, 0x8
     * viewModel replaced, 0x10 full refresh.
     */
    public long mDirtyFlags = -1L;

    public RulesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine views are collected from the layout, at indices 0 to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public RulesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three LiveData slots: 0 title text, 1 check state, 2 terms-enabled flag.
        super(bindingComponent, root, 3
            // views
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            );
        this.applyButton.setTag(null);
        this.resetButton.setTag(null);
        this.buttonContainer.setTag(null);
        this.rootLayout.setTag(null);
        this.guideline.setTag(null);
        this.rulesList.setTag(null);
        this.rootLayout2 = (android.widget.LinearLayout) bindings[5];
        this.rootLayout2.setTag(null);
        this.enabledCheckBox.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask below, so a full refresh runs every binding, including the
                // one-time setup block.
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 50 is known here. Any other id returns false.
        if (50 == variableId) {
            setViewModel((RulesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RulesViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in masks 0x19, 0x1a, 0x1c and 0x18, so a new view model re-reads all three
            // LiveData and rebuilds the three listeners.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock keeps changes made during this pass for the next one.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<android.text.Spanned> viewModelCheckboxText = null;
        AbortClickListener viewModelAbortClickListener = null;
        com.ixrito.app.ui.feature.rules.RulesViewModel viewModel = this.viewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelTermsEnabledLive = null;
        android.text.Spanned viewModelCheckboxTextGetValue = null;
        java.lang.Boolean viewModelAgbCheckedLiveGetValue = null;
        java.lang.Boolean viewModelTermsEnabledLiveGetValue = null;
        AgbClickListener viewModelAgbClickListener = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelAgbCheckedLive = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelAgbCheckedLiveGetValue = false;
        AcceptClickListener viewModelAcceptClickListener = null;

        // 0x1f covers every bit, so any pending change enters the read block.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.checkboxText
                        viewModelCheckboxText = viewModel.getCheckboxText();
                    }
                updateLiveDataRegistration(0, viewModelCheckboxText);


                if (viewModelCheckboxText != null) {
                    // read viewModel.checkboxText.getValue()
                    viewModelCheckboxTextGetValue = viewModelCheckboxText.getValue();
                }
            }
            // Example: ticking the box sets 0x2. Only 0x2 & 0x1a is non-zero against 0x19, 0x1a,
            // 0x1c and 0x18, so just the check state is re-read.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.agbCheckedLive
                        viewModelAgbCheckedLive = viewModel.getAgbCheckedLive();
                    }
                updateLiveDataRegistration(1, viewModelAgbCheckedLive);


                if (viewModelAgbCheckedLive != null) {
                    // read viewModel.agbCheckedLive.getValue()
                    viewModelAgbCheckedLiveGetValue = viewModelAgbCheckedLive.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.agbCheckedLive.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelAgbCheckedLiveGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAgbCheckedLiveGetValue);
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.termsEnabledLive
                        viewModelTermsEnabledLive = viewModel.getTermsEnabledLive();
                    }
                updateLiveDataRegistration(2, viewModelTermsEnabledLive);


                if (viewModelTermsEnabledLive != null) {
                    // read viewModel.termsEnabledLive.getValue()
                    viewModelTermsEnabledLiveGetValue = viewModelTermsEnabledLive.getValue();
                }
            }
            // Listeners depend only on the view model, so mask 0x18 excludes the LiveData bits.
            if ((dirtyFlags & 0x18L) != 0) {



                    if (viewModel != null) {
                        // read viewModel::onAbort
                        viewModelAbortClickListener = (((abortClickListener == null) ? (abortClickListener = new AbortClickListener()) : abortClickListener).setValue(viewModel));
                        // read viewModel::onAccept
                        viewModelAcceptClickListener = (((acceptClickListener == null) ? (acceptClickListener = new AcceptClickListener()) : acceptClickListener).setValue(viewModel));
                        // read viewModel::toggleAGB
                        viewModelAgbClickListener = (((agbClickListener == null) ? (agbClickListener = new AgbClickListener()) : agbClickListener).setValue(viewModel));
                    }
            }
        }
        // The check state was unboxed with safeUnbox, so a null LiveData or null value becomes
        // false and leaves applyButton disabled and the box unchecked.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.applyButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelAgbCheckedLiveGetValue);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.enabledCheckBox, androidxDatabindingViewDataBindingSafeUnboxViewModelAgbCheckedLiveGetValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // When the view model is null the three locals stay null, so these calls remove the
            // buttons' and title's click listeners.
            this.applyButton.setOnClickListener(viewModelAcceptClickListener);
            this.resetButton.setOnClickListener(viewModelAbortClickListener);
            this.titleText.setOnClickListener(viewModelAgbClickListener);
        }
        // One-time setup that runs only on a full refresh. checkedListener is a fixed field, so it
        // is not reattached on later passes.
        if ((dirtyFlags & 0x10L) != 0) {

            com.ixrito.common.inset.InsetterBindingAdaptersKt.bindInsets(this.buttonContainer, false, false, false, true, false, false, false, false, false, false, false, false, false, false, false, false);
            app.binding.ViewBindingAdapters2.setGuidelineInsetTop(this.guideline, true);
            com.ixrito.common.inset.InsetterBindingAdaptersKt.bindInsets(this.rulesList, false, true, false, true, false, false, false, false, false, false, false, false, false, false, false, false);
            // No plain change listener is given. checkedListener is installed as the inverse
            // listener that carries user toggles back to the view model.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.enabledCheckBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkedListener);
            app.binding.EditTextBindingKt.bindEnableLinks(this.titleText, true);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The Boolean value is passed without unboxing, so a null value reaches the adapter.
            app.binding.ViewBindingAdapters2.setGoneUnless(this.rootLayout2, viewModelTermsEnabledLiveGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelCheckboxTextGetValue);
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case sets one dirty bit: slot 0 sets 0x1, slot 1 sets 0x2 and slot 2 sets 0x4.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((androidx.lifecycle.MutableLiveData<android.text.Spanned>) object, fieldId);
            case 1 :
                return onChangeAccepted((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeToggle((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTitle(androidx.lifecycle.MutableLiveData<android.text.Spanned> ViewModelCheckboxText, int fieldId) {
        // fieldId 0 is the whole-value change from the LiveData observer. Returning true makes the
        // base class request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeAccepted(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelAgbCheckedLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeToggle(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelTermsEnabledLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    // Listener Stub Implementations
    public static class AcceptClickListener implements android.view.View.OnClickListener{
        public RulesViewModel value;
        public AcceptClickListener setValue(RulesViewModel value) {
            this.value = value;
            // Returning null for a null view model means the view gets no listener, so onClick
            // never runs with a null value.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to RulesViewModel.onAccept.
            this.value.onAccept(arg0); 
        }
    }
    public static class AbortClickListener implements android.view.View.OnClickListener{
        public RulesViewModel value;
        public AbortClickListener setValue(RulesViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to RulesViewModel.onAbort.
            this.value.onAbort(arg0); 
        }
    }
    public static class AgbClickListener implements android.view.View.OnClickListener{
        public RulesViewModel value;
        public AgbClickListener setValue(RulesViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to RulesViewModel.toggleAGB.
            this.value.toggleAGB(arg0); 
        }
    }
}
