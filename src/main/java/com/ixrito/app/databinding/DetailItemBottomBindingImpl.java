/*
 * Binds a DetailViewHolder and a DetailViewModel to a detail item's bottom bar. The bar is a
 * MotionLayout with a primary button, a secondary button, three sheet buttons, a text input and a
 * progress bar. Setters and LiveData change callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits, re-reads only the affected LiveData,
 * moves their observers to the current view holder and pushes the values into the matching views.
 * Two inverse listeners write the input field's text and focus back into the view holder's
 * MutableLiveData, and the two numbered click callbacks route to the view holder or the view
 * model.
 */
package com.ixrito.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.motion.widget.MotionLayout1;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputLayout;
import com.ixrito.app.generated.callback.OnClickListener;
import com.ixrito.app.ui.binding.ButtonAdapterKt;
import com.ixrito.app.ui.binding.EditTextAdaptersKt;
import com.ixrito.app.ui.binding.InverseBottomSheetBindingsKt;
import com.ixrito.app.ui.binding.InverseCheckableMaterialButtonKt;
import com.ixrito.app.ui.binding.ViewBindingAdaptersKt;
import com.ixrito.app.ui.feature.detail.DetailViewHolder;
import com.ixrito.app.ui.feature.detail.DetailViewModel;
import com.ixrito.app.util.LinkifyListenerKt;
import com.ixrito.app.util.ext.CombinedLiveData;
import com.ixrito.app.util.ext.SingleLiveData;
import com.ixrito.common.widget.Button;
import com.ixrito.common.widget.ImageEditText;
import com.ixrito.common.widget.ImageEditTextKt;
import com.ixrito.common.widget.OutlineStrokeView;
import com.ixrito.quotes.R;

