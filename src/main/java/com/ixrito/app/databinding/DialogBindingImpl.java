/*
 * Binds a dialog layout to two variables, a DialogViewModel and a Dialog, and keeps its views in
 * step with LiveData exposed by the view model and with an included edit-text binding. Setters and
 * change callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits under the lock, re-reads only the LiveData whose bits are set,
 * re-registers observers on them and pushes the values into the views. Bits 0 to 12 belong to
 * local field slots (slot 4 is the included binding, the rest are LiveData), 0x2000 to the view
 * model, 0x4000 to the dialog and 0x8000 to a full refresh. Clicks and radio checks flow back to
 * the Dialog through three reusable listener objects.
 */
package com.ixrito.app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RadioGroupBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.ShapeableRatioImageView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.ixrito.app.ui.binding.ImageBindingKt;
import com.ixrito.app.ui.binding.ViewBindingAdaptersKt;
import com.ixrito.app.ui.feature.dialog.Dialog;
import com.ixrito.app.ui.feature.dialog.DialogViewModel;
import com.ixrito.quotes.R;

import kotlin.Pair;

/**
 * The superclass constructor receives every view found in the layout and exposes it as a field
 * such as firstButton or editTextLayout; mViewModel and mDialog, written by the setters here, are
 * inherited from it as well.
 */
