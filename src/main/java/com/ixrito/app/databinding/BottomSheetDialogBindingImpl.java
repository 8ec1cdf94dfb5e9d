/*
 * Binds a bottom sheet layout to a view model and a dialog object. LiveData values from the view
 * model drive the visibility and text of five buttons, a title, a subtitle, an image, a container,
 * a radio group and a scroll view, and click and radio callbacks are wired back to the dialog.
 * Setters and LiveData change callbacks only OR bits into mDirtyFlags and ask for a rebind.
 * executeBindings then snapshots and clears those bits, re-reads only the sources whose bits are
 * set, and writes only the views those bits affect. Each LiveData owns local field slot N (0 to
 * 14) and marks bit 1 << N when it emits. Scroll view visibility is derived from three sources in
 * turn, and derived bits extend the mask within the same pass.
 */
package com.ixrito.app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RadioGroupBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ixrito.app.ui.binding.ImageBindingKt;
import com.ixrito.app.ui.binding.ViewBindingAdaptersKt;
import com.ixrito.app.ui.feature.bottomsheetdialog.BottomSheetDialog;
import com.ixrito.app.ui.feature.bottomsheetdialog.BottomSheetDialogViewModel;
import com.ixrito.quotes.R;

import kotlin.Pair;

/**
 * Concrete binding for the bottom sheet layout; the view fields and the mViewModel and mDialog
 * variables it writes come from the base class.
 */
