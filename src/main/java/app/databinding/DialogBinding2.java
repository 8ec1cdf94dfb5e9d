/*
 * Binds a dialog layout to a DialogViewModel and a Dialog. Eleven LiveData from the view model
 * drive the button labels and visibility, the header image, the icon container, the title and the
 * message, while the Dialog gets button clicks through two reusable click handlers. An included
 * input bar (DialogInputBinding) is bound to the same view model, and this binding passes on its
 * pending state, invalidation and lifecycle owner. Setters and observers only set bits in
 * mDirtyFlags. executeBindings snapshots and clears those bits, rereads only the LiveData whose
 * own bit, the view-model bit or the full-refresh bit is set, updates the matching views and then
 * runs the included binding.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.ShapeableRatioImageView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.ixrito.app.R;
import com.ixrito.app.ui.feature.dialog.Dialog;
import com.ixrito.app.ui.feature.dialog.DialogViewModel;

import app.binding.ImageBindingAdapters;
import app.binding.ViewBindingAdapters2;

public class DialogBinding2 extends DialogBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 17 is the total number of views mapBindings fills. The include entry places the
        // dialog_et layout, found under the root at index 0, into index 9, which the constructor
        // casts to DialogInputBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0,
                new String[] {"dialog_et"},
                new int[] {9},
                new int[] {R.layout.dialog_et});
        // The guidelines and barriers have ids but no bound values. Listing them gives them
        // indexes 10 to 16 so they can be handed to the base constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guide_start, 10);
        sViewsWithIds.put(R.id.guide_end, 11);
        sViewsWithIds.put(R.id.guide_bottom, 12);
        sViewsWithIds.put(R.id.barrier_top, 13);
        sViewsWithIds.put(R.id.barrier_middle, 14);
        sViewsWithIds.put(R.id.barrier_bottom, 15);
        sViewsWithIds.put(R.id.barrier_bottom_small, 16);
    }
    // listeners
    public DialogBinding2.SecondaryClickHandler secondaryHandler;
    /**
     * Both handlers are created lazily in executeBindings on the first pass with a non-null dialog
     * and then reused. Later passes only swap the Dialog inside the listener objects the buttons
     * already hold.
     */
    public DialogBinding2.PrimaryClickHandler primaryHandler;
    /**
     * Bits 0x1 to 0x800 mark observable slots 0 to 11, with slot 3 (0x8) being the included
     * binding. 0x1000 marks the view model, 0x2000 the dialog and 0x4000 a full refresh.
     */
    public long mDirtyFlags = -1L;

    public DialogBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    public DialogBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the number of observable slots, matching localFieldIds 0 to 11 in onFieldChange.
        super(bindingComponent, root, 12, (Barrier) bindings[15], (Barrier) bindings[16], (Barrier) bindings[14], (Barrier) bindings[13], (MaterialButton) bindings[7], (MaterialButton) bindings[5], (MaterialButton) bindings[8], (MaterialButton) bindings[6], (ConstraintLayout) bindings[0], (Guideline) bindings[12], (Guideline) bindings[11], (Guideline) bindings[10], (ShapeableRatioImageView) bindings[1], (DialogInputBinding) bindings[9], (FrameLayout) bindings[4], (MaterialTextView) bindings[3], (MaterialTextView) bindings[2]);
        this.confirmButton.setTag(null);
        this.cancelButton.setTag(null);
        this.deleteButton.setTag(null);
        this.shareButton.setTag(null);
        this.root.setTag(null);
        this.thumbnail.setTag(null);
        // Links the included binding to this one as its container, so its changes can report back
        // here.
        setContainedBinding(this.includedBar);
        this.container.setTag(null);
        this.title.setTag(null);
        this.message.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending included bar counts as pending work for the whole dialog.
        if (includedBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4000 alone is enough because every branch mask includes it. The included bar is
            // invalidated as well so that it also rebinds fully.
            mDirtyFlags = 0x4000L;
        }
        includedBar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down lets the included layout's LiveData observers follow the same
        // lifecycle as this one.
        includedBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 52 and 11 select the view model and the dialog. Other ids return false.
        if (52 == variableId) {
            setViewModel((DialogViewModel) variable);
        } else if (11 == variableId) {
            setDialog((Dialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1000 is in every LiveData branch mask, so a new view model rereads all eleven
            // LiveData, moves each observer onto the new source and hands the model to the
            // included bar.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    @Override
    public void setDialog(@Nullable Dialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // Bit 0x2000 reaches only the click-handler branches, so a new dialog rewires clicks
            // without touching any text or visibility.
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case casts the object to its slot's type and sets bit 1 << slot, for example slot 9
        // sets 0x200. A true return makes the base class request a rebind.
        switch (localFieldId) {
            case 0: {
                return onPrimaryTextChanged((MutableLiveData<String>) object, fieldId);
            }
            case 1: {
                return onPriceChanged((MutableLiveData<kotlin.Pair<String, String>>) object, fieldId);
            }
            case 2: {
                return onEnabledChanged((LiveData<Boolean>) object, fieldId);
            }
            case 3: {
                return onIncludedChanged((DialogInputBinding) object, fieldId);
            }
            case 4: {
                return onButtonVisibleChanged((LiveData<Boolean>) object, fieldId);
            }
            case 5: {
                return onStatusChanged((MutableLiveData<Integer>) object, fieldId);
            }
            case 6: {
                return onLoadingFlagChanged((LiveData<Boolean>) object, fieldId);
            }
            case 7: {
                return onHintChanged((MutableLiveData<String>) object, fieldId);
            }
            case 8: {
                return onActionEnabledChanged((LiveData<Boolean>) object, fieldId);
            }
            case 9: {
                return onTitleChanged((MutableLiveData<String>) object, fieldId);
            }
            case 10: {
                return onSecondaryEnabledChanged((LiveData<Boolean>) object, fieldId);
            }
            case 11: {
                return onSubtitleChanged((MutableLiveData<String>) object, fieldId);
            }
        }
        return false;
    }
    /**
     * Slot 0, the negative-label LiveData, marks 0x1, which rebinds the text of deleteButton and
     * shareButton.
     */
    public final boolean onPrimaryTextChanged(MutableLiveData<String> PositiveLabel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 1, the header pair, marks 0x2, which reloads the thumbnail image and its visibility.
     */
    public final boolean onPriceChanged(MutableLiveData<kotlin.Pair<String, String>> Header, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 2, the has-title flag, marks 0x4, which rebinds the message view's visibility.
     */
    public final boolean onEnabledChanged(LiveData<Boolean> ShowPositive, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 3 is the included DialogInputBinding rather than a LiveData, and it marks 0x8.
     */
    public final boolean onIncludedChanged(DialogInputBinding ViewModelIncluded, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 4, the negative-enabled flag, marks 0x10, which rebinds shareButton's visibility.
     */
    public final boolean onButtonVisibleChanged(LiveData<Boolean> BottomBarShown, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 5, the icon resource, marks 0x20, which rebinds the container's visibility.
     */
    public final boolean onStatusChanged(MutableLiveData<Integer> SecondaryText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 6, the show-positive flag, marks 0x40, which rebinds confirmButton's visibility.
     */
    public final boolean onLoadingFlagChanged(LiveData<Boolean> ShowHint, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 7, the title text, marks 0x80, which rebinds the message view's text.
     */
    public final boolean onHintChanged(MutableLiveData<String> Status, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 8, the positive-enabled flag, marks 0x100, which rebinds cancelButton's visibility.
     */
    public final boolean onActionEnabledChanged(LiveData<Boolean> LoadingFlag, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 9, the body text, marks 0x200, which rebinds the title view's text and visibility.
     */
    public final boolean onTitleChanged(MutableLiveData<String> ActionEnabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 10, the show-negative flag, marks 0x400, which rebinds deleteButton's visibility.
     */
    public final boolean onSecondaryEnabledChanged(LiveData<Boolean> Title, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 11, the positive label, marks 0x800, which rebinds the text of confirmButton and
     * cancelButton.
     */
    public final boolean onSubtitleChanged(MutableLiveData<String> PrimaryText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear happen under the lock, so bits set by an observer during this
            // pass trigger another pass.
            mDirtyFlags = 0;
        }
        DialogViewModel viewModel = this.mViewModel;
        final Dialog dialog = this.mDialog;
        // Each value keeps its null or false default unless its branch runs. Each view write below
        // uses the same mask as the read, so defaults are never written over real values.
        Boolean positiveEnabledValue = null;
        String positiveLabelValue = null;
        boolean hasSubtitle = false;
        boolean hasIconBoolean = false;
        Boolean negativeEnabledValue = null;
        String negativeLabelValue = null;
        Boolean showNegativeValue = null;
        String titleValue = null;
        Boolean showPositiveValue = null;
        kotlin.Pair<String, String> headerValue = null;
        boolean hasHeader = false;
        Boolean hasTitleValue = null;
        String subtitleValue = null;

        // 0x5ff7 is every slot bit except 0x8, plus the view-model and full-refresh bits. A pass
        // caused only by the dialog (0x2000) skips all LiveData reads.
        if ((dirtyFlags & 0x5ff7L) != 0) {
            // Each branch mask is the full-refresh bit 0x4000, plus the view-model bit 0x1000,
            // plus that slot's own bit. For example, a new negative label sets 0x1 and matches
            // 0x5001, so only that LiveData is reread.
            if ((dirtyFlags & 0x5001L) != 0) {
                LiveData<String> negativeLabel = viewModel != null ? viewModel.getNegativeLabel() : null;
                // With a null view model this passes null, which clears slot 0, and the label
                // stays null.
                updateLiveDataRegistration(0, negativeLabel);
                if (negativeLabel != null) {
                    negativeLabelValue = negativeLabel.getValue();
                }
            }
            if ((dirtyFlags & 0x5002L) != 0) {
                LiveData<kotlin.Pair<String, String>> header = viewModel != null ? viewModel.getHeader() : null;
                updateLiveDataRegistration(1, header);
                if (header != null) {
                    headerValue = header.getValue();
                }
                // hasHeader is true only when the pair and its first element exist and are
                // non-empty. For example, a pair whose first element is "" hides the thumbnail.
                hasHeader = !TextUtils.isEmpty(headerValue != null ? headerValue.getFirst() : null);
            }
            if ((dirtyFlags & 0x5004L) != 0) {
                LiveData<Boolean> hasTitle = viewModel != null ? viewModel.getHasTitle() : null;
                updateLiveDataRegistration(2, hasTitle);
                if (hasTitle != null) {
                    hasTitleValue = hasTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x5010L) != 0) {
                LiveData<Boolean> negativeEnabled = viewModel != null ? viewModel.getNegativeEnabled() : null;
                updateLiveDataRegistration(4, negativeEnabled);
                if (negativeEnabled != null) {
                    negativeEnabledValue = negativeEnabled.getValue();
                }
            }
            if ((dirtyFlags & 0x5020L) != 0) {
                LiveData<Integer> iconRes = viewModel != null ? viewModel.getIconRes() : null;
                updateLiveDataRegistration(5, iconRes);
                // Only whether an icon value exists is used: any non-null Integer shows the
                // container, and null or a missing view model hides it.
                hasIconBoolean = (iconRes != null ? iconRes.getValue() : null) != null;
            }
            if ((dirtyFlags & 0x5040L) != 0) {
                LiveData<Boolean> showPositive = viewModel != null ? viewModel.getShowPositive() : null;
                updateLiveDataRegistration(6, showPositive);
                if (showPositive != null) {
                    showPositiveValue = showPositive.getValue();
                }
            }
            if ((dirtyFlags & 0x5080L) != 0) {
                LiveData<String> title = viewModel != null ? viewModel.getTitle() : null;
                updateLiveDataRegistration(7, title);
                if (title != null) {
                    titleValue = title.getValue();
                }
            }
            if ((dirtyFlags & 0x5100L) != 0) {
                LiveData<Boolean> positiveEnabled = viewModel != null ? viewModel.getPositiveEnabled() : null;
                updateLiveDataRegistration(8, positiveEnabled);
                if (positiveEnabled != null) {
                    positiveEnabledValue = positiveEnabled.getValue();
                }
            }
            if ((dirtyFlags & 0x5200L) != 0) {
                LiveData<String> subtitle = viewModel != null ? viewModel.getBody() : null;
                updateLiveDataRegistration(9, subtitle);
                if (subtitle != null) {
                    subtitleValue = subtitle.getValue();
                }
                // A null or empty body hides the title view.
                hasSubtitle = !TextUtils.isEmpty(subtitleValue);
            }
            if ((dirtyFlags & 0x5400L) != 0) {
                LiveData<Boolean> showNegative = viewModel != null ? viewModel.getShowNegative() : null;
                updateLiveDataRegistration(10, showNegative);
                if (showNegative != null) {
                    showNegativeValue = showNegative.getValue();
                }
            }
            if ((dirtyFlags & 0x5800L) != 0) {
                LiveData<String> positiveLabel = viewModel != null ? viewModel.getPositiveLabel() : null;
                updateLiveDataRegistration(11, positiveLabel);
                if (positiveLabel != null) {
                    positiveLabelValue = positiveLabel.getValue();
                }
            }
        }
        DialogBinding2.PrimaryClickHandler primaryHandlerValue = null;
        DialogBinding2.SecondaryClickHandler secondaryHandlerValue = null;
        // Handlers are set up only when the dialog or full-refresh bit is set and a dialog exists.
        // Otherwise both values stay null.
        if ((dirtyFlags & 0x6000L) != 0 && dialog != null) {
            if (secondaryHandler == null) {
                secondaryHandler = new DialogBinding2.SecondaryClickHandler();
            }
            // setValue returns the same handler instance, so the buttons keep their listener
            // object across rebinds.
            secondaryHandlerValue = secondaryHandler.setValue(dialog);

            if (primaryHandler == null) {
                primaryHandler = new DialogBinding2.PrimaryClickHandler();
            }
            primaryHandlerValue = primaryHandler.setValue(dialog);
        }
        if ((dirtyFlags & 0x5040L) != 0) {
            ViewBindingAdapters2.setGoneUnless(this.confirmButton, showPositiveValue);
        }
        if ((dirtyFlags & 0x6000L) != 0) {
            // When the dialog is null, these calls pass null and remove the click listeners. For
            // example, setDialog(null) sets 0x2000 and reaches this branch with null handlers.
            this.confirmButton.setOnClickListener(primaryHandlerValue);
            this.cancelButton.setOnClickListener(primaryHandlerValue);
            this.deleteButton.setOnClickListener(secondaryHandlerValue);
            this.shareButton.setOnClickListener(secondaryHandlerValue);
        }
        if ((dirtyFlags & 0x5800L) != 0) {
            // confirmButton and cancelButton share the positive label, while deleteButton and
            // shareButton below share the negative label.
            TextViewBindingAdapter.setText(this.confirmButton, positiveLabelValue);
            TextViewBindingAdapter.setText(this.cancelButton, positiveLabelValue);
        }
        if ((dirtyFlags & 0x5100L) != 0) {
            ViewBindingAdapters2.setGoneUnless(this.cancelButton, positiveEnabledValue);
        }
        if ((dirtyFlags & 0x5400L) != 0) {
            ViewBindingAdapters2.setGoneUnless(this.deleteButton, showNegativeValue);
        }
        if ((dirtyFlags & 0x5001L) != 0) {
            TextViewBindingAdapter.setText(this.deleteButton, negativeLabelValue);
            TextViewBindingAdapter.setText(this.shareButton, negativeLabelValue);
        }
        if ((dirtyFlags & 0x5010L) != 0) {
            ViewBindingAdapters2.setGoneUnless(this.shareButton, negativeEnabledValue);
        }
        if ((dirtyFlags & 0x5002L) != 0) {
            ViewBindingAdapters2.setGoneUnless(this.thumbnail, hasHeader);
            ImageBindingAdapters.loadDialogImage(this.thumbnail, headerValue);
        }
        if ((dirtyFlags & 0x5000L) != 0) {
            // Only a new view model or a full refresh hands the model down. Changes to this
            // binding's own LiveData leave the included bar alone.
            this.includedBar.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x5020L) != 0) {
            ViewBindingAdapters2.setGoneUnless(this.container, hasIconBoolean);
        }
        if ((dirtyFlags & 0x5200L) != 0) {
            ViewBindingAdapters2.setGoneUnless(this.title, hasSubtitle);
            TextViewBindingAdapter.setText(this.title, subtitleValue);
        }
        if ((dirtyFlags & 0x5004L) != 0) {
            ViewBindingAdapters2.setGoneUnless(this.message, hasTitleValue);
        }
        if ((dirtyFlags & 0x5080L) != 0) {
            TextViewBindingAdapter.setText(this.message, titleValue);
        }
        // This runs after setViewModel above, so the included bar's pending work, including a view
        // model set just now, is bound in this same pass.
        ViewDataBinding.executeBindingsOn(includedBar);
    }
    // Listener Stub Implementations
    public static class PrimaryClickHandler implements View.OnClickListener {
        /**
         * The Dialog that clicks are sent to, replaced on each pass that handles the dialog bit.
         */
        public Dialog value;
        /**
         * Returning null for a null dialog lets the result go straight into setOnClickListener to
         * clear the listener.
         */
        public DialogBinding2.PrimaryClickHandler setValue(Dialog value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            // In executeBindings, setValue is only called with a non-null dialog before this
            // handler is attached.
            value.handlePrimaryClick(view);
        }
    }
    public static class SecondaryClickHandler implements View.OnClickListener {
        public Dialog value;
        /**
         * Same contract as the primary handler: it returns itself for a dialog and null for none.
         */
        public DialogBinding2.SecondaryClickHandler setValue(Dialog value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            // Sends the click to the Dialog's secondary action. delete and share buttons both end
            // up here.
            value.handleSecondaryClick(view);
        }
    }
}
