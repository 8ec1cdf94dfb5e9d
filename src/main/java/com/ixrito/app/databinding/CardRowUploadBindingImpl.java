/*
 * Binds one upload card row. Nine views come from the layout: eight are found by their binding
 * tags and the grid frame by its id. They are filled from sixteen LiveData values that a
 * CardViewHolder.Upload exposes, and clicks on two of the views are forwarded to a click listener.
 * The setters and the onChange handlers only set dirty bits and request a rebind. executeBindings
 * later takes those bits, re-reads each affected LiveData, moves that slot's observer to the
 * current instance and pushes the value to its views. Clicks read the holder and listener fields
 * when the click happens, so a listener set after binding is used without any rebind.
 */
package com.ixrito.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.ixrito.app.generated.callback.OnClickListener;
import com.ixrito.app.net.data.container.Item;
import com.ixrito.app.net.data.container.UploadState;
import com.ixrito.app.ui.binding.ImageBindingAdaptersKt;
import com.ixrito.app.ui.binding.InverseCheckableMaterialButtonKt;
import com.ixrito.app.ui.binding.LevelBindingsKt;
import com.ixrito.app.ui.binding.ViewBindingAdaptersKt;
import com.ixrito.quotes.R;

/**
 * Binds a CardViewHolder.Upload and a click listener onto the upload card row. Each of the sixteen
 * observed LiveData fields owns one dirty bit, 1 << slot, from 0x1 to 0x8000. setUploadViewHolder uses
 * 0x10000, setOnClickListener uses 0x20000, and invalidateAll uses 0x40000.
 */
public class CardRowUploadBindingImpl extends CardRowUploadBinding implements OnClickListener.Listener {

    /**
     * No included layouts are declared, so mapBindings only has to resolve tagged views and the
     * ids listed below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The grid frame carries no binding expression, so it is located by its view id and stored
        // at index 8, the last of the nine slots the public constructor asks mapBindings to fill.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_title_frame, 8);
    }
    // listeners
    private final View.OnClickListener mCallback26;
    /**
     * Both listeners route into _internalCallbackOnClick, with source id 1 for relativeLayout and
     * 2 for the thumbnail; they are created once here and attached only when bit 0x40000 is
     * pending.
     */
    private final View.OnClickListener mCallback27;

