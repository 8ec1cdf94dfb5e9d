/*
 * Keeps a bottom sheet's five buttons, two texts, image, scroll view and container in step with
 * fourteen LiveData values from a BottomSheetDialogViewModel, and routes the buttons' clicks to a
 * BottomSheetDialog. Setters and LiveData callbacks only set bits in the shared mDirtyFlags under
 * the object's lock and then request a rebind. executeBindings later takes and clears those bits
 * and re-reads only the values whose own bit, the view-model bit or the full-rebind bit is set. It
 * then re-registers their observers and pushes the values into the views. Bits 0 to 13 match the
 * observer slots, bit 14 the view model, bit 15 the dialog and bit 16 a full rebind.
 */
package app.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ixrito.app.R;
import com.ixrito.app.ui.feature.bottomsheetdialog.BottomSheetDialog;
import com.ixrito.app.ui.feature.bottomsheetdialog.BottomSheetDialogViewModel;
import app.binding.ImageBindingAdapters;
import app.binding.ViewBindingAdapters2;
import kotlin.Pair;

/**
 * Concrete binding that declares fourteen observed LiveData slots; the mDialogViewModel and
 * mDialog fields it fills come from the base class.
 */
public class BottomSheetDialogBinding2 extends BottomSheetDialogBinding  {