public class DetailItemBottomBindingImpl extends DetailItemBottomBinding implements OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings receives null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that have ids but no binding expressions to their slot in the bindings
     * array; for example, the divider lands in slot 12 and is handed to the superclass constructor
     * from there.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_top, 10);
        sViewsWithIds.put(R.id.floating_toolbar, 11);
        sViewsWithIds.put(R.id.divider, 12);
        sViewsWithIds.put(R.id.input_outline, 13);
    }
    /**
     * Both callbacks funnel into onCallbackClick, which tells them apart by the source id passed
     * at construction: 2 for the primary button, 1 for the secondary button.
     */
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback1;
    // listeners
    private OnClickListenerImpl mViewHolderOnAnimatedButtonClickedAndroidViewViewOnClickListener;
    /**
     * These listener objects are created lazily in executeBindings and then reused, only
     * re-pointed at the current view holder through setValue, so a rebind does not allocate new
     * listeners.
     */
    private OnClickListenerImpl1 mViewHolderOnInputClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewHolderOnVoteButtonClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mViewHolderOnBookmarkClickedAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener editTextInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the input field's focus state back into viewHolder's hasFocus
            boolean viewHolderHasFocus = EditTextAdaptersKt.isFocused(inputField);
            // Copied to a local so the null check and the use below see the same reference.
            DetailViewHolder viewHolder = mViewHolder;
            // With no view holder, or a view holder without this LiveData, the change is silently
            // dropped.
            if (viewHolder != null) {
                MutableLiveData viewHolderHasFocusData = viewHolder.getHasFocus();
                if (viewHolderHasFocusData != null) {
                    viewHolderHasFocusData.setValue(viewHolderHasFocus);
                }
            }
        }
    };
    /**
     * Registered as the text-changed listener through setTextWatcher in the one-time setup of
     * executeBindings, so each edit of inputField is written into the view holder's editText. That
     * write marks bit 0x2 and rebinds. TextViewBindingAdapter.setText skips text equal to the
     * current content, so the echo does not loop.
     */
    private InverseBindingListener textInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the input field's text back into viewHolder's editText
            String viewHolderEditText = TextViewBindingAdapter.getTextString(inputField);
            DetailViewHolder viewHolder = mViewHolder;
            if (viewHolder != null) {
                MutableLiveData viewHolderEditTextData = viewHolder.getEditText();
                if (viewHolderEditTextData != null) {
                    viewHolderEditTextData.setValue(viewHolderEditText);
                }
            }
        }
    };
    /**
     * Bit layout: 0x1 to 0x400 are one bit per observed LiveData slot, 0 to 10 (bit = 1 << slot);
     * 0x800 is the viewHolder variable, 0x1000 is the viewModel variable and 0x2000 is a full
     * invalidate. The field starts at -1, with every bit set, until the constructor's
     * invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;

    public DetailItemBottomBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 14 is the total view count: slots 0 to 9 come from views tagged for binding, and slots
        // 10 to 13 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DetailItemBottomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of LiveData slots, matching localFieldId 0 to 10 in onFieldChange.
        super(bindingComponent, root, 11
            , (MotionLayout1) bindings[0]
            , (Button) bindings[9]
            , (Button) bindings[8]
            , (Button) bindings[4]
            , (Button) bindings[2]
            , (Button) bindings[3]
            , (TextInputLayout) bindings[6]
            , (ImageEditText) bindings[7]
            , (View) bindings[12]
            , (View) bindings[11]
            , (Guideline) bindings[1]
            , (Guideline) bindings[10]
            , (OutlineStrokeView) bindings[13]
            , (ProgressBar) bindings[5]
            );
        // The views were located through their binding tags during mapping; clearing the tags
        // returns them to null now that references are held in fields.
        this.motionLayout.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.sheetButton.setTag(null);
        this.sheetButton2.setTag(null);
        this.sheetButton3.setTag(null);
        this.tilInput.setTag(null);
        this.inputField.setTag(null);
        this.guideline.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        // Runs last so the first binding pass sees every view field and both callbacks already
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: any pending bits are replaced by 0x2000 alone. Every
                // mask tested in executeBindings includes 0x2000, so this still forces a full
                // rebind plus the one-time setup.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit, including the viewModel bit, is still waiting for
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 44: viewHolder, 45: viewModel
        if (44 == variableId) {
            setViewHolder((DetailViewHolder) variable);
        }
        else if (45 == variableId) {
            setViewModel((DetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewHolder(DetailViewHolder viewHolder) {
        this.mViewHolder = viewHolder;
        synchronized(this) {
            // Bit 0x800 is part of every LiveData mask in executeBindings, so a new view holder
            // re-reads all eleven LiveData, moves each observer to the new holder's instances and
            // rebuilds the click listeners.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public void setViewModel(DetailViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // No mask in executeBindings contains 0x1000, so setting the view model alone changes
            // no view; mViewModel is read only when the secondary button is clicked.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewHolderMotionProgress((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewHolderEditText((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeViewHolderVoteChecked((LiveData) object, fieldId);
            case 3 :
                return onChangeViewHolderIsSubmitting((LiveData) object, fieldId);
            case 4 :
                return onChangeViewHolderSecondaryButtonEnabled((CombinedLiveData) object, fieldId);
            case 5 :
                return onChangeViewHolderIsBottomVisible((LiveData) object, fieldId);
            case 6 :
                return onChangeViewHolderHasFocus((MutableLiveData) object, fieldId);
            case 7 :
                return onChangeViewHolderPrimaryButtonActive((LiveData) object, fieldId);
            case 8 :
                return onChangeViewHolderTextEvent((SingleLiveData) object, fieldId);
            case 9 :
                return onChangeViewHolderBookmarkChecked((LiveData) object, fieldId);
            case 10 :
                return onChangeViewHolderMaxCommentLength((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewHolderMotionProgress(MutableLiveData viewHolderMotionProgress, int fieldId) {
        // fieldId 0 means the whole LiveData value changed; any other fieldId is ignored and
        // returns false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewHolderEditText(MutableLiveData viewHolderEditText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewHolderVoteChecked(LiveData viewHolderVoteChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewHolderIsSubmitting(LiveData viewHolderIsSubmitting, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewHolderIsBottomVisible(LiveData viewHolderIsBottomVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewHolderHasFocus(MutableLiveData viewHolderHasFocus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewHolderPrimaryButtonActive(LiveData viewHolderPrimaryButtonActive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles slot 4, so it sets 0x10, which falls between the isSubmitting bit 0x8 and the
     * isBottomVisible bit 0x20.
     */
    private boolean onChangeViewHolderSecondaryButtonEnabled(CombinedLiveData viewHolderSecondaryButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewHolderTextEvent(SingleLiveData viewHolderTextEvent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewHolderBookmarkChecked(LiveData viewHolderBookmarkChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewHolderMaxCommentLength(MutableLiveData viewHolderMaxCommentLength, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onCallbackClick(int sourceId, View callbackArg) {
        if (sourceId != 1) {
            if (sourceId == 2) {
                DetailViewHolder viewHolder = mViewHolder;
                if (viewHolder != null) {
                    viewHolder.onPrimaryButtonClicked();
                }
            }
        } else {
            DetailViewHolder viewHolder = mViewHolder;
            DetailViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.onSecondaryButtonClicked(viewHolder);
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are taken and zeroed under the lock, so changes arriving while views are
        // updated set fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once so every step of this pass sees the same view holder.
        DetailViewHolder viewHolder = mViewHolder;
        OnClickListenerImpl viewHolderOnAnimatedButtonClicked;
        OnClickListenerImpl1 viewHolderOnInputClicked;
        OnClickListenerImpl2 viewHolderOnVoteButtonClicked;
        OnClickListenerImpl3 viewHolderOnBookmarkClicked;
        float viewHolderMotionProgress;
        String viewHolderEditText;
        Boolean viewHolderVoteChecked;
        boolean viewHolderIsSubmitting;
        boolean viewHolderSecondaryButtonEnabled;
        boolean viewHolderIsBottomVisible;
        boolean viewHolderHasFocus;
        boolean viewHolderPrimaryButtonActive;
        SingleLiveData viewHolderTextEvent;
        Boolean viewHolderBookmarkChecked;
        int viewHolderMaxCommentLength;

        // 0x2fff covers every bit except the viewModel bit 0x1000. When only that bit is set, this
        // block and every apply block below are skipped.
        if ((dirtyFlags & 0x2fffL) != 0) {
            // click listeners depend only on the viewHolder variable
            if ((dirtyFlags & 0x2800L) != 0 && viewHolder != null) {
                if (mViewHolderOnAnimatedButtonClickedAndroidViewViewOnClickListener == null) {
                    mViewHolderOnAnimatedButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // setValue returns null only for a null holder, which is excluded here, so this
                // yields the cached instance.
                viewHolderOnAnimatedButtonClicked = mViewHolderOnAnimatedButtonClickedAndroidViewViewOnClickListener.setValue(viewHolder);
                if (mViewHolderOnInputClickedAndroidViewViewOnClickListener == null) {
                    mViewHolderOnInputClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                }
                viewHolderOnInputClicked = mViewHolderOnInputClickedAndroidViewViewOnClickListener.setValue(viewHolder);
                if (mViewHolderOnVoteButtonClickedAndroidViewViewOnClickListener == null) {
                    mViewHolderOnVoteButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                }
                viewHolderOnVoteButtonClicked = mViewHolderOnVoteButtonClickedAndroidViewViewOnClickListener.setValue(viewHolder);
                if (mViewHolderOnBookmarkClickedAndroidViewViewOnClickListener == null) {
                    mViewHolderOnBookmarkClickedAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                }
                viewHolderOnBookmarkClicked = mViewHolderOnBookmarkClickedAndroidViewViewOnClickListener.setValue(viewHolder);
            } else {
                viewHolderOnAnimatedButtonClicked = null;
                viewHolderOnInputClicked = null;
                viewHolderOnVoteButtonClicked = null;
                viewHolderOnBookmarkClicked = null;
            }

            // Each LiveData follows the same pattern: its mask is 0x2800 plus its own bit.
            // Re-registering slot 0 drops the observer on any previous LiveData and observes the
            // current one. With a null holder the registration is cleared and safeUnbox turns the
            // missing value into 0.0F.
            if ((dirtyFlags & 0x2801L) != 0) {
                LiveData viewHolderMotionProgressData = viewHolder != null ? viewHolder.getMotionProgress() : null;
                updateLiveDataRegistration(0, viewHolderMotionProgressData);
                viewHolderMotionProgress = ViewDataBinding.safeUnbox(viewHolderMotionProgressData != null ? (Float) viewHolderMotionProgressData.getValue() : null);
            } else {
                viewHolderMotionProgress = 0.0F;
            }

            if ((dirtyFlags & 0x2802L) != 0) {
                LiveData viewHolderEditTextData = viewHolder != null ? viewHolder.getEditText() : null;
                updateLiveDataRegistration(1, viewHolderEditTextData);
                // Kept as a nullable String; null reaches TextViewBindingAdapter.setText as is.
                viewHolderEditText = viewHolderEditTextData != null ? (String) viewHolderEditTextData.getValue() : null;
            } else {
                viewHolderEditText = null;
            }

            if ((dirtyFlags & 0x2804L) != 0) {
                LiveData viewHolderVoteCheckedData = viewHolder != null ? viewHolder.getVoteChecked() : null;
                updateLiveDataRegistration(2, viewHolderVoteCheckedData);
                // Kept as a nullable Boolean and passed through unchanged to setChecked on
                // sheetButton2.
                viewHolderVoteChecked = viewHolderVoteCheckedData != null ? (Boolean) viewHolderVoteCheckedData.getValue() : null;
            } else {
                viewHolderVoteChecked = null;
            }

            if ((dirtyFlags & 0x2808L) != 0) {
                LiveData viewHolderIsSubmittingData = viewHolder != null ? viewHolder.getIsSubmitting() : null;
                updateLiveDataRegistration(3, viewHolderIsSubmittingData);
                // A missing or null value becomes false, which hides the progress bar.
                viewHolderIsSubmitting = ViewDataBinding.safeUnbox(viewHolderIsSubmittingData != null ? (Boolean) viewHolderIsSubmittingData.getValue() : null);
            } else {
                viewHolderIsSubmitting = false;
            }

            if ((dirtyFlags & 0x2810L) != 0) {
                LiveData viewHolderSecondaryButtonEnabledData = viewHolder != null ? viewHolder.getSecondaryButtonEnabled() : null;
                updateLiveDataRegistration(4, viewHolderSecondaryButtonEnabledData);
                viewHolderSecondaryButtonEnabled = ViewDataBinding.safeUnbox(viewHolderSecondaryButtonEnabledData != null ? (Boolean) viewHolderSecondaryButtonEnabledData.getValue() : null);
            } else {
                viewHolderSecondaryButtonEnabled = false;
            }

            if ((dirtyFlags & 0x2820L) != 0) {
                LiveData viewHolderIsBottomVisibleData = viewHolder != null ? viewHolder.getIsBottomVisible() : null;
                updateLiveDataRegistration(5, viewHolderIsBottomVisibleData);
                viewHolderIsBottomVisible = ViewDataBinding.safeUnbox(viewHolderIsBottomVisibleData != null ? (Boolean) viewHolderIsBottomVisibleData.getValue() : null);
            } else {
                viewHolderIsBottomVisible = false;
            }

            if ((dirtyFlags & 0x2840L) != 0) {
                LiveData viewHolderHasFocusData = viewHolder != null ? viewHolder.getHasFocus() : null;
                updateLiveDataRegistration(6, viewHolderHasFocusData);
                viewHolderHasFocus = ViewDataBinding.safeUnbox(viewHolderHasFocusData != null ? (Boolean) viewHolderHasFocusData.getValue() : null);
            } else {
                viewHolderHasFocus = false;
            }

            if ((dirtyFlags & 0x2880L) != 0) {
                LiveData viewHolderPrimaryButtonActiveData = viewHolder != null ? viewHolder.getPrimaryButtonActive() : null;
                updateLiveDataRegistration(7, viewHolderPrimaryButtonActiveData);
                viewHolderPrimaryButtonActive = ViewDataBinding.safeUnbox(viewHolderPrimaryButtonActiveData != null ? (Boolean) viewHolderPrimaryButtonActiveData.getValue() : null);
            } else {
                viewHolderPrimaryButtonActive = false;
            }

            if ((dirtyFlags & 0x2900L) != 0) {
                // The SingleLiveData object itself, not its value, is what setTextEvent receives
                // further down.
                viewHolderTextEvent = viewHolder != null ? viewHolder.getTextEvent() : null;
                updateLiveDataRegistration(8, viewHolderTextEvent);
                if (viewHolderTextEvent != null) {
                    String viewHolderTextEventValue = (String) viewHolderTextEvent.getValue();
                }
            } else {
                viewHolderTextEvent = null;
            }

            if ((dirtyFlags & 0x2a00L) != 0) {
                LiveData viewHolderBookmarkCheckedData = viewHolder != null ? viewHolder.getBookmarkChecked() : null;
                updateLiveDataRegistration(9, viewHolderBookmarkCheckedData);
                // Like voteChecked, left as a nullable Boolean for setChecked on sheetButton3.
                viewHolderBookmarkChecked = viewHolderBookmarkCheckedData != null ? (Boolean) viewHolderBookmarkCheckedData.getValue() : null;
            } else {
                viewHolderBookmarkChecked = null;
            }

            if ((dirtyFlags & 0x2c00L) != 0) {
                LiveData viewHolderMaxCommentLengthData = viewHolder != null ? viewHolder.getMaxCommentLength() : null;
                updateLiveDataRegistration(10, viewHolderMaxCommentLengthData);
                // A missing or null maximum becomes 0, and that 0 is then applied to both the
                // counter and the input's maximum length.
                viewHolderMaxCommentLength = ViewDataBinding.safeUnbox(viewHolderMaxCommentLengthData != null ? (Integer) viewHolderMaxCommentLengthData.getValue() : null);
            } else {
                viewHolderMaxCommentLength = 0;
            }
        } else {
            // These defaults only satisfy definite assignment: every apply block below tests a
            // mask inside 0x2fff, so none of them runs on this path.
            viewHolderBookmarkChecked = null;
            viewHolderPrimaryButtonActive = false;
            viewHolderOnAnimatedButtonClicked = null;
            viewHolderOnInputClicked = null;
            viewHolderIsBottomVisible = false;
            viewHolderMaxCommentLength = 0;
            viewHolderHasFocus = false;
            viewHolderVoteChecked = null;
            viewHolderOnVoteButtonClicked = null;
            viewHolderMotionProgress = 0.0F;
            viewHolderSecondaryButtonEnabled = false;
            viewHolderOnBookmarkClicked = null;
            viewHolderIsSubmitting = false;
            viewHolderEditText = null;
            viewHolderTextEvent = null;
        }

        if ((dirtyFlags & 0x2820L) != 0) {
            // From here on, each view is touched only when its own LiveData bit, the viewHolder
            // bit or the invalidate bit is set.
            ViewBindingAdaptersKt.setVisible(this.motionLayout, viewHolderIsBottomVisible);
        }
        if ((dirtyFlags & 0x2801L) != 0) {
            InverseBottomSheetBindingsKt.setMotionProgress(this.motionLayout, viewHolderMotionProgress);
        }
        if ((dirtyFlags & 0x2880L) != 0) {
            ButtonAdapterKt.setActive(this.primaryButton, viewHolderPrimaryButtonActive);
        }
        // one-time setup after invalidateAll()
        if ((dirtyFlags & 0x2000L) != 0) {
            // Attached only on invalidate because the callbacks are final and look up the view
            // holder and view model at click time.
            this.primaryButton.setOnClickListener(mCallback2);
            this.secondaryButton.setOnClickListener(mCallback1);
            // Autofocus is always requested with true, so it only needs setting once.
            EditTextAdaptersKt.setAutoFocus(this.inputField, Boolean.TRUE);
            // Connects focus changes on inputField to editTextInverseListener, which writes them
            // into the view holder's hasFocus.
            EditTextAdaptersKt.setFocusChangedListener(this.inputField, editTextInverseListener);
            // Only the text-changed slot is filled; the three nulls leave the before, on and after
            // hooks unset.
            TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, textInverseListener);
            // The guideline is pinned to 0 percent once and is never rebound from data.
            ViewBindingAdaptersKt.setGuidePercent(this.guideline, 0.0F);
        }
        if ((dirtyFlags & 0x2810L) != 0) {
            this.secondaryButton.setEnabled(viewHolderSecondaryButtonEnabled);
        }
        if ((dirtyFlags & 0x2800L) != 0) {
            // A null view holder yields null listeners, which removes the click handlers from
            // these views.
            this.sheetButton.setOnClickListener(viewHolderOnAnimatedButtonClicked);
            this.sheetButton2.setOnClickListener(viewHolderOnVoteButtonClicked);
            this.sheetButton3.setOnClickListener(viewHolderOnBookmarkClicked);
            this.tilInput.setOnClickListener(viewHolderOnInputClicked);
            // The view holder object itself is handed over as the image and linkify listener, null
            // included when it is cleared.
            ImageEditTextKt.setImageListener(this.inputField, viewHolder);
            LinkifyListenerKt.setLinkifyListener(this.inputField, viewHolder);
            this.inputField.setOnClickListener(viewHolderOnInputClicked);
        }
        if ((dirtyFlags & 0x2804L) != 0) {
            InverseCheckableMaterialButtonKt.setChecked(this.sheetButton2, viewHolderVoteChecked);
        }
        if ((dirtyFlags & 0x2a00L) != 0) {
            InverseCheckableMaterialButtonKt.setChecked(this.sheetButton3, viewHolderBookmarkChecked);
        }
        if ((dirtyFlags & 0x2c00L) != 0) {
            // The counter limit and the input's maximum length come from the same value, so the
            // shown limit and the enforced limit always agree.
            this.tilInput.setCounterMaxLength(viewHolderMaxCommentLength);
            TextViewBindingAdapter.setMaxLength(this.inputField, viewHolderMaxCommentLength);
        }
        if ((dirtyFlags & 0x2840L) != 0) {
            EditTextAdaptersKt.setFocused(this.inputField, viewHolderHasFocus);
        }
        if ((dirtyFlags & 0x2900L) != 0) {
            // Rebinds only when the view holder changes or the SingleLiveData signals a new value.
            EditTextAdaptersKt.setTextEvent(this.inputField, viewHolderTextEvent);
        }
        if ((dirtyFlags & 0x2802L) != 0) {
            TextViewBindingAdapter.setText(this.inputField, viewHolderEditText);
        }
        if ((dirtyFlags & 0x2808L) != 0) {
            // The progress bar is visible exactly while isSubmitting is true.
            ViewBindingAdaptersKt.setVisible(this.progressBar, viewHolderIsSubmitting);
        }
    }
    // Listeners
    public static class OnClickListenerImpl implements View.OnClickListener{
        /**
         * Holds the view holder that clicks are forwarded to.
         */
        private DetailViewHolder value;
        public OnClickListenerImpl setValue(DetailViewHolder value) {
            this.value = value;
            // Returns null for a null holder, so the view gets a null listener rather than one
            // pointing at nothing.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            // Forwards the clicked view to the view holder's animated-button handler; wired to
            // sheetButton.
            this.value.onAnimatedButtonClicked(view);
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private DetailViewHolder value;
        public OnClickListenerImpl1 setValue(DetailViewHolder value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            // Wired to both tilInput and inputField, so taps on either reach the same handler.
            this.value.onInputClicked(view);
        }
    }
    public static class OnClickListenerImpl2 implements View.OnClickListener{
        private DetailViewHolder value;
        public OnClickListenerImpl2 setValue(DetailViewHolder value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            // Wired to sheetButton2, the button whose checked state follows voteChecked.
            this.value.onVoteButtonClicked(view);
        }
    }
    public static class OnClickListenerImpl3 implements View.OnClickListener{
        private DetailViewHolder value;
        public OnClickListenerImpl3 setValue(DetailViewHolder value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            // Wired to sheetButton3, the button whose checked state follows bookmarkChecked.
            this.value.onBookmarkClicked(view);
        }
    }
}