public class DialogBindingImpl extends DialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // listeners
    private OnClickListenerImpl mViewModelButtonClickAndroidViewViewOnClickListener;
    /**
     * Like the two click listener fields beside it, this is created on the first bind with a
     * non-null dialog and reused afterwards; all three hold the Dialog, not the view model.
     */
    private OnCheckedChangeListenerImpl mViewModelCheckedAdapterOnCheckedChangeListener;
    private OnClickListenerImpl1 mViewModelDialogButtonClickAndroidViewViewOnClickListener;

    static {
        // The root view at index 0 contains the dialog_et layout, whose binding is placed in slot
        // 10 of the 18-slot bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0,
                new String[]{"dialog_et"},
                new int[]{10},
                new int[]{R.layout.dialog_et});
        // Views that have an id but no binding expression are found by id and placed in slots 11
        // to 17; the guidelines and barriers only need to be handed to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guide_start, 11);
        sViewsWithIds.put(R.id.guide_end, 12);
        sViewsWithIds.put(R.id.guide_bottom, 13);
        sViewsWithIds.put(R.id.barrier_top, 14);
        sViewsWithIds.put(R.id.barrier_middle, 15);
        sViewsWithIds.put(R.id.barrier_bottom, 16);
        sViewsWithIds.put(R.id.barrier_bottom_small, 17);
    }

    /**
     * Starts with every bit set; the constructor then narrows it to 0x8000, which every update
     * mask in executeBindings includes.
     */
    private long mDirtyFlags = -1L;

    public DialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and fills 18 slots: tagged views take 0 to 9, the
        // included dialog_et binding takes 10, and the id-only views listed above take 11 to 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private DialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type stored at that slot, and 13 is the number of local
        // fields that onFieldChange can report, ids 0 to 12.
        super(bindingComponent, root, 13
                , (Barrier) bindings[16]
                , (Barrier) bindings[17]
                , (Barrier) bindings[15]
                , (Barrier) bindings[14]
                , (MaterialButton) bindings[8]
                , (MaterialButton) bindings[6]
                , (MaterialButton) bindings[9]
                , (MaterialButton) bindings[7]
                , (ConstraintLayout) bindings[0]
                , (Guideline) bindings[13]
                , (Guideline) bindings[12]
                , (Guideline) bindings[11]
                , (ShapeableRatioImageView) bindings[1]
                , (DialogEtBinding) bindings[10]
                , (FrameLayout) bindings[5]
                , (RadioGroup) bindings[4]
                , (MaterialTextView) bindings[3]
                , (MaterialTextView) bindings[2]
        );
        // Clears the tags that mapBindings used to locate these views; the included binding is
        // instead attached with setContainedBinding so this binding can drive it.
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        this.fourthButton.setTag(null);
        this.rootLayout.setTag(null);
        this.image.setTag(null);
        setContainedBinding(this.editTextLayout);
        this.frame.setTag(null);
        this.radioGroup.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns instead of ORing because 0x8000 on its own is part of every update mask, so this
        // single bit forces a full pass.
        synchronized (this) {
            mDirtyFlags = 0x8000L;
        }
        // The included binding keeps its own flags, so it has to be invalidated separately or its
        // views would keep stale values.
        editTextLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work can sit in this binding's flags or in the included binding's, so both are
        // checked.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (editTextLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only two variable ids are recognized: 47 goes to setViewModel and 11 to setDialog, and
        // any other id returns false to report that the variable does not belong to this layout.
        boolean variableSet = true;
        if (47 == variableId) {
            setViewModel((com.ixrito.app.ui.feature.dialog.DialogViewModel) variable);
        } else if (11 == variableId) {
            setDialog((com.ixrito.app.ui.feature.dialog.Dialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(com.ixrito.app.ui.feature.dialog.DialogViewModel viewModel) {
        // The field is written before the bit is set, so a pass that sees 0x2000 reads the new
        // model; that bit re-reads every LiveData slot and hands the model to the included
        // binding.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public void setDialog(com.ixrito.app.ui.feature.dialog.Dialog dialog) {
        // Bit 0x4000 only rebuilds and reassigns the three listeners; no text or visibility is
        // re-read for a dialog change.
        this.mDialog = dialog;
        synchronized (this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarded so the included binding's LiveData observers follow the same lifecycle as this
        // binding's observers.
        super.setLifecycleOwner(lifecycleOwner);
        editTextLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, or 4 for the included
        // binding, and slot n sets bit 1 << n; an unknown slot returns false and requests no
        // rebind.
        switch (localFieldId) {
            case 0:
                return onField0Changed((LiveData) object, fieldId);
            case 1:
                return onField1Changed((MutableLiveData) object, fieldId);
            case 2:
                return onField2Changed((MutableLiveData) object, fieldId);
            case 3:
                return onField3Changed((LiveData) object, fieldId);
            case 4:
                return onDialogEtChanged((DialogEtBinding) object, fieldId);
            case 5:
                return onField5Changed((LiveData) object, fieldId);
            case 6:
                return onField6Changed((MutableLiveData) object, fieldId);
            case 7:
                return onField7Changed((LiveData) object, fieldId);
            case 8:
                return onField8Changed((MutableLiveData) object, fieldId);
            case 9:
                return onField9Changed((LiveData) object, fieldId);
            case 10:
                return onField10Changed((MutableLiveData) object, fieldId);
            case 11:
                return onField11Changed((LiveData) object, fieldId);
            case 12:
                return onField12Changed((MutableLiveData) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 is the whole-value change a LiveData reports, so only it sets the slot's bit; any
     * other field id is ignored. Every handler below follows the same pattern with its own bit.
     */
    private boolean onField0Changed(LiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onField1Changed(MutableLiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onField2Changed(MutableLiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onField3Changed(LiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * The included binding reports through slot 4 and sets 0x10, a bit that none of the
     * view-update masks in executeBindings include.
     */
    private boolean onDialogEtChanged(DialogEtBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onField5Changed(LiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onField6Changed(MutableLiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onField7Changed(LiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onField8Changed(MutableLiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onField9Changed(LiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onField10Changed(MutableLiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onField11Changed(LiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    private boolean onField12Changed(MutableLiveData data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing in one locked step means a change that arrives during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The variables are read once into locals so the whole pass works on the same objects even
        // if a setter runs meanwhile.
        DialogViewModel viewModel = mViewModel;
        Dialog dialog = mDialog;
        boolean frameVisible;
        String secondTextValue;
        String primaryButtonTextValue;
        Boolean thirdButtonVisibleValue;
        boolean imageVisible;
        Boolean firstButtonVisibleValue;
        Pair imageValue;
        Boolean secondTextVisibleValue;
        Boolean fourthButtonVisibleValue;
        String secondaryButtonTextValue;
        Boolean secondButtonVisibleValue;
        String firstTextValue;
        boolean firstTextVisible;
        Boolean radioGroupVisibleValue;

        // 0xbfef covers every LiveData bit, the view-model bit and the refresh bit, leaving out
        // only 0x10 and the dialog bit 0x4000.
        if ((dirtyFlags & 0xbfefL) != 0) {
            // Each slot's mask is its own bit plus 0x2000 and 0x8000. For example, if only
            // firstText changes, dirtyFlags is 0x400, so only the 0xa400 branch re-reads its
            // LiveData and only the firstText view is updated later.
            if ((dirtyFlags & 0xa001L) != 0) {
                // read viewModel.radioGroupVisible
                LiveData data = viewModel != null ? viewModel.getRadioGroupVisible() : null;
                // Re-registering points slot 0's observer at the current LiveData, dropping the
                // old one when the view model was replaced; a null LiveData removes the observer.
                updateLiveDataRegistration(0, data);
                // With no view model or no LiveData the value is null, and that null is still
                // passed to setVisible below.
                radioGroupVisibleValue = data != null ? (Boolean) data.getValue() : null;
            } else {
                radioGroupVisibleValue = null;
            }
            if ((dirtyFlags & 0xa002L) != 0) {
                // read viewModel.secondaryButtonText
                LiveData data = viewModel != null ? viewModel.getSecondaryButtonText() : null;
                updateLiveDataRegistration(1, data);
                secondaryButtonTextValue = data != null ? (String) data.getValue() : null;
            } else {
                secondaryButtonTextValue = null;
            }
            if ((dirtyFlags & 0xa004L) != 0) {
                // read viewModel.image
                LiveData data = viewModel != null ? viewModel.getImage() : null;
                updateLiveDataRegistration(2, data);
                imageValue = data != null ? (Pair) data.getValue() : null;
                // The image counts as visible only when the Pair's c() element is a non-empty
                // string; a null Pair or a null or empty element gives false.
                imageVisible = !TextUtils.isEmpty(imageValue != null ? (String) imageValue.c() : null);
            } else {
                imageValue = null;
                imageVisible = false;
            }
            if ((dirtyFlags & 0xa008L) != 0) {
                // read viewModel.secondTextVisible
                LiveData data = viewModel != null ? viewModel.getSecondTextVisible() : null;
                updateLiveDataRegistration(3, data);
                secondTextVisibleValue = data != null ? (Boolean) data.getValue() : null;
            } else {
                secondTextVisibleValue = null;
            }
            if ((dirtyFlags & 0xa020L) != 0) {
                // read viewModel.fourthButtonVisible
                LiveData data = viewModel != null ? viewModel.getFourthButtonVisible() : null;
                updateLiveDataRegistration(5, data);
                fourthButtonVisibleValue = data != null ? (Boolean) data.getValue() : null;
            } else {
                fourthButtonVisibleValue = null;
            }
            if ((dirtyFlags & 0xa040L) != 0) {
                // read viewModel.checkedId
                LiveData data = viewModel != null ? viewModel.getCheckedId() : null;
                updateLiveDataRegistration(6, data);
                // Only nullness matters here: any Integer in checkedId, whatever its value, shows
                // the frame, while a null value or a missing view model hides it.
                frameVisible = (data != null ? (Integer) data.getValue() : null) != null;
            } else {
                frameVisible = false;
            }
            if ((dirtyFlags & 0xa080L) != 0) {
                // read viewModel.firstButtonVisible
                LiveData data = viewModel != null ? viewModel.getFirstButtonVisible() : null;
                updateLiveDataRegistration(7, data);
                firstButtonVisibleValue = data != null ? (Boolean) data.getValue() : null;
            } else {
                firstButtonVisibleValue = null;
            }
            if ((dirtyFlags & 0xa100L) != 0) {
                // read viewModel.secondText
                LiveData data = viewModel != null ? viewModel.getSecondText() : null;
                updateLiveDataRegistration(8, data);
                secondTextValue = data != null ? (String) data.getValue() : null;
            } else {
                secondTextValue = null;
            }
            if ((dirtyFlags & 0xa200L) != 0) {
                // read viewModel.secondButtonVisible
                LiveData data = viewModel != null ? viewModel.getSecondButtonVisible() : null;
                updateLiveDataRegistration(9, data);
                secondButtonVisibleValue = data != null ? (Boolean) data.getValue() : null;
            } else {
                secondButtonVisibleValue = null;
            }
            if ((dirtyFlags & 0xa400L) != 0) {
                // read viewModel.firstText
                LiveData data = viewModel != null ? viewModel.getFirstText() : null;
                updateLiveDataRegistration(10, data);
                firstTextValue = data != null ? (String) data.getValue() : null;
                // The first text is shown only when its string is non-empty, so setting it to null
                // or empty both blanks and hides the view.
                firstTextVisible = !TextUtils.isEmpty(firstTextValue);
            } else {
                firstTextValue = null;
                firstTextVisible = false;
            }
            if ((dirtyFlags & 0xa800L) != 0) {
                // read viewModel.thirdButtonVisible
                LiveData data = viewModel != null ? viewModel.getThirdButtonVisible() : null;
                updateLiveDataRegistration(11, data);
                thirdButtonVisibleValue = data != null ? (Boolean) data.getValue() : null;
            } else {
                thirdButtonVisibleValue = null;
            }
            if ((dirtyFlags & 0xb000L) != 0) {
                // read viewModel.primaryButtonText
                LiveData data = viewModel != null ? viewModel.getPrimaryButtonText() : null;
                updateLiveDataRegistration(12, data);
                primaryButtonTextValue = data != null ? (String) data.getValue() : null;
            } else {
                primaryButtonTextValue = null;
            }
        } else {
            // These defaults are never pushed to views, because every apply step below needs a bit
            // that would have entered the branch above.
            thirdButtonVisibleValue = null;
            primaryButtonTextValue = null;
            firstTextValue = null;
            fourthButtonVisibleValue = null;
            secondButtonVisibleValue = null;
            radioGroupVisibleValue = null;
            firstButtonVisibleValue = null;
            secondaryButtonTextValue = null;
            frameVisible = false;
            imageValue = null;
            firstTextVisible = false;
            secondTextValue = null;
            imageVisible = false;
            secondTextVisibleValue = null;
        }

        // Set when the dialog changed or on a full refresh; it decides whether the listeners are
        // rebuilt and reassigned.
        long dialogFlags = dirtyFlags & 0xc000L;
        OnClickListenerImpl1 dialogButtonClickListener;
        OnClickListenerImpl buttonClickListener;
        OnCheckedChangeListenerImpl checkedChangeListener;
        // A null dialog leaves all three listeners null, and because they are still assigned below
        // when dialogFlags is set, the buttons and radio group lose their handlers.
        if (dialogFlags != 0 && dialog != null) {
            // listener objects are created once and reused for later bindings
            if (mViewModelButtonClickAndroidViewViewOnClickListener == null) {
                mViewModelButtonClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            // setValue points the reused object at the current dialog and returns that same
            // object.
            buttonClickListener = mViewModelButtonClickAndroidViewViewOnClickListener.setValue(dialog);
            if (mViewModelCheckedAdapterOnCheckedChangeListener == null) {
                mViewModelCheckedAdapterOnCheckedChangeListener = new OnCheckedChangeListenerImpl();
            }
            checkedChangeListener = mViewModelCheckedAdapterOnCheckedChangeListener.setValue(dialog);
            if (mViewModelDialogButtonClickAndroidViewViewOnClickListener == null) {
                mViewModelDialogButtonClickAndroidViewViewOnClickListener = new OnClickListenerImpl1();
            }
            dialogButtonClickListener = mViewModelDialogButtonClickAndroidViewViewOnClickListener.setValue(dialog);
        } else {
            dialogButtonClickListener = null;
            buttonClickListener = null;
            checkedChangeListener = null;
        }

        if ((dirtyFlags & 0xa080L) != 0) {
            ViewBindingAdaptersKt.setVisible(this.firstButton, firstButtonVisibleValue);
        }
        // The first and second buttons send clicks to onDialogButtonClick, the third and fourth to
        // onButtonClick, and radio checks go to onRadioCheck, all on the Dialog; the radio group
        // gets no inverse-binding listener.
        if (dialogFlags != 0) {
            this.firstButton.setOnClickListener(dialogButtonClickListener);
            this.secondButton.setOnClickListener(dialogButtonClickListener);
            this.thirdButton.setOnClickListener(buttonClickListener);
            this.fourthButton.setOnClickListener(buttonClickListener);
            RadioGroupBindingAdapter.setListeners(this.radioGroup, checkedChangeListener, null);
        }
        // The first and second buttons both show the primary text.
        if ((dirtyFlags & 0xb000L) != 0) {
            TextViewBindingAdapter.setText(this.firstButton, primaryButtonTextValue);
            TextViewBindingAdapter.setText(this.secondButton, primaryButtonTextValue);
        }
        if ((dirtyFlags & 0xa200L) != 0) {
            ViewBindingAdaptersKt.setVisible(this.secondButton, secondButtonVisibleValue);
        }
        if ((dirtyFlags & 0xa800L) != 0) {
            ViewBindingAdaptersKt.setVisible(this.thirdButton, thirdButtonVisibleValue);
        }
        // The third and fourth buttons both show the secondary text.
        if ((dirtyFlags & 0xa002L) != 0) {
            TextViewBindingAdapter.setText(this.thirdButton, secondaryButtonTextValue);
            TextViewBindingAdapter.setText(this.fourthButton, secondaryButtonTextValue);
        }
        if ((dirtyFlags & 0xa020L) != 0) {
            ViewBindingAdaptersKt.setVisible(this.fourthButton, fourthButtonVisibleValue);
        }
        if ((dirtyFlags & 0xa004L) != 0) {
            // Visibility and image come from the same Pair read above, so they change together.
            ViewBindingAdaptersKt.setVisible(this.image, imageVisible);
            ImageBindingKt.setImage(this.image, imageValue);
        }
        // Only a new view model or a full refresh hands the model to the included binding; changes
        // to this layout's LiveData do not.
        if ((dirtyFlags & 0xa000L) != 0) {
            this.editTextLayout.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xa040L) != 0) {
            ViewBindingAdaptersKt.setVisible(this.frame, frameVisible);
        }
        if ((dirtyFlags & 0xa001L) != 0) {
            ViewBindingAdaptersKt.setVisible(this.radioGroup, radioGroupVisibleValue);
        }
        if ((dirtyFlags & 0xa400L) != 0) {
            ViewBindingAdaptersKt.setVisible(this.firstText, firstTextVisible);
            TextViewBindingAdapter.setText(this.firstText, firstTextValue);
        }
        if ((dirtyFlags & 0xa008L) != 0) {
            ViewBindingAdaptersKt.setVisible(this.secondText, secondTextVisibleValue);
        }
        if ((dirtyFlags & 0xa100L) != 0) {
            TextViewBindingAdapter.setText(this.secondText, secondTextValue);
        }
        // Runs the included binding's pending updates now, after it has received the view model
        // above, rather than waiting for its own scheduled pass.
        executeBindingsOn(editTextLayout);
    }

    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.ixrito.app.ui.feature.dialog.Dialog value;

        /**
         * Returning null for a null dialog lets executeBindings clear a listener with the same
         * call that would set it, while one instance serves every bind.
         */
        public OnClickListenerImpl setValue(com.ixrito.app.ui.feature.dialog.Dialog value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the dialog's onButtonClick; this listener serves the
            // third and fourth buttons.
            value.onButtonClick(arg0);
        }
    }

    /**
     * Same pattern as OnClickListenerImpl, but it forwards to onDialogButtonClick and serves the
     * first and second buttons.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private com.ixrito.app.ui.feature.dialog.Dialog value;

        public OnClickListenerImpl1 setValue(com.ixrito.app.ui.feature.dialog.Dialog value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            value.onDialogButtonClick(arg0);
        }
    }

    /**
     * Passes the radio group and the newly checked id to the dialog's onRadioCheck.
     */
    public static class OnCheckedChangeListenerImpl implements android.widget.RadioGroup.OnCheckedChangeListener {
        private com.ixrito.app.ui.feature.dialog.Dialog value;

        public OnCheckedChangeListenerImpl setValue(com.ixrito.app.ui.feature.dialog.Dialog value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onCheckedChanged(android.widget.RadioGroup arg0, int arg1) {
            value.onRadioCheck(arg0, arg1);
        }
    }

}