    /**
     * No included layouts, so mapBindings resolves only this layout's own views.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of the guides and barriers, views without binding expressions, to slots 11 to
     * 18 of the binding array; slots 0 to 10 are the views found by their layout tags.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guide_start, 11);
        sViewsWithIds.put(R.id.guide_end, 12);
        sViewsWithIds.put(R.id.guide_bottom, 13);
        sViewsWithIds.put(R.id.barrier_top, 14);
        sViewsWithIds.put(R.id.barrier_middle, 15);
        sViewsWithIds.put(R.id.barrier_bottom, 16);
        sViewsWithIds.put(R.id.barrier_bottom_small, 17);
        sViewsWithIds.put(R.id.barrier_bottom_buttons_top, 18);
    }
    /**
     * Click listeners are created on the first pass that has a dialog and then reused; later
     * passes only replace their target dialog.
     */
    public SecondaryClickListener mDialogHandleSecondaryClick;
    public PrimaryClickListener mDialogHandlePrimaryClick;
    public CloseClickListener mDialogHandleCloseClick;
    /**
     * Starts with every bit set; the constructor's call to invalidateAll then replaces it with
     * just the full-rebind bit.
     */
    public long mDirtyFlags = -1L;
    /**
     * mapBindings walks the inflated root and fills a 19-entry array: tagged views by their tag
     * index, the guides and barriers by the ids in sViewsWithIds.
     */
    public BottomSheetDialogBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public BottomSheetDialogBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 14 is the number of LiveData observer slots used with updateLiveDataRegistration.
        // The casts hand the array entries to the base constructor in its parameter order, so a
        // wrong index gives a ClassCastException or binds the wrong view.
        super(bindingComponent, root, 14
            , (androidx.constraintlayout.widget.Barrier) bindings[16]
            , (androidx.constraintlayout.widget.Barrier) bindings[18]
            , (androidx.constraintlayout.widget.Barrier) bindings[17]
            , (androidx.constraintlayout.widget.Barrier) bindings[15]
            , (androidx.constraintlayout.widget.Barrier) bindings[14]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (com.google.android.material.ShapeableRatioImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            );
        // Clears the tags that mapBindings used to find these views, leaving each view's tag free
        // for other code.
        this.actionButton.setTag(null);
        this.closeButton.setTag(null);
        this.constraintRoot.setTag(null);
        this.container.setTag(null);
        this.imageView.setTag(null);
        this.messageText.setTag(null);
        this.negativeButton.setTag(null);
        this.neutralButton.setTag(null);
        this.positiveButton.setTag(null);
        this.scrollView.setTag(null);
        this.titleText.setTag(null);
        // Stores this binding on the root so it can be looked up from the view, then schedules the
        // first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: any pending bits are replaced by bit 16. That bit is
                // in every value mask and in the listener mask, so the next executeBindings reads
                // and applies everything.
                mDirtyFlags = 0x10000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters and callbacks use; any nonzero value,
        // the full-rebind bit included, counts as pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable ids 52 and 11 select the view model and the dialog. Any other id leaves the
        // binding untouched and returns false, so the caller learns the variable does not belong
        // to this layout.
        boolean variableSet = true;
        if (52 == variableId) {
            setDialogViewModel((com.ixrito.app.ui.feature.bottomsheetdialog.BottomSheetDialogViewModel) variable);
        }
        else if (11 == variableId) {
            setDialog((com.ixrito.app.ui.feature.bottomsheetdialog.BottomSheetDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialogViewModel(@Nullable com.ixrito.app.ui.feature.bottomsheetdialog.BottomSheetDialogViewModel DialogViewModel) {
        // Bit 14 is in every value mask, so a new view model makes the next pass re-read all
        // fourteen LiveData values. That pass also re-points every observer slot at the new
        // model's LiveData.
        this.mDialogViewModel = DialogViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        // Tells listeners observing this binding's own bindable properties before the rebind is
        // requested.
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    @Override
    public void setDialog(@Nullable com.ixrito.app.ui.feature.bottomsheetdialog.BottomSheetDialog Dialog) {
        // Bit 15 takes part only in the listener mask, so a new dialog re-wires the five click
        // listeners without re-reading any LiveData.
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot a LiveData was registered under in executeBindings. Returning
        // true makes the base class schedule a rebind; any slot outside 0 to 13 returns false and
        // is ignored.
        switch (localFieldId) {
            case 0 :
                return onPrimaryEnabledChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onSubtitleChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onPairChanged((MutableLiveData<Pair<String, String>>) object, fieldId);
            case 3 :
                return onDescriptionChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onLoadingChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onIconVisibleChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onProgressChanged((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
            case 7 :
                return onStateChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 8 :
                return onSecondaryEnabledChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onFooterChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onActionEnabledChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onTitleChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 12 :
                return onCloseEnabledChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onHeaderChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 holds getCancelable(), which decides positiveButton's visibility. Like every handler
     * here, it reacts only to fieldId 0, the id a LiveData value change is reported with, and then
     * sets bit 1 << slot. Any other fieldId is ignored and returns false.
     */
    public final boolean onPrimaryEnabledChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> DialogViewModelPrimaryEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 holds getSecondaryButton(), the text shown on both closeButton and actionButton.
     */
    public final boolean onSubtitleChanged(androidx.lifecycle.MutableLiveData<java.lang.String> DialogViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 holds getImageUrls(), a pair whose first string decides whether imageView is shown;
     * the whole pair goes to the image loader.
     */
    public final boolean onPairChanged(MutableLiveData<Pair<String, String>> DialogViewModelPair, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 holds getHasBody(), which decides titleText's visibility.
     */
    public final boolean onDescriptionChanged(androidx.lifecycle.LiveData<java.lang.Boolean> DialogViewModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 holds getSecondaryButtonSmall(), which decides actionButton's visibility.
     */
    public final boolean onLoadingChanged(androidx.lifecycle.LiveData<java.lang.Boolean> DialogViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 holds getHasTitle(), which decides messageText's visibility and, together with slot
     * 7, scrollView's.
     */
    public final boolean onIconVisibleChanged(androidx.lifecycle.LiveData<java.lang.Boolean> DialogViewModelIconVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 holds getImageAspectRatio(), which is applied to imageView.
     */
    public final boolean onProgressChanged(androidx.lifecycle.MutableLiveData<java.lang.Float> DialogViewModelProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 holds getExtraLayout(). container is shown when its value is non-null, and the value
     * also feeds scrollView's visibility.
     */
    public final boolean onStateChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> DialogViewModelState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 holds getPrimaryButtonEnabled(), which decides negativeButton's visibility.
     */
    public final boolean onSecondaryEnabledChanged(androidx.lifecycle.LiveData<java.lang.Boolean> DialogViewModelSecondaryEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 holds getBody(), the text of titleText.
     */
    public final boolean onFooterChanged(androidx.lifecycle.MutableLiveData<java.lang.String> DialogViewModelFooter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 holds getPrimaryButtonSmall(), which decides neutralButton's visibility.
     */
    public final boolean onActionEnabledChanged(androidx.lifecycle.LiveData<java.lang.Boolean> DialogViewModelActionEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11 holds getTitle(), the text of messageText.
     */
    public final boolean onTitleChanged(androidx.lifecycle.MutableLiveData<java.lang.String> DialogViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12 holds getSecondaryButtonEnabled(), which decides closeButton's visibility.
     */
    public final boolean onCloseEnabledChanged(androidx.lifecycle.LiveData<java.lang.Boolean> DialogViewModelCloseEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13 holds getPrimaryButton(), the text shown on both negativeButton and neutralButton.
     */
    public final boolean onHeaderChanged(androidx.lifecycle.MutableLiveData<java.lang.String> DialogViewModelHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Takes and clears the pending bits in one locked step. A change that arrives while the
        // views are being updated then sets fresh bits and schedules another pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both bindable fields are read once, so the whole pass works on one view model and one
        // dialog even if a setter runs meanwhile.
        BottomSheetDialogViewModel dialogViewModel = mDialogViewModel;
        BottomSheetDialog dialog = mDialog;
        // Each local is assigned on every branch below so the guarded updates can use it. A value
        // whose block is skipped stays null, false or 0f, but it is never applied, because each
        // update is guarded by the same mask as its read or a narrower one.
        Boolean dialogViewModelDescriptionGetValue;
        Boolean dialogViewModelCloseEnabledGetValue;
        Boolean dialogViewModelPrimaryEnabledGetValue;
        boolean dialogViewModelPairFirstNotEmpty;
        String dialogViewModelHeaderGetValue;
        Boolean dialogViewModelSecondaryEnabledGetValue;
        Boolean dialogViewModelActionEnabledGetValue;
        Integer dialogViewModelStateGetValue;
        boolean dialogViewModelStateNotNull;
        Pair dialogViewModelPairGetValue;
        Boolean dialogViewModelLoadingGetValue;
        String dialogViewModelFooterGetValue;
        boolean dialogViewModelIconVisibleUnboxed;
        String dialogViewModelSubtitleGetValue;
        String dialogViewModelTitleGetValue;
        Boolean dialogViewModelIconVisibleGetValue;
        LiveData dialogViewModelState;
        float dialogViewModelProgressUnboxed;

        // This mask covers bits 0 to 14 and 16. When only the dialog bit is set, the whole
        // view-model section is skipped, every value gets a default, and none of the value updates
        // below run.
        if ((dirtyFlags & 0x17fffL) != 0) {
            // Each block fires on its own slot bit, the view-model bit 14 or the full-rebind bit
            // 16. Example: when only slot 0's LiveData changed, dirtyFlags is 0x1, so only this
            // block and the positiveButton update run; the other thirteen values are left alone.
            if ((dirtyFlags & 0x14001L) != 0) {
                LiveData dialogViewModelPrimaryEnabled = null;
                if (dialogViewModel != null) {
                    // read dialogViewModel.primaryEnabled
                    dialogViewModelPrimaryEnabled = dialogViewModel.getCancelable();
                }
                // Re-points observer slot 0 at the current LiveData, or clears it when there is no
                // model. Later value changes then come back through onFieldChange with slot 0;
                // every other block does the same for its slot.
                updateLiveDataRegistration(0, dialogViewModelPrimaryEnabled);
                if (dialogViewModelPrimaryEnabled != null) {
                    dialogViewModelPrimaryEnabledGetValue = (Boolean) dialogViewModelPrimaryEnabled.getValue();
                } else {
                    dialogViewModelPrimaryEnabledGetValue = null;
                }
            } else {
                dialogViewModelPrimaryEnabledGetValue = null;
            }
            if ((dirtyFlags & 0x14002L) != 0) {
                LiveData dialogViewModelSubtitle = null;
                if (dialogViewModel != null) {
                    // read dialogViewModel.subtitle
                    dialogViewModelSubtitle = dialogViewModel.getSecondaryButton();
                }
                updateLiveDataRegistration(1, dialogViewModelSubtitle);
                if (dialogViewModelSubtitle != null) {
                    dialogViewModelSubtitleGetValue = (String) dialogViewModelSubtitle.getValue();
                } else {
                    dialogViewModelSubtitleGetValue = null;
                }
            } else {
                dialogViewModelSubtitleGetValue = null;
            }
            if ((dirtyFlags & 0x14004L) != 0) {
                LiveData dialogViewModelPair = null;
                if (dialogViewModel != null) {
                    // read dialogViewModel.pair
                    dialogViewModelPair = dialogViewModel.getImageUrls();
                }
                updateLiveDataRegistration(2, dialogViewModelPair);
                if (dialogViewModelPair != null) {
                    dialogViewModelPairGetValue = (Pair) dialogViewModelPair.getValue();
                } else {
                    dialogViewModelPairGetValue = null;
                }
                // the image is shown only when the first value of the pair is not empty
                dialogViewModelPairFirstNotEmpty = !TextUtils.isEmpty(dialogViewModelPairGetValue != null ? (String) dialogViewModelPairGetValue.getFirst() : null);
            } else {
                dialogViewModelPairGetValue = null;
                dialogViewModelPairFirstNotEmpty = false;
            }
            if ((dirtyFlags & 0x14008L) != 0) {
                LiveData<Boolean> dialogViewModelDescription = null;
                if (dialogViewModel != null) {
                    // read dialogViewModel.description
                    dialogViewModelDescription = dialogViewModel.getHasBody();
                }
                updateLiveDataRegistration(3, dialogViewModelDescription);
                if (dialogViewModelDescription != null) {
                    dialogViewModelDescriptionGetValue = dialogViewModelDescription.getValue();
                } else {
                    dialogViewModelDescriptionGetValue = null;
                }
            } else {
                dialogViewModelDescriptionGetValue = null;
            }
            if ((dirtyFlags & 0x14010L) != 0) {
                LiveData<Boolean> dialogViewModelLoading = null;
                if (dialogViewModel != null) {
                    // read dialogViewModel.loading
                    dialogViewModelLoading = dialogViewModel.getSecondaryButtonSmall();
                }
                updateLiveDataRegistration(4, dialogViewModelLoading);
                if (dialogViewModelLoading != null) {
                    dialogViewModelLoadingGetValue = dialogViewModelLoading.getValue();
                } else {
                    dialogViewModelLoadingGetValue = null;
                }
            } else {
                dialogViewModelLoadingGetValue = null;
            }
            // The mask also holds slot 7's bit 0x80, so a change in getExtraLayout() recomputes
            // this value too, since scrollView's visibility depends on both.
            if ((dirtyFlags & 0x140a0L) != 0) {
                LiveData<Boolean> dialogViewModelIconVisible = null;
                if (dialogViewModel != null) {
                    // read dialogViewModel.iconVisible
                    dialogViewModelIconVisible = dialogViewModel.getHasTitle();
                }
                updateLiveDataRegistration(5, dialogViewModelIconVisible);
                if (dialogViewModelIconVisible != null) {
                    dialogViewModelIconVisibleGetValue = dialogViewModelIconVisible.getValue();
                } else {
                    dialogViewModelIconVisibleGetValue = null;
                }
                // A null Boolean, from a null model or an unset LiveData, unboxes to false.
                dialogViewModelIconVisibleUnboxed = ViewDataBinding.safeUnbox(dialogViewModelIconVisibleGetValue);
                if((dirtyFlags & 0x140a0L) != 0) {
                    // True makes scrollView visible without consulting the state. False sets bit
                    // 17, which the step after the listeners checks so that getExtraLayout() is
                    // fetched even when slot 7's own block did not run.
                    if(dialogViewModelIconVisibleUnboxed) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            // the state must be read as well
                            dirtyFlags |= 0x20000L;
                    }
                }
            } else {
                dialogViewModelIconVisibleGetValue = null;
                dialogViewModelIconVisibleUnboxed = false;
            }
            if ((dirtyFlags & 0x14040L) != 0) {
                LiveData dialogViewModelProgress = null;
                if (dialogViewModel != null) {
                    // read dialogViewModel.progress
                    dialogViewModelProgress = dialogViewModel.getImageAspectRatio();
                }
                updateLiveDataRegistration(6, dialogViewModelProgress);
                // A null Float unboxes to 0f, so a missing model or unset ratio reaches
                // setAspectRatio as 0.
                dialogViewModelProgressUnboxed = ViewDataBinding.safeUnbox(dialogViewModelProgress != null ? (Float) dialogViewModelProgress.getValue() : null);
            } else {
                dialogViewModelProgressUnboxed = 0f;
            }
            if ((dirtyFlags & 0x14080L) != 0) {
                if (dialogViewModel != null) {
                    // read dialogViewModel.state
                    dialogViewModelState = dialogViewModel.getExtraLayout();
                } else {
                    dialogViewModelState = null;
                }
                updateLiveDataRegistration(7, dialogViewModelState);
                if (dialogViewModelState != null) {
                    dialogViewModelStateGetValue = (Integer) dialogViewModelState.getValue();
                } else {
                    dialogViewModelStateGetValue = null;
                }
                // Only null counts as absent: a value of 0 still shows container.
                dialogViewModelStateNotNull = dialogViewModelStateGetValue != null;
            } else {
                // Nulling the LiveData here makes the later state step fetch it from the model
                // itself when bit 17 asks for it.
                dialogViewModelState = null;
                dialogViewModelStateGetValue = null;
                dialogViewModelStateNotNull = false;
            }
            if ((dirtyFlags & 0x14100L) != 0) {
                LiveData<Boolean> dialogViewModelSecondaryEnabled = null;
                if (dialogViewModel != null) {
                    // read dialogViewModel.secondaryEnabled
                    dialogViewModelSecondaryEnabled = dialogViewModel.getPrimaryButtonEnabled();
                }
                updateLiveDataRegistration(8, dialogViewModelSecondaryEnabled);
                if (dialogViewModelSecondaryEnabled != null) {
                    dialogViewModelSecondaryEnabledGetValue = dialogViewModelSecondaryEnabled.getValue();
                } else {
                    dialogViewModelSecondaryEnabledGetValue = null;
                }
            } else {
                dialogViewModelSecondaryEnabledGetValue = null;
            }
            if ((dirtyFlags & 0x14200L) != 0) {
                LiveData dialogViewModelFooter = null;
                if (dialogViewModel != null) {
                    // read dialogViewModel.footer
                    dialogViewModelFooter = dialogViewModel.getBody();
                }
                updateLiveDataRegistration(9, dialogViewModelFooter);
                if (dialogViewModelFooter != null) {
                    dialogViewModelFooterGetValue = (String) dialogViewModelFooter.getValue();
                } else {
                    dialogViewModelFooterGetValue = null;
                }
            } else {
                dialogViewModelFooterGetValue = null;
            }
            if ((dirtyFlags & 0x14400L) != 0) {
                LiveData<Boolean> dialogViewModelActionEnabled = null;
                if (dialogViewModel != null) {
                    // read dialogViewModel.actionEnabled
                    dialogViewModelActionEnabled = dialogViewModel.getPrimaryButtonSmall();
                }
                updateLiveDataRegistration(10, dialogViewModelActionEnabled);
                if (dialogViewModelActionEnabled != null) {
                    dialogViewModelActionEnabledGetValue = dialogViewModelActionEnabled.getValue();
                } else {
                    dialogViewModelActionEnabledGetValue = null;
                }
            } else {
                dialogViewModelActionEnabledGetValue = null;
            }
            if ((dirtyFlags & 0x14800L) != 0) {
                LiveData dialogViewModelTitle = null;
                if (dialogViewModel != null) {
                    // read dialogViewModel.title
                    dialogViewModelTitle = dialogViewModel.getTitle();
                }
                updateLiveDataRegistration(11, dialogViewModelTitle);
                if (dialogViewModelTitle != null) {
                    dialogViewModelTitleGetValue = (String) dialogViewModelTitle.getValue();
                } else {
                    dialogViewModelTitleGetValue = null;
                }
            } else {
                dialogViewModelTitleGetValue = null;
            }
            if ((dirtyFlags & 0x15000L) != 0) {
                LiveData<Boolean> dialogViewModelCloseEnabled = null;
                if (dialogViewModel != null) {
                    // read dialogViewModel.closeEnabled
                    dialogViewModelCloseEnabled = dialogViewModel.getSecondaryButtonEnabled();
                }
                updateLiveDataRegistration(12, dialogViewModelCloseEnabled);
                if (dialogViewModelCloseEnabled != null) {
                    dialogViewModelCloseEnabledGetValue = dialogViewModelCloseEnabled.getValue();
                } else {
                    dialogViewModelCloseEnabledGetValue = null;
                }
            } else {
                dialogViewModelCloseEnabledGetValue = null;
            }
            if ((dirtyFlags & 0x16000L) != 0) {
                LiveData dialogViewModelHeader = null;
                if (dialogViewModel != null) {
                    // read dialogViewModel.header
                    dialogViewModelHeader = dialogViewModel.getPrimaryButton();
                }
                updateLiveDataRegistration(13, dialogViewModelHeader);
                if (dialogViewModelHeader != null) {
                    dialogViewModelHeaderGetValue = (String) dialogViewModelHeader.getValue();
                } else {
                    dialogViewModelHeaderGetValue = null;
                }
            } else {
                dialogViewModelHeaderGetValue = null;
            }
        } else {
            // Nothing relevant is dirty, so every value gets a neutral default, and none of these
            // defaults is applied below.
            dialogViewModelSecondaryEnabledGetValue = null;
            dialogViewModelHeaderGetValue = null;
            dialogViewModelActionEnabledGetValue = null;
            dialogViewModelCloseEnabledGetValue = null;
            dialogViewModelIconVisibleGetValue = null;
            dialogViewModelTitleGetValue = null;
            dialogViewModelLoadingGetValue = null;
            dialogViewModelPairGetValue = null;
            dialogViewModelPrimaryEnabledGetValue = null;
            dialogViewModelSubtitleGetValue = null;
            dialogViewModelState = null;
            dialogViewModelFooterGetValue = null;
            dialogViewModelStateGetValue = null;
            dialogViewModelDescriptionGetValue = null;
            dialogViewModelProgressUnboxed = 0f;
            dialogViewModelPairFirstNotEmpty = false;
            dialogViewModelIconVisibleUnboxed = false;
            dialogViewModelStateNotNull = false;
        }

        // Listeners are re-wired when the dialog changes (bit 15) or on a full rebind (bit 16).
        long listenerFlags = dirtyFlags & 0x18000L;
        SecondaryClickListener dialogHandleSecondaryClick;
        PrimaryClickListener dialogHandlePrimaryClick;
        CloseClickListener dialogHandleCloseClick;
        // Without a dialog, all three listeners are null, so the five buttons end up with no click
        // handler.
        if (listenerFlags != 0 && dialog != null) {
            // read dialog::handleSecondaryClick
            dialogHandleSecondaryClick = (((mDialogHandleSecondaryClick == null) ? (mDialogHandleSecondaryClick = new SecondaryClickListener()) : mDialogHandleSecondaryClick).setDialog(dialog));
            // read dialog::handlePrimaryClick
            dialogHandlePrimaryClick = (((mDialogHandlePrimaryClick == null) ? (mDialogHandlePrimaryClick = new PrimaryClickListener()) : mDialogHandlePrimaryClick).setDialog(dialog));
            // read dialog::handleCloseClick
            dialogHandleCloseClick = (((mDialogHandleCloseClick == null) ? (mDialogHandleCloseClick = new CloseClickListener()) : mDialogHandleCloseClick).setDialog(dialog));
        } else {
            dialogHandlePrimaryClick = null;
            dialogHandleCloseClick = null;
            dialogHandleSecondaryClick = null;
        }

        // Bit 17 is set only when getHasTitle() is false. Example: if only slot 5 changed, slot
        // 7's block was skipped and dialogViewModelState is null, so the state is fetched and
        // registered here. When the LiveData is null, the fallback value is null too and the state
        // counts as absent.
        if ((dirtyFlags & 0x20000L) != 0) {
            if (dialogViewModel != null) {
                // read dialogViewModel.state
                dialogViewModelState = dialogViewModel.getExtraLayout();
            }
            updateLiveDataRegistration(7, dialogViewModelState);
            dialogViewModelStateNotNull = (dialogViewModelState != null ? (Integer) dialogViewModelState.getValue() : dialogViewModelStateGetValue) != null;
        }
        // Example: getHasTitle() false with getExtraLayout() holding 2 shows scrollView; false
        // with a null state hides it; true shows it whatever the state.
        long iconOrStateFlags = dirtyFlags & 0x140a0L;
        // the scroll view is shown when the icon is visible or a state is set
        boolean scrollViewVisible = iconOrStateFlags != 0 ? (dialogViewModelIconVisibleUnboxed ? true : dialogViewModelStateNotNull) : false;

        if ((dirtyFlags & 0x14001L) != 0) {
            // positiveButton's visibility follows slot 0, and a null Boolean is handed to
            // setGoneUnless as is.
            ViewBindingAdapters2.setGoneUnless(this.positiveButton, dialogViewModelPrimaryEnabledGetValue);
        }
        if (listenerFlags != 0) {
            // The wiring crosses names: positiveButton calls handleCloseClick, negativeButton and
            // neutralButton call handlePrimaryClick, and closeButton and actionButton call
            // handleSecondaryClick.
            this.positiveButton.setOnClickListener(dialogHandleCloseClick);
            this.negativeButton.setOnClickListener(dialogHandlePrimaryClick);
            this.neutralButton.setOnClickListener(dialogHandlePrimaryClick);
            this.closeButton.setOnClickListener(dialogHandleSecondaryClick);
            this.actionButton.setOnClickListener(dialogHandleSecondaryClick);
        }
        if ((dirtyFlags & 0x14100L) != 0) {
            ViewBindingAdapters2.setGoneUnless(this.negativeButton, dialogViewModelSecondaryEnabledGetValue);
        }
        if ((dirtyFlags & 0x16000L) != 0) {
            // negativeButton and neutralButton always carry the same text from slot 13, while
            // their visibilities come from slots 8 and 10.
            TextViewBindingAdapter.setText(this.negativeButton, dialogViewModelHeaderGetValue);
            TextViewBindingAdapter.setText(this.neutralButton, dialogViewModelHeaderGetValue);
        }
        if ((dirtyFlags & 0x14400L) != 0) {
            ViewBindingAdapters2.setGoneUnless(this.neutralButton, dialogViewModelActionEnabledGetValue);
        }
        if ((dirtyFlags & 0x15000L) != 0) {
            ViewBindingAdapters2.setGoneUnless(this.closeButton, dialogViewModelCloseEnabledGetValue);
        }
        if ((dirtyFlags & 0x14002L) != 0) {
            // closeButton and actionButton share slot 1's text, while their visibilities come from
            // slots 12 and 4.
            TextViewBindingAdapter.setText(this.closeButton, dialogViewModelSubtitleGetValue);
            TextViewBindingAdapter.setText(this.actionButton, dialogViewModelSubtitleGetValue);
        }
        if ((dirtyFlags & 0x14010L) != 0) {
            ViewBindingAdapters2.setGoneUnless(this.actionButton, dialogViewModelLoadingGetValue);
        }
        if ((dirtyFlags & 0x14004L) != 0) {
            // dialogViewModelPairFirstNotEmpty is false for a null pair or a null or empty first
            // string. For example, a pair whose first string is "" hides imageView, yet the whole
            // pair is still handed to loadDialogImage.
            ViewBindingAdapters2.setGoneUnless(this.imageView, dialogViewModelPairFirstNotEmpty);
            ImageBindingAdapters.loadDialogImage(this.imageView, dialogViewModelPairGetValue);
        }
        if ((dirtyFlags & 0x14040L) != 0) {
            this.imageView.setAspectRatio(dialogViewModelProgressUnboxed);
        }
        if ((dirtyFlags & 0x14080L) != 0) {
            ViewBindingAdapters2.setGoneUnless(this.container, dialogViewModelStateNotNull);
        }
        if ((dirtyFlags & 0x14020L) != 0) {
            // messageText's visibility uses slot 5 alone; scrollView below combines slot 5 with
            // the state.
            ViewBindingAdapters2.setGoneUnless(this.messageText, dialogViewModelIconVisibleGetValue);
        }
        if ((dirtyFlags & 0x14800L) != 0) {
            TextViewBindingAdapter.setText(this.messageText, dialogViewModelTitleGetValue);
        }
        if (iconOrStateFlags != 0) {
            ViewBindingAdapters2.setGoneUnless(this.scrollView, scrollViewVisible);
        }
        if ((dirtyFlags & 0x14008L) != 0) {
            // titleText's visibility comes from slot 3 and its text from slot 9, and each is
            // updated only on its own bits.
            ViewBindingAdapters2.setGoneUnless(this.titleText, dialogViewModelDescriptionGetValue);
        }
        if ((dirtyFlags & 0x14200L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, dialogViewModelFooterGetValue);
        }
    }

    /* Listener Stubs */
    public static class SecondaryClickListener implements android.view.View.OnClickListener {
        /**
         * Dialog that receives the click; executeBindings sets it through setDialog before
         * attaching the listener.
         */
        public com.ixrito.app.ui.feature.bottomsheetdialog.BottomSheetDialog value;
        /**
         * Returns null for a null dialog, so the result can go straight to setOnClickListener and
         * clear the handler.
         */
        public SecondaryClickListener setDialog(com.ixrito.app.ui.feature.bottomsheetdialog.BottomSheetDialog value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to handleSecondaryClick of the stored dialog.
            this.value.handleSecondaryClick(arg0);
        }
    }
    /**
     * Same shape as SecondaryClickListener but forwards clicks to handlePrimaryClick; it is
     * attached to negativeButton and neutralButton.
     */
    public static class PrimaryClickListener implements android.view.View.OnClickListener {
        public com.ixrito.app.ui.feature.bottomsheetdialog.BottomSheetDialog value;
        public PrimaryClickListener setDialog(com.ixrito.app.ui.feature.bottomsheetdialog.BottomSheetDialog value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.handlePrimaryClick(arg0);
        }
    }
    /**
     * Same shape again, forwarding to handleCloseClick; it is attached to positiveButton.
     */
    public static class CloseClickListener implements android.view.View.OnClickListener {
        public com.ixrito.app.ui.feature.bottomsheetdialog.BottomSheetDialog value;
        public CloseClickListener setDialog(com.ixrito.app.ui.feature.bottomsheetdialog.BottomSheetDialog value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.handleCloseClick(arg0);
        }
    }
}
