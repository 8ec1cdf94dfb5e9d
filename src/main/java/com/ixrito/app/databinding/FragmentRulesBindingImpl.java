/*
 * Binds the rules screen to a RulesViewModel in both directions. Three LiveData slots drive the
 * accept button's enabled state, the terms checkbox, the terms container's visibility and the
 * label's spanned text. Checkbox toggles are written back into acceptedRulesToS. Dirty bits 0–2
 * are the LiveData slots, bit 3 the view model and bit 4 the one-time setup of insets, link
 * movement and the checkbox's inverse listener. Setters and handlers only mark bits, and
 * executeBindings consumes them from one locked snapshot.
 */
package com.ixrito.app.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;
import com.ixrito.app.ui.binding.EditTextAdaptersKt;
import com.ixrito.app.ui.binding.ViewBindingAdaptersKt;
import com.ixrito.app.ui.feature.rules.RulesViewModel;
import com.ixrito.common.inset.InsetterBindingAdaptersKt;

public class FragmentRulesBindingImpl extends FragmentRulesBinding {

    /**
     * No included layouts and no id-only views are mapped. All nine slots (0–8) hold bound views
     * that the private constructor casts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout rulesToSContainer;
    // listeners
    private OnClickListenerImpl mViewModelDeclineAndroidViewViewOnClickListener;
    /**
     * Cached across passes and re-pointed at each new view model through setValue, so the decline,
     * accept and label listeners are not reallocated.
     */
    private OnClickListenerImpl1 mViewModelAcceptAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelRulesToSLabelAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener rulesToSCheckboxandroidCheckedAttrChanged = new InverseBindingListener() {
        // Runs when the checkbox's checked state changes and copies it into acceptedRulesToS. That
        // LiveData change fires slot 1, sets bit 1 and rebinds the checkbox and accept button with
        // the same value.
        @Override
        public void onChange() {
            // Inverse of viewModel.acceptedRulesToS.checked
            boolean callbackArg_0 = rulesToSCheckbox.isChecked();
            // localize variables for thread safety
            RulesViewModel viewModel = mViewModel;
            // With no view model or a null LiveData, the toggle is not stored anywhere.
            if (viewModel != null) {
                MutableLiveData<Boolean> viewModelAcceptedRulesToS = viewModel.getAcceptedRulesToS();
                if (viewModelAcceptedRulesToS != null) {
                    viewModelAcceptedRulesToS.setValue(((Boolean) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings fills a nine-slot array, one slot per bound view.
     */
    public FragmentRulesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentRulesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 matches the slots 0–2 used for rulesAsSpannable, acceptedRulesToS and
        // rulesToSVisibility.
        super(bindingComponent, root, 3
            , (MaterialButton) bindings[8]
            , (MaterialButton) bindings[3]
            , (LinearLayout) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (Guideline) bindings[1]
            , (RecyclerView) bindings[2]
            , (MaterialCheckBox) bindings[6]
            , (MaterialTextView) bindings[7]
            );
        this.acceptButton.setTag(null);
        this.declineButton.setTag(null);
        this.declineOuterContainer.setTag(null);
        this.rootLayout.setTag(null);
        this.rules.setTag(null);
        this.rulesList.setTag(null);
        this.rulesToSContainer = (LinearLayout) bindings[5];
        this.rulesToSContainer.setTag(null);
        this.rulesToSCheckbox.setTag(null);
        this.rulesToSLabel.setTag(null);
        setRootTag(root);
        // Marks the initial-pass bit and schedules the first bind.
        invalidateAll();
    }

    /**
     * Assigns 0x10 outright. Every mask in executeBindings (0x19, 0x1a, 0x18, 0x1c, 0x10) contains
     * it, so one bit refreshes every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 45 is accepted, cast to RulesViewModel. Other ids return false.
        if (45 == variableId) {
            setViewModel((RulesViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    /**
     * Bit 3 (0x8) is in every mask except the 0x10-only setup block. A new or null view model
     * re-reads all three LiveData and rebuilds the listeners without repeating the inset and
     * checkbox-listener setup.
     */
    @Override
    public void setViewModel(@Nullable RulesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    /**
     * Routes a change on slot 0, 1 or 2 to the handler for its dirty bit. An unknown slot returns
     * false and requests no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRulesAsSpannable((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelAcceptedRulesToS((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelRulesToSVisibility((MutableLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0 only for fieldId 0, the id a LiveData change arrives with. The other two handlers
     * follow the same pattern with 0x2 and 0x4.
     */
    private boolean onChangeViewModelRulesAsSpannable(MutableLiveData ViewModelRulesAsSpannable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAcceptedRulesToS(MutableLiveData ViewModelAcceptedRulesToS, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRulesToSVisibility(MutableLiveData ViewModelRulesToSVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes the mask under the lock first, so a change arriving mid-pass starts
     * another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RulesViewModel viewModel = mViewModel;
        boolean viewModelAcceptedRulesToSGetValue = false;
        Spanned viewModelRulesAsSpannableGetValue = null;
        OnClickListenerImpl viewModelDeclineAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelAcceptAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 viewModelRulesToSLabelAndroidViewViewOnClickListener = null;
        Boolean viewModelRulesToSVisibilityGetValue = null;

        // 0x1f is all five bits, so a zero mask skips every read.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 is bit 0 (rulesAsSpannable), bit 3 (view model) and bit 4 (initial pass), so
            // the spanned text is re-read in any of those cases.
            if ((dirtyFlags & 0x19L) != 0) {
                LiveData viewModelRulesAsSpannable = null;
                if (viewModel != null) {
                    // read viewModel.rulesAsSpannable
                    viewModelRulesAsSpannable = viewModel.getRulesAsSpannable();
                }
                // Moves slot 0's observer to the current LiveData, or drops it when null.
                updateLiveDataRegistration(0, viewModelRulesAsSpannable);
                if (viewModelRulesAsSpannable != null) {
                    // read viewModel.rulesAsSpannable.getValue()
                    viewModelRulesAsSpannableGetValue = (Spanned) viewModelRulesAsSpannable.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                LiveData viewModelAcceptedRulesToS = null;
                if (viewModel != null) {
                    // read viewModel.acceptedRulesToS
                    viewModelAcceptedRulesToS = viewModel.getAcceptedRulesToS();
                }
                updateLiveDataRegistration(1, viewModelAcceptedRulesToS);
                // read ViewDataBinding.safeUnbox(viewModel.acceptedRulesToS.getValue())
                viewModelAcceptedRulesToSGetValue = ViewDataBinding.safeUnbox(viewModelAcceptedRulesToS != null ? (Boolean) viewModelAcceptedRulesToS.getValue() : null);
            }
            // With a null view model all three listeners stay null, and the setOnClickListener
            // calls below clear them from the views.
            if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                // read viewModel::onDeclineButtonClicked
                viewModelDeclineAndroidViewViewOnClickListener = (((mViewModelDeclineAndroidViewViewOnClickListener == null) ? (mViewModelDeclineAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelDeclineAndroidViewViewOnClickListener).setValue(viewModel));
                // read viewModel::onAcceptButtonClicked
                viewModelAcceptAndroidViewViewOnClickListener = (((mViewModelAcceptAndroidViewViewOnClickListener == null) ? (mViewModelAcceptAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelAcceptAndroidViewViewOnClickListener).setValue(viewModel));
                // read viewModel::onRulesToSLabelClicked
                viewModelRulesToSLabelAndroidViewViewOnClickListener = (((mViewModelRulesToSLabelAndroidViewViewOnClickListener == null) ? (mViewModelRulesToSLabelAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelRulesToSLabelAndroidViewViewOnClickListener).setValue(viewModel));
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                LiveData viewModelRulesToSVisibility = null;
                if (viewModel != null) {
                    // read viewModel.rulesToSVisibility
                    viewModelRulesToSVisibility = viewModel.getRulesToSVisibility();
                }
                updateLiveDataRegistration(2, viewModelRulesToSVisibility);
                if (viewModelRulesToSVisibility != null) {
                    // read viewModel.rulesToSVisibility.getValue()
                    viewModelRulesToSVisibilityGetValue = (Boolean) viewModelRulesToSVisibility.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The accept button is enabled exactly when acceptedRulesToS is true, so toggling the
            // checkbox enables or disables it through the inverse listener and slot 1.
            this.acceptButton.setEnabled(viewModelAcceptedRulesToSGetValue);
            // setChecked only changes the view when its state differs. Writing back the value the
            // inverse listener just stored therefore does not fire onChange again.
            CompoundButtonBindingAdapter.setChecked(this.rulesToSCheckbox, viewModelAcceptedRulesToSGetValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.acceptButton.setOnClickListener(viewModelAcceptAndroidViewViewOnClickListener);
            this.declineButton.setOnClickListener(viewModelDeclineAndroidViewViewOnClickListener);
            this.rulesToSLabel.setOnClickListener(viewModelRulesToSLabelAndroidViewViewOnClickListener);
        }
        // Runs only on the initial pass because none of these calls depend on the view model.
        if ((dirtyFlags & 0x10L) != 0) {
            InsetterBindingAdaptersKt.bindInsets(this.declineOuterContainer, false, false, false, true, false, false, false, false, false, false, false, false, false, false, false, false);
            ViewBindingAdaptersKt.bindGuidelineBeginInset(this.rules, Boolean.TRUE);
            InsetterBindingAdaptersKt.bindInsets(this.rulesList, false, true, false, true, false, false, false, false, false, false, false, false, false, false, false, false);
            // The inverse listener is installed once here, with no plain change listener. It reads
            // mViewModel at event time, so it follows later view-model changes without being
            // re-registered.
            CompoundButtonBindingAdapter.setListeners(this.rulesToSCheckbox, null, rulesToSCheckboxandroidCheckedAttrChanged);
            EditTextAdaptersKt.enableLinkMovement(this.rulesToSLabel, Boolean.TRUE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // Receives the raw Boolean, which may be null when the view model or its LiveData is
            // missing.
            ViewBindingAdaptersKt.bindVisibleWhenTrue(this.rulesToSContainer, viewModelRulesToSVisibilityGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Link movement was enabled on this label in the initial-pass block, so links in the
            // spanned text can respond to touches.
            TextViewBindingAdapter.setText(this.rulesToSLabel, viewModelRulesAsSpannableGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private RulesViewModel value;
        public OnClickListenerImpl setValue(RulesViewModel value) {
            this.value = value;
            // Returns null for a null view model. executeBindings only calls it with a non-null
            // one, so an installed listener always has a value.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // value is non-null here, since this instance is only installed after setValue
            // returned it for a non-null view model.
            this.value.onDeclineButtonClicked(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private RulesViewModel value;
        public OnClickListenerImpl1 setValue(RulesViewModel value) {
            this.value = value;
            // Same null-returning contract. This wrapper is installed on acceptButton.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onAcceptButtonClicked(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements View.OnClickListener{
        private RulesViewModel value;
        public OnClickListenerImpl2 setValue(RulesViewModel value) {
            this.value = value;
            // Same null-returning contract. This wrapper is installed on rulesToSLabel.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onRulesToSLabelClicked(arg0);
        }
    }
}
// flag mapping
//     flag 0 (0x1L): viewModel.rulesAsSpannable
//     flag 1 (0x2L): viewModel.acceptedRulesToS
//     flag 2 (0x4L): viewModel.rulesToSVisibility
//     flag 3 (0x8L): viewModel
//     flag 4 (0x10L): null