public class BottomSheetDialogBindingImpl extends BottomSheetDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts, so mapBindings receives null for includes.
        sIncludes = null;
        // Maps resource ids of views that have an id but no bound expression to their slot in the
        // bindings array. The guidelines and barriers fill slots 12 to 19, after the twelve bound
        // views in slots 0 to 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guide_start, 12);
        sViewsWithIds.put(R.id.guide_end, 13);
        sViewsWithIds.put(R.id.guide_bottom, 14);
        sViewsWithIds.put(R.id.barrier_top, 15);
        sViewsWithIds.put(R.id.barrier_middle, 16);
        sViewsWithIds.put(R.id.barrier_bottom, 17);
        sViewsWithIds.put(R.id.barrier_bottom_small, 18);
        sViewsWithIds.put(R.id.barrier_bottom_buttons_top, 19);
    }
    /**
     * Listener stubs are created once, kept in these fields, and re-pointed at the current dialog
     * on each pass that touches the dialog bit, so rebinding does not allocate new listeners.
     */
    @Nullable
    private OnClickListenerImpl mDialogOnSecondaryButtonClickAndroidViewView;
    @Nullable
    private OnCheckedChangeListenerImpl mDialogOnRadioCheckedChangedAndroidWidgetRadioGroupOnCheckedChangeListener;
    @Nullable
    private OnClickListenerImpl1 mDialogOnPrimaryButtonClickAndroidViewView;
    @Nullable
    private OnClickListenerImpl2 mDialogOnFirstButtonClickAndroidViewView;


    public BottomSheetDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree into an array of 20 slots: the 12 tagged views
        // plus the 8 id-only views from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private BottomSheetDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 15 is the number of observable local fields, one per LiveData slot 0 to 14 that
        // onFieldChange dispatches on. The array indices cast here must stay aligned with the
        // layout's tags and with sViewsWithIds.
        super(bindingComponent, root, 15
            , (androidx.constraintlayout.widget.Barrier) bindings[17]
            , (androidx.constraintlayout.widget.Barrier) bindings[19]
            , (androidx.constraintlayout.widget.Barrier) bindings[18]
            , (androidx.constraintlayout.widget.Barrier) bindings[16]
            , (androidx.constraintlayout.widget.Barrier) bindings[15]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (com.google.android.material.ShapeableRatioImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.RadioGroup) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            );
        // Clears the tags that mapBindings matched on, once the views have been captured into
        // fields.
        this.mbtnFirst.setTag(null);
        this.mbtnSecond.setTag(null);
        this.mbtnThird.setTag(null);
        this.mbtnFourth.setTag(null);
        this.mbtnFifth.setTag(null);
        this.mcontent.setTag(null);
        this.mimage.setTag(null);
        this.mmcContainer.setTag(null);
        this.mradioGroup.setTag(null);
        this.mtxtTitle.setTag(null);
        this.mscrollView.setTag(null);
        this.mtxtSubtitle.setTag(null);
        // Links the root view back to this binding so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // Schedules the first full bind; without it no view would receive a value until a variable
        // or a LiveData changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20000 is the full-rebind bit. Every mask tested in executeBindings except the
                // derived ones includes it, so all views refresh. This replaces the all-ones
                // initial value of the field.
                mDirtyFlags = 0x20000L;
        }
        // Asks the base class to schedule executeBindings; the bits set above tell that pass what
        // to refresh.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including a bit from a LiveData emission that has not
            // been bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 47: viewModel, 11: dialog
        if (47 == variableId) {
            setViewModel((com.ixrito.app.ui.feature.bottomsheetdialog.BottomSheetDialogViewModel) variable);
        }
        else if (11 == variableId) {
            setDialog((com.ixrito.app.ui.feature.bottomsheetdialog.BottomSheetDialog) variable);
        }
        else {
            // An unknown id leaves both variables untouched and returns false, telling the caller
            // this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixrito.app.ui.feature.bottomsheetdialog.BottomSheetDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8000 is part of every view-model mask (0x28xxx). Replacing the view model
            // therefore re-reads and re-registers all fifteen LiveData slots on the next pass.
            mDirtyFlags |= 0x8000L;
        }
        // Lets observers of this binding's own viewModel property react to the change.
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    public void setDialog(@Nullable com.ixrito.app.ui.feature.bottomsheetdialog.BottomSheetDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // On its own, bit 0x10000 only drives the 0x30000 listener block, so a new dialog
            // rewires the callbacks without re-reading any LiveData.
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings. Each
        // case must cast to the type registered in that slot and call the handler that sets bit 1
        // << slot.
        switch (localFieldId) {
            case 0 :
                return onField0Changed((MutableLiveData) object, fieldId);
            case 1 :
                return onField1Changed((LiveData) object, fieldId);
            case 2 :
                return onField2Changed((MutableLiveData) object, fieldId);
            case 3 :
                return onField3Changed((MutableLiveData) object, fieldId);
            case 4 :
                return onField4Changed((LiveData) object, fieldId);
            case 5 :
                return onField5Changed((LiveData) object, fieldId);
            case 6 :
                return onField6Changed((LiveData) object, fieldId);
            case 7 :
                return onField7Changed((MutableLiveData) object, fieldId);
            case 8 :
                return onField8Changed((MutableLiveData) object, fieldId);
            case 9 :
                return onField9Changed((LiveData) object, fieldId);
            case 10 :
                return onField10Changed((MutableLiveData) object, fieldId);
            case 11 :
                return onField11Changed((LiveData) object, fieldId);
            case 12 :
                return onField12Changed((MutableLiveData) object, fieldId);
            case 13 :
                return onField13Changed((LiveData) object, fieldId);
            case 14 :
                return onField14Changed((MutableLiveData) object, fieldId);
        }
        // No other slot is ever registered, so any other id never causes a rebind.
        return false;
    }

    private boolean onField0Changed(MutableLiveData viewModelShowFirstButton, int fieldId) {
        // Only fieldId 0 marks the slot dirty. Returning true makes the base class request a
        // rebind; false leaves the binding unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onField1Changed(LiveData viewModelShowRadioList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0x2 is in the radio group mask and also in 0x28142, so a radio list change
                // re-evaluates the scroll view too.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onField2Changed(MutableLiveData viewModelSecondaryButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onField3Changed(MutableLiveData viewModelImagePair, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0x8 refreshes the image's visibility and its loaded content together.
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onField4Changed(LiveData viewModelShowSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onField5Changed(LiveData viewModelShowFifthButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onField6Changed(LiveData viewModelShowTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0x40 drives the title's visibility. Through 0x28142 it also forces the
                // title-or-container and scroll view decisions to be recomputed.
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onField7Changed(MutableLiveData viewModelImageProportion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0x80 only affects the image's aspect ratio.
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onField8Changed(MutableLiveData viewModelContainerLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0x100 drives the container's visibility and, through 0x28142, the scroll
                // view.
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onField9Changed(LiveData viewModelShowSecondButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onField10Changed(MutableLiveData viewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onField11Changed(LiveData viewModelShowThirdButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onField12Changed(MutableLiveData viewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0x1000 only affects the title text, not its visibility.
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onField13Changed(LiveData viewModelShowFourthButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onField14Changed(MutableLiveData viewModelPrimaryButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0x4000 updates the text of both the second and third buttons.
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means an emission during the rest of this pass
        // sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the variables once into locals so the whole pass uses one view model and one
        // dialog.
        BottomSheetDialogViewModel viewModel = mViewModel;
        BottomSheetDialog dialog = mDialog;
        // Only the 0x28080 branch assigns this, and setAspectRatio is gated by that same mask, so
        // the 0 default is never written.
        float viewModelImageProportion = 0.0F;
        Integer viewModelContainerLayout;
        LiveData viewModelContainerLayoutData;
        Boolean viewModelShowSecondButton;
        boolean showTitleUnboxed;
        String viewModelSecondaryButtonText;
        Boolean viewModelShowFirstButton;
        Boolean viewModelShowThirdButton;
        boolean imagePairHasFirst;
        boolean hasContainerLayout;
        String viewModelSubtitle;
        Boolean viewModelShowSubtitle;
        Boolean viewModelShowFourthButton;
        String viewModelPrimaryButtonText;
        String viewModelTitle;
        Boolean viewModelShowTitle;
        Boolean viewModelShowFifthButton;
        Pair viewModelImagePair;
        LiveData viewModelShowRadioListData;
        Boolean viewModelShowRadioList;

        // 0x2ffff covers every LiveData bit, the view model bit and the full-rebind bit, but not
        // the dialog bit, so a dialog-only change skips all LiveData reads.
        if ((dirtyFlags & 0x2ffffL) != 0) {
            // Each mask is 0x28000 (full rebind or new view model) plus the source's own bit. For
            // example, 0x28001 fires on bit 0x1, 0x8000 or 0x20000.
            if ((dirtyFlags & 0x28001L) != 0) {
                LiveData showFirstButtonData = viewModel != null ? viewModel.getShowFirstButton() : null;
                // Re-registering points slot 0 at whatever LiveData the current view model
                // returns. A null view model passes null, which drops the slot's observer.
                updateLiveDataRegistration(0, showFirstButtonData);
                // A null view model or LiveData yields null here, and that null is handed to
                // setVisible as is.
                viewModelShowFirstButton = showFirstButtonData != null ? (Boolean) showFirstButtonData.getValue() : null;
            } else {
                viewModelShowFirstButton = null;
            }
            if ((dirtyFlags & 0x28002L) != 0) {
                // Kept in a local rather than dropped, because the radio list step further down
                // falls back to it when the view model is null.
                viewModelShowRadioListData = viewModel != null ? viewModel.getShowRadioList() : null;
                updateLiveDataRegistration(1, viewModelShowRadioListData);
                viewModelShowRadioList = viewModelShowRadioListData != null ? (Boolean) viewModelShowRadioListData.getValue() : null;
            } else {
                viewModelShowRadioListData = null;
                viewModelShowRadioList = null;
            }
            if ((dirtyFlags & 0x28004L) != 0) {
                LiveData secondaryButtonTextData = viewModel != null ? viewModel.getSecondaryButtonText() : null;
                updateLiveDataRegistration(2, secondaryButtonTextData);
                viewModelSecondaryButtonText = secondaryButtonTextData != null ? (String) secondaryButtonTextData.getValue() : null;
            } else {
                viewModelSecondaryButtonText = null;
            }
            if ((dirtyFlags & 0x28008L) != 0) {
                LiveData imagePairData = viewModel != null ? viewModel.getImagePair() : null;
                updateLiveDataRegistration(3, imagePairData);
                viewModelImagePair = imagePairData != null ? (Pair) imagePairData.getValue() : null;
                // True only when the pair exists and its c() value, cast to String, is non-null
                // and non-empty. For example, an empty string gives false and hides the image.
                imagePairHasFirst = !TextUtils.isEmpty(viewModelImagePair != null ? (String) viewModelImagePair.c() : null);
            } else {
                viewModelImagePair = null;
                imagePairHasFirst = false;
            }
            if ((dirtyFlags & 0x28010L) != 0) {
                LiveData showSubtitleData = viewModel != null ? viewModel.getShowSubtitle() : null;
                updateLiveDataRegistration(4, showSubtitleData);
                viewModelShowSubtitle = showSubtitleData != null ? (Boolean) showSubtitleData.getValue() : null;
            } else {
                viewModelShowSubtitle = null;
            }
            if ((dirtyFlags & 0x28020L) != 0) {
                LiveData showFifthButtonData = viewModel != null ? viewModel.getShowFifthButton() : null;
                updateLiveDataRegistration(5, showFifthButtonData);
                viewModelShowFifthButton = showFifthButtonData != null ? (Boolean) showFifthButtonData.getValue() : null;
            } else {
                viewModelShowFifthButton = null;
            }
            // 0x28142 joins the radio list (0x2), title (0x40) and container layout (0x100) bits,
            // the three inputs to the scroll view, so a change in any of them re-reads the title
            // here.
            long showTitleFlags = dirtyFlags & 0x28142L;
            if (showTitleFlags != 0) {
                LiveData showTitleData = viewModel != null ? viewModel.getShowTitle() : null;
                updateLiveDataRegistration(6, showTitleData);
                viewModelShowTitle = showTitleData != null ? (Boolean) showTitleData.getValue() : null;
                // safeUnbox turns a null Boolean into false, so a missing title value counts as
                // hidden.
                showTitleUnboxed = ViewDataBinding.safeUnbox(viewModelShowTitle);
                if (showTitleFlags != 0) {
                    // Derived bits record the outcome for later steps: 0x80000 means the title is
                    // shown and 0x40000 means it is hidden. Only 0x40000 triggers the container
                    // re-read below.
                    if (showTitleUnboxed) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
            } else {
                viewModelShowTitle = null;
                showTitleUnboxed = false;
            }
            if ((dirtyFlags & 0x28080L) != 0) {
                LiveData imageProportionData = viewModel != null ? viewModel.getImageProportion() : null;
                updateLiveDataRegistration(7, imageProportionData);
                // A null proportion unboxes to 0.0F.
                viewModelImageProportion = ViewDataBinding.safeUnbox(imageProportionData != null ? (Float) imageProportionData.getValue() : null);
            }
            if ((dirtyFlags & 0x28100L) != 0) {
                viewModelContainerLayoutData = viewModel != null ? viewModel.getContainerLayout() : null;
                updateLiveDataRegistration(8, viewModelContainerLayoutData);
                viewModelContainerLayout = viewModelContainerLayoutData != null ? (Integer) viewModelContainerLayoutData.getValue() : null;
                // Any Integer counts as present, including 0; only null means no container.
                hasContainerLayout = viewModelContainerLayout != null;
            } else {
                viewModelContainerLayoutData = null;
                viewModelContainerLayout = null;
                hasContainerLayout = false;
            }
            if ((dirtyFlags & 0x28200L) != 0) {
                LiveData showSecondButtonData = viewModel != null ? viewModel.getShowSecondButton() : null;
                updateLiveDataRegistration(9, showSecondButtonData);
                viewModelShowSecondButton = showSecondButtonData != null ? (Boolean) showSecondButtonData.getValue() : null;
            } else {
                viewModelShowSecondButton = null;
            }
            if ((dirtyFlags & 0x28400L) != 0) {
                LiveData subtitleData = viewModel != null ? viewModel.getSubtitle() : null;
                updateLiveDataRegistration(10, subtitleData);
                viewModelSubtitle = subtitleData != null ? (String) subtitleData.getValue() : null;
            } else {
                viewModelSubtitle = null;
            }
            if ((dirtyFlags & 0x28800L) != 0) {
                LiveData showThirdButtonData = viewModel != null ? viewModel.getShowThirdButton() : null;
                updateLiveDataRegistration(11, showThirdButtonData);
                viewModelShowThirdButton = showThirdButtonData != null ? (Boolean) showThirdButtonData.getValue() : null;
            } else {
                viewModelShowThirdButton = null;
            }
            if ((dirtyFlags & 0x29000L) != 0) {
                LiveData titleData = viewModel != null ? viewModel.getTitle() : null;
                updateLiveDataRegistration(12, titleData);
                viewModelTitle = titleData != null ? (String) titleData.getValue() : null;
            } else {
                viewModelTitle = null;
            }
            // 0x2a000 is 0x28000 plus the fourth-button bit 0x2000.
            if ((dirtyFlags & 0x2a000L) != 0) {
                LiveData showFourthButtonData = viewModel != null ? viewModel.getShowFourthButton() : null;
                updateLiveDataRegistration(13, showFourthButtonData);
                viewModelShowFourthButton = showFourthButtonData != null ? (Boolean) showFourthButtonData.getValue() : null;
            } else {
                viewModelShowFourthButton = null;
            }
            if ((dirtyFlags & 0x2c000L) != 0) {
                LiveData primaryButtonTextData = viewModel != null ? viewModel.getPrimaryButtonText() : null;
                updateLiveDataRegistration(14, primaryButtonTextData);
                viewModelPrimaryButtonText = primaryButtonTextData != null ? (String) primaryButtonTextData.getValue() : null;
            } else {
                viewModelPrimaryButtonText = null;
            }
        } else {
            // With no relevant bit set, every local takes a neutral default. No view write below
            // runs in this case except those gated by the dialog bit.
            viewModelPrimaryButtonText = null;
            viewModelShowSecondButton = null;
            viewModelShowThirdButton = null;
            viewModelShowFourthButton = null;
            viewModelTitle = null;
            viewModelShowFifthButton = null;
            viewModelShowFirstButton = null;
            viewModelImagePair = null;
            viewModelShowTitle = null;
            viewModelImageProportion = 0.0F;
            viewModelSecondaryButtonText = null;
            viewModelShowRadioListData = null;
            imagePairHasFirst = false;
            viewModelSubtitle = null;
            viewModelContainerLayoutData = null;
            viewModelContainerLayout = null;
            showTitleUnboxed = false;
            viewModelShowSubtitle = null;
            viewModelShowRadioList = null;
            hasContainerLayout = false;
        }

        OnClickListenerImpl2 firstButtonClickListener;
        OnClickListenerImpl1 primaryButtonClickListener;
        OnClickListenerImpl secondaryButtonClickListener;
        OnCheckedChangeListenerImpl radioCheckedChangeListener;
        // Listeners are built only when the dialog or full-rebind bit is set and a dialog exists.
        // With a null dialog all four become null, and the block below removes the views'
        // callbacks.
        if ((dirtyFlags & 0x30000L) != 0 && dialog != null) {
            if (mDialogOnSecondaryButtonClickAndroidViewView == null) {
                mDialogOnSecondaryButtonClickAndroidViewView = new OnClickListenerImpl();
            }
            // setValue re-points the cached stub at the current dialog and returns the stub
            // itself.
            secondaryButtonClickListener = mDialogOnSecondaryButtonClickAndroidViewView.setValue(dialog);
            if (mDialogOnRadioCheckedChangedAndroidWidgetRadioGroupOnCheckedChangeListener == null) {
                mDialogOnRadioCheckedChangedAndroidWidgetRadioGroupOnCheckedChangeListener = new OnCheckedChangeListenerImpl();
            }
            radioCheckedChangeListener = mDialogOnRadioCheckedChangedAndroidWidgetRadioGroupOnCheckedChangeListener.setValue(dialog);
            if (mDialogOnPrimaryButtonClickAndroidViewView == null) {
                mDialogOnPrimaryButtonClickAndroidViewView = new OnClickListenerImpl1();
            }
            primaryButtonClickListener = mDialogOnPrimaryButtonClickAndroidViewView.setValue(dialog);
            if (mDialogOnFirstButtonClickAndroidViewView == null) {
                mDialogOnFirstButtonClickAndroidViewView = new OnClickListenerImpl2();
            }
            firstButtonClickListener = mDialogOnFirstButtonClickAndroidViewView.setValue(dialog);
        } else {
            firstButtonClickListener = null;
            primaryButtonClickListener = null;
            secondaryButtonClickListener = null;
            radioCheckedChangeListener = null;
        }

        // container presence is only needed when the title is hidden
        if ((dirtyFlags & 0x40000L) != 0) {
            // This re-read matters when only the title or radio bit changed, because the skipped
            // 0x28100 branch left hasContainerLayout false. With a null view model the fallback
            // local is also null, so slot 8 is cleared.
            LiveData containerLayoutData = viewModel != null ? viewModel.getContainerLayout() : viewModelContainerLayoutData;
            updateLiveDataRegistration(8, containerLayoutData);
            hasContainerLayout = (containerLayoutData != null ? (Integer) containerLayoutData.getValue() : viewModelContainerLayout) != null;
        }
        long titleOrContainerFlags = dirtyFlags & 0x28142L;
        boolean titleOrContainer;
        if (titleOrContainerFlags != 0) {
            // Short-circuits: a shown title gives true without consulting the container. For
            // example, a hidden title with container value 0 still gives true.
            titleOrContainer = showTitleUnboxed ? true : hasContainerLayout;
            if (titleOrContainerFlags != 0) {
                // 0x200000 marks title or container shown. 0x100000 marks neither, and is the only
                // case that reads the radio list below.
                dirtyFlags |= titleOrContainer ? 0x200000L : 0x100000L;
            }
        } else {
            titleOrContainer = false;
        }
        // radio list visibility is only needed when neither title nor container is shown
        boolean showRadioListUnboxed;
        if ((dirtyFlags & 0x100000L) != 0) {
            // Re-fetches the LiveData because the 0x28002 branch is skipped when only the title or
            // container bit changed. With a null view model the earlier local is kept.
            if (viewModel != null) {
                viewModelShowRadioListData = viewModel.getShowRadioList();
            }
            updateLiveDataRegistration(1, viewModelShowRadioListData);
            if (viewModelShowRadioListData != null) {
                viewModelShowRadioList = (Boolean) viewModelShowRadioListData.getValue();
            }
            // A null value unboxes to false, so the radio list counts as hidden.
            showRadioListUnboxed = ViewDataBinding.safeUnbox(viewModelShowRadioList);
        } else {
            showRadioListUnboxed = false;
        }
        long scrollViewFlags = dirtyFlags & 0x28142L;
        // The scroll view is visible when the title is shown, a container value exists, or the
        // radio list is shown. For example, title false, container null and radio true gives
        // visible; title false, container null and radio null gives hidden.
        boolean showScrollView = scrollViewFlags != 0 ? (titleOrContainer ? true : showRadioListUnboxed) : false;

        if ((dirtyFlags & 0x28001L) != 0) {
            ViewBindingAdaptersKt.setVisible(this.mbtnFirst, viewModelShowFirstButton);
        }
        if ((dirtyFlags & 0x30000L) != 0) {
            // The first button calls onFirstButtonClick, the second and third share the primary
            // handler, and the fourth and fifth share the secondary handler. A null listener
            // removes the callback.
            this.mbtnFirst.setOnClickListener(firstButtonClickListener);
            this.mbtnSecond.setOnClickListener(primaryButtonClickListener);
            this.mbtnThird.setOnClickListener(primaryButtonClickListener);
            this.mbtnFourth.setOnClickListener(secondaryButtonClickListener);
            this.mbtnFifth.setOnClickListener(secondaryButtonClickListener);
            // Passing null as the second listener means the checked id is not written back to any
            // variable.
            RadioGroupBindingAdapter.setListeners(this.mradioGroup, radioCheckedChangeListener, null);
        }
        if ((dirtyFlags & 0x28200L) != 0) {
            ViewBindingAdaptersKt.setVisible(this.mbtnSecond, viewModelShowSecondButton);
        }
        if ((dirtyFlags & 0x2c000L) != 0) {
            // The second and third buttons share the primary text, and the fourth and fifth share
            // the secondary text; the first button's text is not bound.
            TextViewBindingAdapter.setText(this.mbtnSecond, viewModelPrimaryButtonText);
            TextViewBindingAdapter.setText(this.mbtnThird, viewModelPrimaryButtonText);
        }
        if ((dirtyFlags & 0x28800L) != 0) {
            ViewBindingAdaptersKt.setVisible(this.mbtnThird, viewModelShowThirdButton);
        }
        if ((dirtyFlags & 0x2a000L) != 0) {
            ViewBindingAdaptersKt.setVisible(this.mbtnFourth, viewModelShowFourthButton);
        }
        if ((dirtyFlags & 0x28004L) != 0) {
            TextViewBindingAdapter.setText(this.mbtnFourth, viewModelSecondaryButtonText);
            TextViewBindingAdapter.setText(this.mbtnFifth, viewModelSecondaryButtonText);
        }
        if ((dirtyFlags & 0x28020L) != 0) {
            ViewBindingAdaptersKt.setVisible(this.mbtnFifth, viewModelShowFifthButton);
        }
        if ((dirtyFlags & 0x28008L) != 0) {
            ViewBindingAdaptersKt.setVisible(this.mimage, imagePairHasFirst);
            // Visibility and image content change together, both gated by the image pair's mask.
            ImageBindingKt.loadImageFromPair(this.mimage, viewModelImagePair);
        }
        if ((dirtyFlags & 0x28080L) != 0) {
            this.mimage.setAspectRatio(viewModelImageProportion);
        }
        if ((dirtyFlags & 0x28100L) != 0) {
            // Gated only by the container's own slot and the view model bits. A title-only change
            // does not touch this view, even though that path recomputes hasContainerLayout above.
            ViewBindingAdaptersKt.setVisible(this.mmcContainer, hasContainerLayout);
        }
        if ((dirtyFlags & 0x28002L) != 0) {
            ViewBindingAdaptersKt.setVisible(this.mradioGroup, viewModelShowRadioList);
        }
        if ((dirtyFlags & 0x28040L) != 0) {
            ViewBindingAdaptersKt.setVisible(this.mtxtTitle, viewModelShowTitle);
        }
        if ((dirtyFlags & 0x29000L) != 0) {
            TextViewBindingAdapter.setText(this.mtxtTitle, viewModelTitle);
        }
        if (scrollViewFlags != 0) {
            // Uses the same 0x28142 mask as the title re-read, so the scroll view is rewritten
            // whenever any of its three inputs changed.
            ViewBindingAdaptersKt.setVisible(this.mscrollView, showScrollView);
        }
        if ((dirtyFlags & 0x28010L) != 0) {
            ViewBindingAdaptersKt.setVisible(this.mtxtSubtitle, viewModelShowSubtitle);
        }
        if ((dirtyFlags & 0x28400L) != 0) {
            TextViewBindingAdapter.setText(this.mtxtSubtitle, viewModelSubtitle);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private BottomSheetDialog value;
        /**
         * Returning null for a null dialog lets the caller assign the result straight to the view,
         * clearing the listener instead of installing one whose target is null.
         */
        public OnClickListenerImpl setValue(BottomSheetDialog value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Handles clicks from both the fourth and fifth buttons.
            value.onSecondaryButtonClick(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private BottomSheetDialog value;
        public OnClickListenerImpl1 setValue(BottomSheetDialog value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Handles clicks from both the second and third buttons.
            value.onPrimaryButtonClick(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private BottomSheetDialog value;
        public OnClickListenerImpl2 setValue(BottomSheetDialog value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Handles clicks from the first button only.
            value.onFirstButtonClick(arg0);
        }
    }
    public static class OnCheckedChangeListenerImpl implements android.widget.RadioGroup.OnCheckedChangeListener{
        private BottomSheetDialog value;
        public OnCheckedChangeListenerImpl setValue(BottomSheetDialog value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.RadioGroup arg0,int arg1) {
            // Passes the radio group and the newly checked id to the dialog.
            value.onRadioCheckedChanged(arg0, arg1);
        }
    }
    // dirty flag: bits 0-14 are the observed LiveData fields, 0x8000 viewModel, 0x10000 dialog, 0x20000 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