    /**
     * The count of nine is the size of the array mapBindings fills: indexes 0 to 7 hold the tagged
     * views and index 8 holds the grid frame.
     */
    public CardRowUploadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CardRowUploadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 16 is the number of LiveData observer slots, one for each localFieldId that
        // onFieldChange handles (0 to 15).
        super(bindingComponent, root, 16
            , (com.ixrito.common.widget.EmojiTextView) bindings[1]
            , (androidx.gridlayout.widget.GridLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.ShapeableRatioImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            );
        // Each of these views was found through its binding tag, so the tag is cleared once the
        // view is mapped; the grid frame at index 8 was found by id and is left alone.
        this.emojiText.setTag(null);
        this.relativeLayout.setTag(null);
        this.retryButton.setTag(null);
        this.thumbnail.setTag(null);
        this.icon.setTag(null);
        this.statusIcon.setTag(null);
        this.badgeIcon.setTag(null);
        this.cancelButton.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback26 = new OnClickListener(this, 1);
        mCallback27 = new OnClickListener(this, 2);
        // Must run after the two callbacks exist, because the first executeBindings pass attaches
        // mCallback26 and mCallback27 under bit 0x40000.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces every pending bit, including the all-ones
                // initial field value; 0x40000 alone is enough because it is part of every mask
                // tested in executeBindings.
                mDirtyFlags = 0x40000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including 0x20000 from setOnClickListener, even though no view
            // update in executeBindings depends on that bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only ids 44 and 23 are handled; any other id changes nothing and returns false, so the
     * caller can tell the variable was not accepted.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (44 == variableId) {
            setUploadViewHolder((com.ixrito.common.cardfragment.CardViewHolder.Upload) variable);
        }
        else if (23 == variableId) {
            setOnClickListener((com.ixrito.common.cardfragment.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10000 is part of every per-slot mask in executeBindings, so a new holder makes the
     * next pass re-read and re-register all sixteen LiveData fields; the listener and ratio block
     * under 0x40000 is not repeated.
     */
    @Override
    public void setUploadViewHolder(com.ixrito.common.cardfragment.CardViewHolder.Upload Upload) {
        this.mUploadViewHolder = Upload;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    /**
     * Bit 0x20000 appears in none of the masks in executeBindings: the listener is only read when
     * a click arrives, so setting it schedules a pass that updates no view.
     */
    @Override
    public void setOnClickListener(com.ixrito.common.cardfragment.OnClickListener ClickListener) {
        this.mOnClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number that was given to updateLiveDataRegistration; each case
     * casts to the type registered in that slot and forwards to the handler that sets the slot's
     * bit. An unknown slot returns false, so no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGroupVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeTitleText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeSubtitleText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeMessageText((com.ixrito.app.util.ext.CombinedLiveData) object, fieldId);
            case 4 :
                return onChangeCheckedState((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeHeaderState((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeSubtitleChecked((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeLoadingFlag((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeTransitionName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeEnabledState((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeRootState((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeImageState((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeBadge((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeUploadState((androidx.lifecycle.LiveData<com.ixrito.app.net.data.container.UploadState>) object, fieldId);
            case 14 :
                return onChangeLevelState((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 15 :
                return onChangeLevel((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler below follows this pattern: fieldId 0 is how an observed LiveData reports a
     * new value, so only then is the slot bit set and true returned to let the base class schedule
     * a rebind; any other fieldId is ignored. Slot 0, bit 0x1, drives statusIcon visibility.
     */
    private boolean onChangeGroupVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> UploadgroupVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, bit 0x2: only the retryButton text depends on it.
     */
    private boolean onChangeTitleText(androidx.lifecycle.LiveData<java.lang.String> UploadtitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, bit 0x4: drives the cancelButton text.
     */
    private boolean onChangeSubtitleText(androidx.lifecycle.LiveData<java.lang.String> UploadsubtitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, bit 0x8: this slot is registered with the holder's getShowTypeIcon LiveData, whose
     * value is read as a Boolean for badgeIcon visibility.
     */
    private boolean onChangeMessageText(com.ixrito.app.util.ext.CombinedLiveData UploadmessageText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, bit 0x10: drives the retryButton checked state.
     */
    private boolean onChangeCheckedState(androidx.lifecycle.LiveData<java.lang.Boolean> UploadcheckedState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, bit 0x20: drives whether badgeIcon is activated.
     */
    private boolean onChangeHeaderState(androidx.lifecycle.LiveData<java.lang.Boolean> UploadheaderState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, bit 0x40: drives the cancelButton checked state.
     */
    private boolean onChangeSubtitleChecked(androidx.lifecycle.LiveData<java.lang.Boolean> UploadsubtitleChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, bit 0x80: drives, inverted, whether retryButton and cancelButton are clickable.
     */
    private boolean onChangeLoadingFlag(androidx.lifecycle.LiveData<java.lang.Boolean> UploadloadingFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8, bit 0x100: drives the thumbnail transition name.
     */
    private boolean onChangeTransitionName(androidx.lifecycle.LiveData<java.lang.String> UploadtransitionName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9, bit 0x200: drives whether retryButton is enabled.
     */
    private boolean onChangeEnabledState(androidx.lifecycle.LiveData<java.lang.Boolean> UploadenabledState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10, bit 0x400: drives emojiText visibility.
     */
    private boolean onChangeRootState(androidx.lifecycle.LiveData<java.lang.Boolean> UploadrootState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11, bit 0x800: drives the thumbnail image state icon.
     */
    private boolean onChangeImageState(androidx.lifecycle.LiveData<java.lang.Boolean> UploadimageState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12, bit 0x1000: drives icon visibility.
     */
    private boolean onChangeBadge(androidx.lifecycle.LiveData<java.lang.Boolean> UploadbadgeVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13, bit 0x2000: drives the emojiText text colour.
     */
    private boolean onChangeUploadState(androidx.lifecycle.LiveData<com.ixrito.app.net.data.container.UploadState> UploaduploadState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14, bit 0x4000: drives the thumbnail fade duration.
     */
    private boolean onChangeLevelState(androidx.lifecycle.LiveData<java.lang.Boolean> UploadlevelState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15, bit 0x8000: drives the emojiText text.
     */
    private boolean onChangeLevel(androidx.lifecycle.LiveData<java.lang.String> Uploadlevel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each block in the first half re-reads one LiveData, and the same mask then guards that
     * value's view update in the second half. Locals of blocks that did not run stay null or
     * false, but their views are not touched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means a LiveData change that arrives
        // during binding sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The holder is read once into a local, so every block in this pass sees the same instance
        // even if setUploadViewHolder runs meanwhile.
        com.ixrito.common.cardfragment.CardViewHolder.Upload upload = mUploadViewHolder;
        java.lang.Boolean uploadGroupVisibilityGetValue = null;
        java.lang.String uploadTitleTextGetValue = null;
        java.lang.String uploadSubtitleTextGetValue = null;
        java.lang.Boolean uploadMessageTextGetValue = null;
        java.lang.Boolean uploadCheckedStateGetValue = null;
        java.lang.Boolean uploadHeaderStateGetValue = null;
        java.lang.Boolean uploadSubtitleCheckedGetValue = null;
        boolean notUploadLoadingFlag = false;
        java.lang.String uploadTransitionNameGetValue = null;
        boolean uploadEnabledStateGetValueBoolean = false;
        java.lang.Boolean uploadRootStateGetValue = null;
        java.lang.Boolean uploadImageStateGetValue = null;
        java.lang.Boolean uploadBadgeVisibleGetValue = null;
        UploadState uploadUploadStateGetValue = null;
        // 300 while the level state is set, 0 otherwise
        int levelStateDuration = 0;
        java.lang.String uploadLevelGetValue = null;

        // 0x5ffff covers the sixteen slot bits, the holder bit 0x10000 and the invalidate bit
        // 0x40000; it leaves out 0x20000, so a listener-only change skips every LiveData read.
        if ((dirtyFlags & 0x5ffffL) != 0) {
            // Each block's mask is 0x50000 plus its own slot bit, so it runs on a new holder, on a
            // full invalidation or on a change to that slot only. Example: a change reported for
            // slot 1 leaves dirtyFlags at 0x2, which matches only 0x50002, so only the retryButton
            // text is rewritten.
            if ((dirtyFlags & 0x50001L) != 0) {
                LiveData uploadGroupVisibility = null;
                if (upload != null) {
                    // read Upload.groupVisibility
                    uploadGroupVisibility = upload.getSelectedState();
                }
                // The registration is updated even when the LiveData is null, so slot 0 follows
                // the current holder and the previous holder's LiveData is no longer observed.
                updateLiveDataRegistration(0, uploadGroupVisibility);
                if (uploadGroupVisibility != null) {
                    uploadGroupVisibilityGetValue = (Boolean) uploadGroupVisibility.getValue();
                }
            }
            if ((dirtyFlags & 0x50002L) != 0) {
                LiveData uploadTitleText = null;
                if (upload != null) {
                    // read Upload.titleText
                    uploadTitleText = upload.getUpVotes();
                }
                updateLiveDataRegistration(1, uploadTitleText);
                if (uploadTitleText != null) {
                    uploadTitleTextGetValue = (String) uploadTitleText.getValue();
                }
            }
            if ((dirtyFlags & 0x50004L) != 0) {
                LiveData uploadSubtitleText = null;
                if (upload != null) {
                    // read Upload.subtitleText
                    uploadSubtitleText = upload.getComments();
                }
                updateLiveDataRegistration(2, uploadSubtitleText);
                if (uploadSubtitleText != null) {
                    uploadSubtitleTextGetValue = (String) uploadSubtitleText.getValue();
                }
            }
            if ((dirtyFlags & 0x50008L) != 0) {
                LiveData uploadMessageText = null;
                if (upload != null) {
                    // read Upload.messageText
                    uploadMessageText = upload.getShowTypeIcon();
                }
                updateLiveDataRegistration(3, uploadMessageText);
                if (uploadMessageText != null) {
                    uploadMessageTextGetValue = (Boolean) uploadMessageText.getValue();
                }
            }
            if ((dirtyFlags & 0x50010L) != 0) {
                LiveData uploadCheckedState = null;
                if (upload != null) {
                    // read Upload.checkedState
                    uploadCheckedState = upload.getUpVoted();
                }
                updateLiveDataRegistration(4, uploadCheckedState);
                if (uploadCheckedState != null) {
                    uploadCheckedStateGetValue = (Boolean) uploadCheckedState.getValue();
                }
            }
            if ((dirtyFlags & 0x50020L) != 0) {
                LiveData uploadHeaderState = null;
                if (upload != null) {
                    // read Upload.headerState
                    uploadHeaderState = upload.getTypeVideo();
                }
                updateLiveDataRegistration(5, uploadHeaderState);
                if (uploadHeaderState != null) {
                    uploadHeaderStateGetValue = (Boolean) uploadHeaderState.getValue();
                }
            }
            if ((dirtyFlags & 0x50040L) != 0) {
                LiveData uploadSubtitleChecked = null;
                if (upload != null) {
                    // read Upload.subtitleChecked
                    uploadSubtitleChecked = upload.getCommented();
                }
                updateLiveDataRegistration(6, uploadSubtitleChecked);
                if (uploadSubtitleChecked != null) {
                    uploadSubtitleCheckedGetValue = (Boolean) uploadSubtitleChecked.getValue();
                }
            }
            // safeUnbox turns a missing holder, a missing LiveData or a null value into false, so
            // the negated flag is true and both buttons stay clickable; only a stored true makes
            // them unclickable.
            if ((dirtyFlags & 0x50080L) != 0) {
                LiveData uploadLoadingFlag = null;
                if (upload != null) {
                    // read Upload.loadingFlag
                    uploadLoadingFlag = upload.getHideDetails();
                }
                updateLiveDataRegistration(7, uploadLoadingFlag);
                // read !(Upload.loadingFlag.getValue().booleanValue())
                notUploadLoadingFlag = !ViewDataBinding.safeUnbox(uploadLoadingFlag != null ? (Boolean) uploadLoadingFlag.getValue() : null);
            }
            if ((dirtyFlags & 0x50100L) != 0) {
                LiveData uploadTransitionName = null;
                if (upload != null) {
                    // read Upload.transitionName
                    uploadTransitionName = upload.getTransitionNameBg();
                }
                updateLiveDataRegistration(8, uploadTransitionName);
                if (uploadTransitionName != null) {
                    uploadTransitionNameGetValue = (String) uploadTransitionName.getValue();
                }
            }
            // Unboxed at once, so a null holder or value yields false and retryButton is disabled
            // until true is supplied.
            if ((dirtyFlags & 0x50200L) != 0) {
                LiveData uploadEnabledState = null;
                if (upload != null) {
                    // read Upload.enabledState
                    uploadEnabledState = upload.getEnabled();
                }
                updateLiveDataRegistration(9, uploadEnabledState);
                uploadEnabledStateGetValueBoolean = ViewDataBinding.safeUnbox(uploadEnabledState != null ? (Boolean) uploadEnabledState.getValue() : null);
            }
            if ((dirtyFlags & 0x50400L) != 0) {
                LiveData uploadRootState = null;
                if (upload != null) {
                    // read Upload.rootState
                    uploadRootState = upload.getShowTitle();
                }
                updateLiveDataRegistration(10, uploadRootState);
                if (uploadRootState != null) {
                    uploadRootStateGetValue = (Boolean) uploadRootState.getValue();
                }
            }
            if ((dirtyFlags & 0x50800L) != 0) {
                LiveData uploadImageState = null;
                if (upload != null) {
                    // read Upload.imageState
                    uploadImageState = upload.getSelected();
                }
                updateLiveDataRegistration(11, uploadImageState);
                if (uploadImageState != null) {
                    uploadImageStateGetValue = (Boolean) uploadImageState.getValue();
                }
            }
            if ((dirtyFlags & 0x51000L) != 0) {
                LiveData uploadBadgeVisible = null;
                if (upload != null) {
                    // read Upload.badgeVisible
                    uploadBadgeVisible = upload.getShowCommentCount();
                }
                updateLiveDataRegistration(12, uploadBadgeVisible);
                if (uploadBadgeVisible != null) {
                    uploadBadgeVisibleGetValue = (Boolean) uploadBadgeVisible.getValue();
                }
            }
            // The UploadState object is kept as read, possibly null, and goes unchanged to the
            // emojiText text colour binding.
            if ((dirtyFlags & 0x52000L) != 0) {
                LiveData uploadUploadState = null;
                if (upload != null) {
                    // read Upload.uploadState
                    uploadUploadState = upload.getUs();
                }
                updateLiveDataRegistration(13, uploadUploadState);
                if (uploadUploadState != null) {
                    uploadUploadStateGetValue = (UploadState) uploadUploadState.getValue();
                }
            }
            // This Boolean is reduced at once to the int fade duration, so only that number
            // reaches the thumbnail.
            if ((dirtyFlags & 0x54000L) != 0) {
                LiveData uploadLevelState = null;
                if (upload != null) {
                    // read Upload.levelState
                    uploadLevelState = upload.getContentAvailableDelayed();
                }
                updateLiveDataRegistration(14, uploadLevelState);
                boolean uploadLevelStateGetValueBoolean = ViewDataBinding.safeUnbox(uploadLevelState != null ? (Boolean) uploadLevelState.getValue() : null);
                dirtyFlags |= uploadLevelStateGetValueBoolean ? 0x100000L : 0x80000L;
                levelStateDuration = uploadLevelStateGetValueBoolean ? 300 : 0;
            }
            if ((dirtyFlags & 0x58000L) != 0) {
                LiveData uploadLevel = null;
                if (upload != null) {
                    // read Upload.level
                    uploadLevel = upload.getTitle();
                }
                // The same slot-per-block rule applies here: slot 15 is re-registered on a new
                // holder, a full invalidation or bit 0x8000.
                updateLiveDataRegistration(15, uploadLevel);
                if (uploadLevel != null) {
                    uploadLevelGetValue = (String) uploadLevel.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x50400L) != 0) {
            // emojiText receives three independent bindings: visibility from slot 10 here, text
            // colour from slot 13 and text from slot 15 below, each applied only when its own bit,
            // the holder bit or the invalidate bit is pending.
            ViewBindingAdaptersKt.bindVisibleWhenTrue(this.emojiText, uploadRootStateGetValue);
        }
        if ((dirtyFlags & 0x52000L) != 0) {
            LevelBindingsKt.setUploadStateTextColor(this.emojiText, uploadUploadStateGetValue);
        }
        if ((dirtyFlags & 0x58000L) != 0) {
            TextViewBindingAdapter.setText(this.emojiText, uploadLevelGetValue);
        }
        // The click listeners and the thumbnail's 0.5 to 2.5 ratio bounds depend on no variable,
        // so they are set only on a full invalidation, which the constructor requests, and not
        // when a new holder is bound.
        if ((dirtyFlags & 0x40000L) != 0) {
            this.relativeLayout.setOnClickListener(mCallback26);
            ViewBindingAdaptersKt.bindMaxRatio(this.thumbnail, 2.5f);
            ViewBindingAdaptersKt.bindMinRatio(this.thumbnail, 0.5f);
            this.thumbnail.setOnClickListener(mCallback27);
        }
        if ((dirtyFlags & 0x50200L) != 0) {
            // retryButton is driven by four slots: 9 for enabled, 4 for checked, 7 for clickable
            // and 1 for its text.
            this.retryButton.setEnabled(uploadEnabledStateGetValueBoolean);
        }
        if ((dirtyFlags & 0x50010L) != 0) {
            InverseCheckableMaterialButtonKt.setCheckedIfChanged(this.retryButton, uploadCheckedStateGetValue);
        }
        if ((dirtyFlags & 0x50080L) != 0) {
            // A single inverted loading flag controls whether both buttons can be clicked.
            this.retryButton.setClickable(notUploadLoadingFlag);
            this.cancelButton.setClickable(notUploadLoadingFlag);
        }
        if ((dirtyFlags & 0x50002L) != 0) {
            TextViewBindingAdapter.setText(this.retryButton, uploadTitleTextGetValue);
        }
        // The mask also contains 0x10000, so binding a holder whose delay value is null or false
        // resets the fade to 0.
        if ((dirtyFlags & 0x54000L) != 0) {
            app.binding.ImageViewBindingKt.setFadeDuration(this.thumbnail, levelStateDuration);
        }
        if ((dirtyFlags & 0x50800L) != 0) {
            app.binding.ViewBindingAdapters2.setImageStateIcon(this.thumbnail, uploadImageStateGetValue);
        }
        if ((dirtyFlags & 0x50100L) != 0) {
            // setTransitionName exists only from API 21, so on older platforms the transition name
            // is never set.
            if (getBuildSdkInt() >= 21) { this.thumbnail.setTransitionName(uploadTransitionNameGetValue); }
        }
        if ((dirtyFlags & 0x51000L) != 0) {
            ViewBindingAdaptersKt.bindVisibleWhenTrue(this.icon, uploadBadgeVisibleGetValue);
        }
        if ((dirtyFlags & 0x50001L) != 0) {
            ViewBindingAdaptersKt.bindVisibleWhenTrue(this.statusIcon, uploadGroupVisibilityGetValue);
        }
        if ((dirtyFlags & 0x50008L) != 0) {
            ViewBindingAdaptersKt.bindVisibleWhenTrue(this.badgeIcon, uploadMessageTextGetValue);
        }
        if ((dirtyFlags & 0x50020L) != 0) {
            // safeUnbox makes a null header state leave badgeIcon not activated.
            this.badgeIcon.setActivated(ViewDataBinding.safeUnbox(uploadHeaderStateGetValue));
        }
        if ((dirtyFlags & 0x50040L) != 0) {
            InverseCheckableMaterialButtonKt.setCheckedIfChanged(this.cancelButton, uploadSubtitleCheckedGetValue);
        }
        if ((dirtyFlags & 0x50004L) != 0) {
            TextViewBindingAdapter.setText(this.cancelButton, uploadSubtitleTextGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Both cases run the same steps and differ only in the view passed on: relativeLayout for
        // source 1, the thumbnail for source 2.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // upload
                com.ixrito.common.cardfragment.CardViewHolder.Upload upload = mUploadViewHolder;
                // clickListener
                com.ixrito.common.cardfragment.OnClickListener clickListener = mOnClickListener;
                // upload != null
                boolean uploadJavaLangObjectNull = false;
                // upload.getItem()
                LiveData uploadGetItem = null;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // upload.getItem().getValue()
                Item uploadGetItemGetValue = null;
                // upload.getLayoutPosition()
                int layoutPosition = 0;
                // clickListener != null && upload != null
                boolean clickListenerAndUploadNotNull = false;



                // Nothing is reported unless the listener and the holder are both set at click
                // time; the item LiveData must also exist, but its value may still be null and is
                // then passed on as null.
                uploadJavaLangObjectNull = (upload) != (null);
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                clickListenerAndUploadNotNull = (clickListenerJavaLangObjectNull) && (uploadJavaLangObjectNull);
                if (clickListenerAndUploadNotNull) {


                    uploadGetItem = upload.getItem();
                    if (uploadGetItem != null) {
                        uploadGetItemGetValue = (Item) uploadGetItem.getValue();
                        // The position is read when the click happens, not at bind time.
                        layoutPosition = upload.getLayoutPosition();


                        clickListener.onItemClick(uploadGetItemGetValue, layoutPosition, callbackArg_0);
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // upload
                com.ixrito.common.cardfragment.CardViewHolder.Upload upload = mUploadViewHolder;
                // clickListener
                com.ixrito.common.cardfragment.OnClickListener clickListener = mOnClickListener;
                // upload != null
                boolean uploadJavaLangObjectNull = false;
                // upload.getItem()
                LiveData uploadGetItem = null;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // upload.getItem().getValue()
                Item uploadGetItemGetValue = null;
                // upload.getLayoutPosition()
                int layoutPosition = 0;
                // clickListener != null && upload != null
                boolean clickListenerAndUploadNotNull = false;



                uploadJavaLangObjectNull = (upload) != (null);
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                clickListenerAndUploadNotNull = (clickListenerJavaLangObjectNull) && (uploadJavaLangObjectNull);
                if (clickListenerAndUploadNotNull) {


                    uploadGetItem = upload.getItem();
                    if (uploadGetItem != null) {
                        uploadGetItemGetValue = (Item) uploadGetItem.getValue();
                        layoutPosition = upload.getLayoutPosition();


                        clickListener.onItemClick(uploadGetItemGetValue, layoutPosition, callbackArg_0);
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
