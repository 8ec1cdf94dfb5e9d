/*
 * Binds an upload intro layout to an UploadViewModel by holding its views, watching eleven
 * LiveData values the view model exposes plus one plain int, and copying them into texts,
 * visibilities and an input field. Each LiveData change, a new view model or a full invalidation
 * sets bits in mDirtyFlags, and executeBindings later reads only the dirty getters and writes only
 * the matching views. The input field is bound both ways, with edits flowing back through
 * textInverseListener into the view model's input text. Two button clicks go through numbered
 * callbacks into _internalCallbackOnClick, which calls whatever view model is current at click
 * time.
 */
package com.ixrito.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.ixrito.app.ui.feature.upload.UploadViewModel;
import com.ixrito.quotes.R;

public class UploadIntroBindingImpl extends UploadIntroBinding implements com.ixrito.app.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are passed to mapBindings, so every view in the bindings array comes
     * from this layout itself.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by resource id rather than by binding tag: file_icon fills slot 14 and
     * trusted_icon fills slot 15 of the 16-slot bindings array built in the public constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.file_icon, 14);
        sViewsWithIds.put(R.id.trusted_icon, 15);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    /**
     * Button in slot 11, wired to mCallback1 so its clicks reach onButtonClick on the view model.
     */
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView11;
    /**
     * Text input layout in slot 7 whose counter maximum follows getMaxInputLength.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView7;
    /**
     * Edit text in slot 8, bound both ways to getInputText: values are written into it in
     * executeBindings and edits leave it through textInverseListener.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText mboundView8;
    // listeners
    private final View.OnClickListener mCallback1;
    /**
     * Click listener with source id 2, attached to actionButton, while mCallback1 carries source
     * id 1 for mboundView11. Both are built once in the constructor and attached only on a pass
     * that has the full-invalidation bit 0x1000.
     */
    private final View.OnClickListener mCallback2;
    // writes the edited text back into viewModel.getInputText()
    private InverseBindingListener textInverseListener = new InverseBindingListener() {
        // Runs after the edit text changes and pushes its current string into the view model's
        // input text. If there is no view model, or its input text LiveData is null, the edit
        // stays only in the view.
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView8);
            // localize variables for thread safety
            // viewModel
            UploadViewModel viewModel = mViewModel;
            // viewModel.getInputText()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelInputText = null;

            if (viewModel != null) {

                viewModelInputText = viewModel.getInputText();

                if (viewModelInputText != null) {

                    // setValue must run on the main thread, which holds because text watchers fire
                    // there. The write marks flag 0x4 through onLiveDataChange2, and the rebind
                    // writes the same string back into mboundView8. TextViewBindingAdapter.setText
                    // skips text equal to what the view already shows, so this does not loop.
                    viewModelInputText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated tree from root and fills a 16-slot array, slots 0 to 13 by
     * binding tag and slots 14 and 15 through sViewsWithIds. The private constructor then pulls
     * typed views out of that array.
     */
    public UploadIntroBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private UploadIntroBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 11 tells the parent how many observed fields this binding tracks, matching
        // localFieldId 0 to 10 used with updateLiveDataRegistration and onFieldChange. The other
        // views are handed to the parent by slot index, and the four root and unnamed views are
        // cast here.
        super(bindingComponent, root, 11
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (com.google.android.material.card.MaterialCardView) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[15]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            );
        this.mboundView11 = (com.google.android.material.button.MaterialButton) bindings[11];
        // Clearing the tag removes the marker that let mapBindings find this view, so it no longer
        // sits in the view's tag for other code.
        this.mboundView11.setTag(null);
        this.mboundView7 = (com.google.android.material.textfield.TextInputLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.google.android.material.textfield.TextInputEditText) bindings[8];
        this.mboundView8.setTag(null);
        this.actionButton.setTag(null);
        this.cardView.setTag(null);
        this.captionText.setTag(null);
        this.contentLayout.setTag(null);
        this.footnoteText.setTag(null);
        this.hintText.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.bottomPanel.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.topPanel.setTag(null);
        // Tags the root with this binding so the binding can later be looked up from the root
        // view.
        setRootTag(root);
        // listeners
        mCallback1 = new com.ixrito.app.generated.callback.OnClickListener(this, 1);
        // Ids 1 and 2 are the sourceId values that _internalCallbackOnClick switches on, so they
        // must match its case labels.
        mCallback2 = new com.ixrito.app.generated.callback.OnClickListener(this, 2);
        // Schedules the first pass. That pass attaches the click listeners and text watcher and
        // reads every view model getter, because only the 0x1000 bit triggers the listener block.
        invalidateAll();
    }

    /**
     * Overwrites mDirtyFlags with exactly 0x1000 instead of OR-ing it in, which drops the initial
     * all-ones value. No dirty bit is lost, because every block mask in executeBindings contains
     * 0x1000 (for example 0x1000 & 0x1880 is non-zero), so one bit redoes the whole binding.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit waits for executeBindings, which clears them all at the start of
     * its pass. The flags are read under the same lock every writer uses.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 45 is known here. Any other id returns false so the caller can tell the
     * variable does not belong to this layout, and a non-null value of the wrong type fails the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 45: id of the viewModel variable
        if (45 == variableId) {
            setViewModel((com.ixrito.app.ui.feature.upload.UploadViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is assigned before bit 0x800 is set. Any pass that sees that bit therefore reads
     * the new view model, and because every getter block mask contains 0x800, all getters are read
     * again from it.
     */
    @Override
    public void setViewModel(@Nullable com.ixrito.app.ui.feature.upload.UploadViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        // Tells property-change listeners of this binding that the viewModel variable, id 45,
        // changed.
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    /**
     * localFieldId is the index that executeBindings passed to updateLiveDataRegistration for that
     * LiveData. Returning true marks the change as relevant so a rebind is scheduled. An index
     * outside 0 to 10 returns false and nothing is rebound.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLiveDataChange0((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onLiveDataChange1((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onLiveDataChange2((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onLiveDataChange3((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onLiveDataChange4((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onLiveDataChange5((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onLiveDataChange6((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onLiveDataChange7((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onLiveDataChange8((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onLiveDataChange9((androidx.lifecycle.LiveData<java.lang.CharSequence>) object, fieldId);
            case 10 :
                return onLiveDataChange10((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means the whole observed value changed
    private boolean onLiveDataChange0(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelTitleVisible, int fieldId) {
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
     * Each handler sets bit 1 << localFieldId, here 1 << 1 = 0x2. Only fieldId 0 counts as a
     * change, and any other fieldId returns false without setting a bit.
     */
    private boolean onLiveDataChange1(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelSubtitleVisible, int fieldId) {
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
    private boolean onLiveDataChange2(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelInputText, int fieldId) {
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
    private boolean onLiveDataChange3(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelBottomPanelVisible, int fieldId) {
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
    private boolean onLiveDataChange4(androidx.lifecycle.LiveData<java.lang.String> ViewModelFootnoteText, int fieldId) {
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
    private boolean onLiveDataChange5(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelTopPanelVisible, int fieldId) {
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
    private boolean onLiveDataChange6(androidx.lifecycle.LiveData<java.lang.String> ViewModelHintText, int fieldId) {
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
    private boolean onLiveDataChange7(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelCardHidden, int fieldId) {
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
    private boolean onLiveDataChange8(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelContentVisible, int fieldId) {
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
    private boolean onLiveDataChange9(androidx.lifecycle.LiveData<java.lang.CharSequence> ViewModelTitleText, int fieldId) {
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
     * Handler 10 sets 1 << 10 = 0x400, the highest LiveData bit. Bits 11 (0x800) and 12 (0x1000)
     * are set only by setViewModel and invalidateAll.
     */
    private boolean onLiveDataChange10(androidx.lifecycle.LiveData<java.lang.String> ViewModelCaptionText, int fieldId) {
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
     * Runs on the rebind that requestRebind schedules. It first reads every getter the dirty bits
     * call for into locals, then writes views in a second phase, so each view write uses values
     * taken from one snapshot.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a change that arrives during this pass
        // sets fresh bits and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        com.ixrito.app.ui.feature.upload.UploadViewModel viewModel = mViewModel;
        // viewModel.getTitleVisible()
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelTitleVisible = null;
        java.lang.Boolean viewModelTitleVisibleGetValue = null;
        // viewModel.getSubtitleVisible()
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSubtitleVisible = null;
        java.lang.Boolean viewModelSubtitleVisibleGetValue = null;
        // viewModel.getInputText()
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelInputText = null;
        java.lang.String viewModelInputTextGetValue = null;
        // viewModel.getBottomPanelVisible()
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelBottomPanelVisible = null;
        java.lang.Boolean viewModelBottomPanelVisibleGetValue = null;
        // viewModel.getFootnoteText()
        androidx.lifecycle.LiveData<java.lang.String> viewModelFootnoteText = null;
        java.lang.String viewModelFootnoteTextGetValue = null;
        // viewModel.getTopPanelVisible()
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelTopPanelVisible = null;
        java.lang.Boolean viewModelTopPanelVisibleGetValue = null;
        // viewModel.getHintText()
        androidx.lifecycle.LiveData<java.lang.String> viewModelHintText = null;
        java.lang.String viewModelHintTextGetValue = null;
        // viewModel.getCardHidden()
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelCardHidden = null;
        java.lang.Boolean viewModelCardHiddenGetValue = null;
        // safeUnbox(viewModel.getCardHidden().getValue())
        boolean viewModelCardHiddenSafeUnbox = false;
        // !safeUnbox(viewModel.getCardHidden().getValue())
        boolean cardVisible = false;
        // viewModel.getMaxInputLength()
        int viewModelMaxInputLength = 0;
        // viewModel.getContentVisible()
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelContentVisible = null;
        java.lang.Boolean viewModelContentVisibleGetValue = null;
        // viewModel.getTitleText()
        androidx.lifecycle.LiveData<java.lang.CharSequence> viewModelTitleText = null;
        java.lang.CharSequence viewModelTitleTextGetValue = null;
        // viewModel.getCaptionText()
        androidx.lifecycle.LiveData<java.lang.String> viewModelCaptionText = null;
        java.lang.String viewModelCaptionTextGetValue = null;

        // 0x1fff covers all 13 bits. If only bits above 12 were set, as in the initial all-ones
        // value, no getter is read.
        if ((dirtyFlags & 0x1fffL) != 0) {

            // Each block mask is 0x1800 plus its own bit. This LiveData is re-read when it fired
            // (0x1), when the view model changed (0x800) or on full invalidation (0x1000). A
            // change to the title text alone (0x200) therefore skips this block.
            if ((dirtyFlags & 0x1801L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getTitleVisible()
                        viewModelTitleVisible = viewModel.getTitleVisible();
                    }
                    // Moves the observer for slot 0 to the current LiveData, and a null LiveData
                    // removes it, so a replaced view model stops driving these views. The observer
                    // only runs once a lifecycle owner is set on the binding, which this class
                    // does not do itself.
                    updateLiveDataRegistration(0, viewModelTitleVisible);

                    if (viewModelTitleVisible != null) {
                        viewModelTitleVisibleGetValue = viewModelTitleVisible.getValue();
                    }
            }
            if ((dirtyFlags & 0x1802L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getSubtitleVisible()
                        viewModelSubtitleVisible = viewModel.getSubtitleVisible();
                    }
                    updateLiveDataRegistration(1, viewModelSubtitleVisible);

                    if (viewModelSubtitleVisible != null) {
                        viewModelSubtitleVisibleGetValue = viewModelSubtitleVisible.getValue();
                    }
            }
            if ((dirtyFlags & 0x1804L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getInputText()
                        viewModelInputText = viewModel.getInputText();
                    }
                    // Re-registering slot 2 on each view model change keeps the two-way loop bound
                    // to the same MutableLiveData that textInverseListener writes into.
                    updateLiveDataRegistration(2, viewModelInputText);

                    if (viewModelInputText != null) {
                        viewModelInputTextGetValue = viewModelInputText.getValue();
                    }
            }
            if ((dirtyFlags & 0x1808L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getBottomPanelVisible()
                        viewModelBottomPanelVisible = viewModel.getBottomPanelVisible();
                    }
                    updateLiveDataRegistration(3, viewModelBottomPanelVisible);

                    if (viewModelBottomPanelVisible != null) {
                        viewModelBottomPanelVisibleGetValue = viewModelBottomPanelVisible.getValue();
                    }
            }
            if ((dirtyFlags & 0x1810L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getFootnoteText()
                        viewModelFootnoteText = viewModel.getFootnoteText();
                    }
                    updateLiveDataRegistration(4, viewModelFootnoteText);

                    if (viewModelFootnoteText != null) {
                        viewModelFootnoteTextGetValue = viewModelFootnoteText.getValue();
                    }
            }
            if ((dirtyFlags & 0x1820L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getTopPanelVisible()
                        viewModelTopPanelVisible = viewModel.getTopPanelVisible();
                    }
                    updateLiveDataRegistration(5, viewModelTopPanelVisible);

                    if (viewModelTopPanelVisible != null) {
                        viewModelTopPanelVisibleGetValue = viewModelTopPanelVisible.getValue();
                    }
            }
            if ((dirtyFlags & 0x1840L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getHintText()
                        viewModelHintText = viewModel.getHintText();
                    }
                    updateLiveDataRegistration(6, viewModelHintText);

                    if (viewModelHintText != null) {
                        viewModelHintTextGetValue = viewModelHintText.getValue();
                    }
            }
            // Worked case: getCardHidden posts true, onLiveDataChange7 sets 0x80, and 0x80 &
            // 0x1880 is non-zero, so this block runs.
            if ((dirtyFlags & 0x1880L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getCardHidden()
                        viewModelCardHidden = viewModel.getCardHidden();
                    }
                    updateLiveDataRegistration(7, viewModelCardHidden);

                    if (viewModelCardHidden != null) {
                        // read viewModel.getCardHidden().getValue()
                        viewModelCardHiddenGetValue = viewModelCardHidden.getValue();
                    }

                    // safeUnbox turns a null Boolean into false, so when there is no view model or
                    // no value yet, cardVisible ends up true and the card is shown.
                    viewModelCardHiddenSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCardHiddenGetValue);

                    cardVisible = !(viewModelCardHiddenSafeUnbox);
            }
            // getMaxInputLength returns a plain int that is not observed, so its mask has no
            // LiveData bit. A new value reaches the views only when a view model is set or
            // everything is invalidated. With no view model it stays 0.
            if ((dirtyFlags & 0x1800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getMaxInputLength()
                        viewModelMaxInputLength = viewModel.getMaxInputLength();
                    }
            }
            if ((dirtyFlags & 0x1900L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getContentVisible()
                        viewModelContentVisible = viewModel.getContentVisible();
                    }
                    // The Boolean is read without unboxing, so a null value goes to
                    // bindVisibleWhenTrue as null.
                    updateLiveDataRegistration(8, viewModelContentVisible);

                    if (viewModelContentVisible != null) {
                        viewModelContentVisibleGetValue = viewModelContentVisible.getValue();
                    }
            }
            if ((dirtyFlags & 0x1a00L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getTitleText()
                        viewModelTitleText = viewModel.getTitleText();
                    }
                    updateLiveDataRegistration(9, viewModelTitleText);

                    if (viewModelTitleText != null) {
                        viewModelTitleTextGetValue = viewModelTitleText.getValue();
                    }
            }
            if ((dirtyFlags & 0x1c00L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getCaptionText()
                        viewModelCaptionText = viewModel.getCaptionText();
                    }
                    updateLiveDataRegistration(10, viewModelCaptionText);

                    if (viewModelCaptionText != null) {
                        viewModelCaptionTextGetValue = viewModelCaptionText.getValue();
                    }
            }
        }
        // This block runs only on full invalidation, so listeners, the text watcher and
        // closeOnLostFocus are attached once rather than on every data change.
        if ((dirtyFlags & 0x1000L) != 0) {

            this.mboundView11.setOnClickListener(mCallback1);
            // Only the after-change hook is given, through textInverseListener. Replacing this
            // watcher would cut the path from user edits back to getInputText.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView8, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, textInverseListener);
            this.actionButton.setOnClickListener(mCallback2);
            // Applied once with a constant true, so it does not depend on the view model.
            com.ixrito.app.ui.binding.EditTextAdaptersKt.closeOnLostFocus(this.mboundView8, true);
        }
        if ((dirtyFlags & 0x1880L) != 0) {
            com.ixrito.app.ui.binding.ViewBindingAdaptersKt.bindVisibleWhenTrue(this.cardView, cardVisible);
        }
        // The counter and the length limit get the same number, so the counter's maximum and the
        // number of characters the field accepts stay in step.
        if ((dirtyFlags & 0x1800L) != 0) {

            this.mboundView7.setCounterMaxLength(viewModelMaxInputLength);
            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.mboundView8, viewModelMaxInputLength);
        }
        if ((dirtyFlags & 0x1900L) != 0) {
            // Passes the raw Boolean, which may be null when there is no view model or no value
            // yet.
            com.ixrito.app.ui.binding.ViewBindingAdaptersKt.bindVisibleWhenTrue(this.contentLayout, viewModelContentVisibleGetValue);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitleTextGetValue);
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            // This is the forward half of the two-way binding. setText does nothing when the view
            // already shows the same content, which keeps the cursor in place while the user
            // types.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelInputTextGetValue);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            com.ixrito.app.ui.binding.ViewBindingAdaptersKt.bindVisibleWhenTrue(this.titleText, viewModelTitleVisibleGetValue);
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            com.ixrito.app.ui.binding.ViewBindingAdaptersKt.bindVisibleWhenTrue(this.subtitleText, viewModelSubtitleVisibleGetValue);
        }
        if ((dirtyFlags & 0x1820L) != 0) {
            com.ixrito.app.ui.binding.ViewBindingAdaptersKt.bindVisibleWhenTrue(this.topPanel, viewModelTopPanelVisibleGetValue);
        }
        if ((dirtyFlags & 0x1840L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintText, viewModelHintTextGetValue);
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            com.ixrito.app.ui.binding.ViewBindingAdaptersKt.bindVisibleWhenTrue(this.bottomPanel, viewModelBottomPanelVisibleGetValue);
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footnoteText, viewModelFootnoteTextGetValue);
        }
        // 0x1c00 is bits 10, 11 and 12, so the caption is rewritten when getCaptionText fires, the
        // view model changes or everything is invalidated.
        if ((dirtyFlags & 0x1c00L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.captionText, viewModelCaptionTextGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId 1 comes from mCallback1 on mboundView11 and 2 from mCallback2 on actionButton.
        // mViewModel is read at click time, so a click always reaches the latest view model. If
        // none is set the click is ignored, and an unknown id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.ixrito.app.ui.feature.upload.UploadViewModel viewModel = mViewModel;

                if (viewModel != null) {

                    viewModel.onButtonClick();
                }
                break;
            }
            // Source id 2 calls onActionButtonClick, which is a separate handler from the
            // onButtonClick reached through source id 1.
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.ixrito.app.ui.feature.upload.UploadViewModel viewModel = mViewModel;

                if (viewModel != null) {

                    viewModel.onActionButtonClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getTitleVisible()
        flag 1 (0x2L): viewModel.getSubtitleVisible()
        flag 2 (0x4L): viewModel.getInputText()
        flag 3 (0x8L): viewModel.getBottomPanelVisible()
        flag 4 (0x10L): viewModel.getFootnoteText()
        flag 5 (0x20L): viewModel.getTopPanelVisible()
        flag 6 (0x40L): viewModel.getHintText()
        flag 7 (0x80L): viewModel.getCardHidden()
        flag 8 (0x100L): viewModel.getContentVisible()
        flag 9 (0x200L): viewModel.getTitleText()
        flag 10 (0x400L): viewModel.getCaptionText()
        flag 11 (0x800L): viewModel
        flag 12 (0x1000L): null
    flag mapping end*/
}
