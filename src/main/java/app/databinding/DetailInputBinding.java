/*
 * Binds the views of a detail input panel to two sources, a DetailItemViewHolder used as the
 * player model and a DetailViewModel, and writes the user's edits back into them. Setters and
 * LiveData change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * then takes and clears those bits, re-reads only the LiveData the bits cover, re-registers
 * observers on them and applies the values to the views. Two fixed click callbacks go through
 * _internalCallbackOnClick, and four cached listener objects forward clicks to holder methods. Two
 * inverse listeners copy the text field's text and focus back into the holder's LiveData.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout1;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputLayout;
import com.ixrito.app.R;
import com.ixrito.app.ui.feature.detail.DetailViewModel;
import com.ixrito.common.widget.Button;
import com.ixrito.common.widget.ImageEditText;
import com.ixrito.common.widget.OutlineStrokeView;

import app.binding.EditTextBindingKt;
import app.binding.MaterialButtonBindingAdapters;
import app.binding.MotionBindingAdapters;
import app.binding.ViewBindingAdapters;
import app.callback.ClickHandler;
import app.ui.detail.DetailItemViewHolder;
import app.user.NameNormalizerKt;
import app.mention.binding.MentionBindings;
import app.util.ObservableText;
import com.ixrito.app.util.ext.CombinedLiveData;

/**
 * Keeps one observer slot for each watched LiveData, numbered 0 to 10, and one dirty bit for each
 * slot, so slot n maps to bit 1<<n. For example, slot 9 holds the character limit and uses bit
 * 0x200.
 */
public class DetailInputBinding extends DetailBinding2 implements ClickHandler.ClickCallback {

    /**
     * There are no included layouts, so mapBindings creates no child bindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps four layout ids to indexes 10 to 13 of the bindings array that mapBindings fills;
     * indexes 0 to 9 are filled without an entry here.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_top, 10);
        sViewsWithIds.put(R.id.floating_toolbar, 11);
        sViewsWithIds.put(R.id.divider, 12);
        sViewsWithIds.put(R.id.input_outline, 13);
    }
    /**
     * Attached to button2 on a full rebind; its source id 1 selects the submit branch of
     * _internalCallbackOnClick.
     */
    @Nullable
    public final View.OnClickListener mCallback5;
    /**
     * Attached to button1 on a full rebind; its source id 2 selects the cancel branch of
     * _internalCallbackOnClick.
     */
    @Nullable
    public final View.OnClickListener mCallback6;
    /**
     * Created lazily on the first bind that has a non-null holder, then pointed at the current
     * holder through setValue on later binds instead of being allocated again; the next three
     * fields work the same way.
     */
    @Nullable
    public DownloadClickListener mPlayerStateDownloadAndroidViewViewOnClickListener;
    @Nullable
    public DoNothingClickListener mPlayerStateDoNothingAndroidViewViewOnClickListener;
    @Nullable
    public ToggleClickListener mPlayerStateToggleAndroidViewViewOnClickListener;
    @Nullable
    public ShareClickListener mPlayerStateShareAndroidViewViewOnClickListener;
    // bit per observed field (0x1..0x400), variables 0x800/0x1000, full rebind 0x2000
    public long mDirtyFlags = -1L;

    public DetailInputBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the length of the bindings array, whose indexes 0 to 13 the next constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public DetailInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of observer slots and matches localFieldId 0 to 10 in onFieldChange;
        // each cast must match the view stored at that array index.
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
        // Clears the tag of each bound view after mapping, so no layout tag stays on these views.
        this.motionLayout.setTag(null);
        this.button1.setTag(null);
        this.button2.setTag(null);
        this.button3.setTag(null);
        this.button4.setTag(null);
        this.button5.setTag(null);
        this.inputLayout.setTag(null);
        this.inputField.setTag(null);
        this.startGuideline.setTag(null);
        this.progressBar.setTag(null);
        // Ties this binding to the root view so it can be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback5 = new ClickHandler(this, 1);
        mCallback6 = new ClickHandler(this, 2);
        // The field initializer leaves mDirtyFlags at -1; this call replaces it with the
        // full-rebind bit alone and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough, because every mask tested in
                // executeBindings contains 0x2000, so this one bit makes every read and every view
                // step run.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means work is waiting; this binding has no child bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 49 carries a DetailItemViewHolder and id 50 a DetailViewModel; any other id returns
        // false, so the caller knows the variable was not taken.
        if (49 == variableId) {
            setPlayerViewModel((DetailItemViewHolder) variable);
        }
        else if (50 == variableId) {
            setViewModel((DetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlayerViewModel(@Nullable DetailItemViewHolder PlayerViewModel) {
        // The field is stored before the bit is set so the next pass sees the new holder. 0x800
        // appears in every holder-side mask, so a swap re-reads and re-registers all ten holder
        // fields against the new object.
        this.mPlayerViewModel = PlayerViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable DetailViewModel ViewModel) {
        // 0x1000 appears only in mask 0x3400, so a new DetailViewModel re-reads just
        // bannerVisible; the submit callback reads mViewModel at click time and needs no rebind.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 sheetProgress, 1
        // mentionText, 2 bookmarked, 3 loading, 4 submitEnabled, 5 inputVisible, 6 inputFocus, 7
        // input, 8 shareState, 9 characterLimit, 10 bannerVisible. Only the bit each handler sets
        // matters, not its name.
        switch (localFieldId) {
            case 0 :
                return onChangePlayerStateProgress((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
            case 1 :
                return onChangePlayerStateText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangePlayerStateDownloadAndroidViewViewEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangePlayerStateDownloadAndroidViewViewVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangePlayerStateDownloadAndroidViewViewTriple((CombinedLiveData) object, fieldId);
            case 5 :
                return onChangePlayerStateToggleAndroidViewViewEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangePlayerStateToggleState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangePlayerStateInput((ObservableText<java.lang.String>) object, fieldId);
            case 8 :
                return onChangePlayerStateActiveDownloadAndroidViewViewLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangePlayerStateCharacterLimit((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeViewModelBannerVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * None of the handlers reads its LiveData argument. LiveData observation reports a whole-value
     * change as fieldId 0, so only that id marks the slot's bit and returns true, which leads to a
     * rebind; any other id returns false and leaves the flags unchanged.
     */
    public final boolean onChangePlayerStateProgress(androidx.lifecycle.MutableLiveData<java.lang.Float> PlayerStateProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePlayerStateText(androidx.lifecycle.MutableLiveData<java.lang.String> PlayerStateText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePlayerStateDownloadAndroidViewViewEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> PlayerStateDownloadAndroidViewViewEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePlayerStateDownloadAndroidViewViewVisible(androidx.lifecycle.LiveData<java.lang.Boolean> PlayerStateDownloadAndroidViewViewVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePlayerStateDownloadAndroidViewViewTriple(CombinedLiveData PlayerStateDownloadAndroidViewViewTriple, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePlayerStateToggleAndroidViewViewEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> PlayerStateToggleAndroidViewViewEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePlayerStateToggleState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> PlayerStateToggleState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePlayerStateInput(ObservableText<java.lang.String> PlayerStateInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePlayerStateActiveDownloadAndroidViewViewLoading(androidx.lifecycle.LiveData<java.lang.Boolean> PlayerStateActiveDownloadAndroidViewViewLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePlayerStateCharacterLimit(androidx.lifecycle.MutableLiveData<java.lang.Integer> PlayerStateCharacterLimit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelBannerVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelBannerVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so a change that arrives during the
            // rest of this pass sets bits in the cleared field and leads to another pass instead
            // of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DetailItemViewHolder playerState = mPlayerViewModel;
        DetailViewModel viewModel = mViewModel;
        float viewModelBannerVisibleSpacingBanner = 0f;
        DownloadClickListener playerStateDownloadAndroidViewViewOnClickListener;
        DoNothingClickListener playerStateDoNothingAndroidViewViewOnClickListener;
        ToggleClickListener playerStateToggleAndroidViewViewOnClickListener;
        ShareClickListener playerStateShareAndroidViewViewOnClickListener;
        float playerStateProgressGetValueFloat;
        java.lang.String playerStateTextGetValue;
        java.lang.Boolean playerStateToggleCheckedGetValue;
        boolean playerStateLoadingGetValueBoolean;
        boolean playerStateSubmitEnabledGetValueBoolean;
        boolean playerStateOverlayVisibleGetValueBoolean;
        boolean playerStateInputFocusGetValueBoolean;
        ObservableText<java.lang.String> playerStateInput;
        java.lang.Boolean playerStateShareCheckedGetValue;
        int playerStateCharacterLimitGetValueInt;

        // 0x2bff covers full rebind 0x2000, the holder variable 0x800 and slot bits 0x1 to 0x200,
        // but not 0x400 or 0x1000. For example, a change to bannerVisible alone gives 0x400 &
        // 0x2bff = 0, so no holder field is read.
        if ((dirtyFlags & 0x2bffL) != 0) {
            // The click listeners are rebuilt only when the holder was replaced or everything is
            // rebound. A field-only change such as 0x1 takes the else branch, but those nulls
            // reach no view because the step that applies them checks the same 0x2800 bits. With a
            // null holder and 0x2800 set, the nulls are applied and the four views lose their
            // listeners.
            if ((dirtyFlags & 0x2800L) != 0 && playerState != null) {
                // read playerState::download
                playerStateDownloadAndroidViewViewOnClickListener = ((mPlayerStateDownloadAndroidViewViewOnClickListener == null) ? (mPlayerStateDownloadAndroidViewViewOnClickListener = new DownloadClickListener()) : mPlayerStateDownloadAndroidViewViewOnClickListener).setValue(playerState);
                // read playerState::doNothing
                playerStateDoNothingAndroidViewViewOnClickListener = ((mPlayerStateDoNothingAndroidViewViewOnClickListener == null) ? (mPlayerStateDoNothingAndroidViewViewOnClickListener = new DoNothingClickListener()) : mPlayerStateDoNothingAndroidViewViewOnClickListener).setValue(playerState);
                // read playerState::toggle
                playerStateToggleAndroidViewViewOnClickListener = ((mPlayerStateToggleAndroidViewViewOnClickListener == null) ? (mPlayerStateToggleAndroidViewViewOnClickListener = new ToggleClickListener()) : mPlayerStateToggleAndroidViewViewOnClickListener).setValue(playerState);
                // read playerState::share
                playerStateShareAndroidViewViewOnClickListener = ((mPlayerStateShareAndroidViewViewOnClickListener == null) ? (mPlayerStateShareAndroidViewViewOnClickListener = new ShareClickListener()) : mPlayerStateShareAndroidViewViewOnClickListener).setValue(playerState);
            } else {
                // Reached either with a null holder or when neither the holder bit nor the
                // full-rebind bit is set.
                playerStateDownloadAndroidViewViewOnClickListener = null;
                playerStateDoNothingAndroidViewViewOnClickListener = null;
                playerStateToggleAndroidViewViewOnClickListener = null;
                playerStateShareAndroidViewViewOnClickListener = null;
            }
            // Each field block follows the same pattern: fetch the LiveData from the holder (null
            // when there is no holder), re-register it in its slot, then read and unbox its value.
            // A null value unboxes to 0f here.
            if ((dirtyFlags & 0x2801L) != 0) {
                LiveData playerStateProgress = null;
                if (playerState != null) {
                    // read playerState.sheetProgress
                    playerStateProgress = playerState.getSheetProgress();
                }
                // Re-registering points slot 0 at whatever the current holder returns; a null
                // source drops the observer the slot held before.
                updateLiveDataRegistration(0, playerStateProgress);
                // read safeUnbox(playerState.sheetProgress.getValue())
                playerStateProgressGetValueFloat = ViewDataBinding.safeUnbox(playerStateProgress != null ? (java.lang.Float) playerStateProgress.getValue() : null);
            } else {
                playerStateProgressGetValueFloat = 0f;
            }
            if ((dirtyFlags & 0x2802L) != 0) {
                LiveData playerStateText = null;
                if (playerState != null) {
                    // read playerState.mentionText
                    playerStateText = playerState.getMentionText();
                }
                // The text stays a boxed String, so a null value reaches setText as it is.
                updateLiveDataRegistration(1, playerStateText);
                if (playerStateText != null) {
                    // read playerState.mentionText.getValue()
                    playerStateTextGetValue = (java.lang.String) playerStateText.getValue();
                } else {
                    playerStateTextGetValue = null;
                }
            } else {
                playerStateTextGetValue = null;
            }
            if ((dirtyFlags & 0x2804L) != 0) {
                LiveData<java.lang.Boolean> playerStateToggleChecked = null;
                if (playerState != null) {
                    // read playerState.bookmarked
                    playerStateToggleChecked = playerState.getBookmarked();
                }
                // bookmarked stays a boxed Boolean, so a null reaches setStateChecked as it is,
                // unlike the unboxed fields.
                updateLiveDataRegistration(2, playerStateToggleChecked);
                if (playerStateToggleChecked != null) {
                    playerStateToggleCheckedGetValue = playerStateToggleChecked.getValue();
                } else {
                    playerStateToggleCheckedGetValue = null;
                }
            } else {
                playerStateToggleCheckedGetValue = null;
            }
            if ((dirtyFlags & 0x2808L) != 0) {
                LiveData<java.lang.Boolean> playerStateLoading = null;
                if (playerState != null) {
                    // read playerState.loading
                    playerStateLoading = playerState.getLoading();
                }
                // Slot 3 holds loading and uses bit 0x8; a missing value unboxes to false.
                updateLiveDataRegistration(3, playerStateLoading);
                playerStateLoadingGetValueBoolean = ViewDataBinding.safeUnbox(playerStateLoading != null ? playerStateLoading.getValue() : null);
            } else {
                playerStateLoadingGetValueBoolean = false;
            }
            if ((dirtyFlags & 0x2810L) != 0) {
                LiveData playerStateSubmitEnabled = null;
                if (playerState != null) {
                    // read playerState.submitEnabled
                    playerStateSubmitEnabled = playerState.getSubmitEnabled();
                }
                // Slot 4 holds submitEnabled; a null value unboxes to false, which disables
                // button2.
                updateLiveDataRegistration(4, playerStateSubmitEnabled);
                playerStateSubmitEnabledGetValueBoolean = ViewDataBinding.safeUnbox(playerStateSubmitEnabled != null ? (java.lang.Boolean) playerStateSubmitEnabled.getValue() : null);
            } else {
                playerStateSubmitEnabledGetValueBoolean = false;
            }
            if ((dirtyFlags & 0x2820L) != 0) {
                LiveData<java.lang.Boolean> playerStateOverlayVisible = null;
                if (playerState != null) {
                    // read playerState.inputVisible
                    playerStateOverlayVisible = playerState.getInputVisible();
                }
                updateLiveDataRegistration(5, playerStateOverlayVisible);
                playerStateOverlayVisibleGetValueBoolean = ViewDataBinding.safeUnbox(playerStateOverlayVisible != null ? playerStateOverlayVisible.getValue() : null);
            } else {
                playerStateOverlayVisibleGetValueBoolean = false;
            }
            if ((dirtyFlags & 0x2840L) != 0) {
                LiveData playerStateInputFocus = null;
                if (playerState != null) {
                    // read playerState.inputFocus
                    playerStateInputFocus = playerState.getInputFocus();
                }
                // Slot 6 is the focus value that toggleChangeListener writes back, so that write
                // marks bit 0x40 and brings the value back through this block.
                updateLiveDataRegistration(6, playerStateInputFocus);
                // read safeUnbox(playerState.inputFocus.getValue())
                playerStateInputFocusGetValueBoolean = ViewDataBinding.safeUnbox(playerStateInputFocus != null ? (java.lang.Boolean) playerStateInputFocus.getValue() : null);
            } else {
                playerStateInputFocusGetValueBoolean = false;
            }
            if ((dirtyFlags & 0x2880L) != 0) {
                if (playerState != null) {
                    // read playerState.input
                    playerStateInput = playerState.getInput();
                } else {
                    playerStateInput = null;
                }
                // The ObservableText object itself is registered in slot 7 and later handed to
                // bindOnImeSearch.
                updateLiveDataRegistration(7, playerStateInput);
                if (playerStateInput != null) {
                    java.lang.String playerStateInputGetValue = playerStateInput.getValue();
                }
            } else {
                playerStateInput = null;
            }
            if ((dirtyFlags & 0x2900L) != 0) {
                LiveData<java.lang.Boolean> playerStateShareChecked = null;
                if (playerState != null) {
                    // read playerState.shareState
                    playerStateShareChecked = playerState.getShareState();
                }
                updateLiveDataRegistration(8, playerStateShareChecked);
                if (playerStateShareChecked != null) {
                    // shareState is boxed like bookmarked, so a null passes through.
                    playerStateShareCheckedGetValue = playerStateShareChecked.getValue();
                } else {
                    playerStateShareCheckedGetValue = null;
                }
            } else {
                playerStateShareCheckedGetValue = null;
            }
            if ((dirtyFlags & 0x2a00L) != 0) {
                LiveData playerStateCharacterLimit = null;
                if (playerState != null) {
                    // read playerState.characterLimit
                    playerStateCharacterLimit = playerState.getCharacterLimit();
                }
                // Slot 9 holds characterLimit; a null value unboxes to 0.
                updateLiveDataRegistration(9, playerStateCharacterLimit);
                // read safeUnbox(playerState.characterLimit.getValue())
                playerStateCharacterLimitGetValueInt = ViewDataBinding.safeUnbox(playerStateCharacterLimit != null ? (java.lang.Integer) playerStateCharacterLimit.getValue() : null);
            } else {
                playerStateCharacterLimitGetValueInt = 0;
            }
        } else {
            // When no holder-side bit is set, the locals get defaults, and they are never applied
            // because every holder view step below checks a mask inside 0x2bff.
            playerStateShareCheckedGetValue = null;
            playerStateSubmitEnabledGetValueBoolean = false;
            playerStateDownloadAndroidViewViewOnClickListener = null;
            playerStateDoNothingAndroidViewViewOnClickListener = null;
            playerStateProgressGetValueFloat = 0f;
            playerStateShareAndroidViewViewOnClickListener = null;
            playerStateOverlayVisibleGetValueBoolean = false;
            playerStateToggleCheckedGetValue = null;
            playerStateCharacterLimitGetValueInt = 0;
            playerStateInputFocusGetValueBoolean = false;
            playerStateToggleAndroidViewViewOnClickListener = null;
            playerStateLoadingGetValueBoolean = false;
            playerStateTextGetValue = null;
            playerStateInput = null;
        }
        // 0x3400 covers full rebind 0x2000, the DetailViewModel variable 0x1000 and the
        // bannerVisible slot bit 0x400.
        if ((dirtyFlags & 0x3400L) != 0) {
            LiveData<java.lang.Boolean> viewModelBannerVisible = null;
            if (viewModel != null) {
                // read viewModel.bannerVisible
                viewModelBannerVisible = viewModel.getBannerVisible();
            }
            updateLiveDataRegistration(10, viewModelBannerVisible);

            // read safeUnbox(viewModel.bannerVisible.getValue())
            boolean viewModelBannerVisibleGetValueBoolean = ViewDataBinding.safeUnbox(viewModelBannerVisible != null ? viewModelBannerVisible.getValue() : null);

            if((dirtyFlags & 0x3400L) != 0) {
                if(viewModelBannerVisibleGetValueBoolean) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }

            // read viewModel.bannerVisible ? @dimen/spacing_banner : 0f
            if (viewModelBannerVisibleGetValueBoolean) {
                // The inset is the dimension resource in pixels when the banner shows; otherwise
                // it keeps its initial 0f. For example, a hidden or null banner value passes 0f to
                // bindGuidelineEndInset.
                viewModelBannerVisibleSpacingBanner = this.startGuideline.getResources().getDimension(R.dimen.spacing_banner);
            }
        }
        if ((dirtyFlags & 0x2820L) != 0) {
            // The overlay follows the unboxed inputVisible value, with null read as false.
            app.binding.ViewBindingAdapters2.setInvisibleUnless(this.motionLayout, playerStateOverlayVisibleGetValueBoolean);
        }
        if ((dirtyFlags & 0x2801L) != 0) {
            MotionBindingAdapters.setSlideOffset(this.motionLayout, playerStateProgressGetValueFloat);
        }
        // Only a full rebind attaches the fixed click callbacks and the two inverse listeners.
        // They read mPlayerViewModel and mViewModel when they fire, so replacing a variable does
        // not require attaching them again.
        if ((dirtyFlags & 0x2000L) != 0) {
            this.button1.setOnClickListener(mCallback6);
            this.button2.setOnClickListener(mCallback5);
            EditTextBindingKt.bindCloseOnLostFocus(this.inputField, java.lang.Boolean.TRUE);
            EditTextBindingKt.bindFocusAttrChanged(this.inputField, toggleChangeListener);
            // textChangeListener is the after-change hook, and it writes the field's text back
            // into playerState.mentionText.
            TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, textChangeListener);
        }
        if ((dirtyFlags & 0x2810L) != 0) {
            // Submitting on button2 is enabled only when submitEnabled unboxes to true.
            this.button2.setEnabled(playerStateSubmitEnabledGetValueBoolean);
        }
        // Wiring here depends on the holder object itself. Clicks on both the input layout and the
        // field go to the doNothing listener, and autocomplete and linkify receive the holder as
        // it is, including null.
        if ((dirtyFlags & 0x2800L) != 0) {
            this.button3.setOnClickListener(playerStateDownloadAndroidViewViewOnClickListener);
            this.button4.setOnClickListener(playerStateToggleAndroidViewViewOnClickListener);
            this.button5.setOnClickListener(playerStateShareAndroidViewViewOnClickListener);
            this.inputLayout.setOnClickListener(playerStateDoNothingAndroidViewViewOnClickListener);
            MentionBindings.bindAutoComplete(this.inputField, playerState);
            NameNormalizerKt.bindLinkify(this.inputField, playerState);
            this.inputField.setOnClickListener(playerStateDoNothingAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x2804L) != 0) {
            // Bookmarked is passed boxed, so a null value reaches setStateChecked unchanged.
            MaterialButtonBindingAdapters.setStateChecked(this.button4, playerStateToggleCheckedGetValue);
        }
        if ((dirtyFlags & 0x2900L) != 0) {
            MaterialButtonBindingAdapters.setStateChecked(this.button5, playerStateShareCheckedGetValue);
        }
        if ((dirtyFlags & 0x2a00L) != 0) {
            // One limit drives both the counter and the input length. For example, 280 makes the
            // counter show a maximum of 280, and the length filter caps input at 280 characters.
            this.inputLayout.setCounterMaxLength(playerStateCharacterLimitGetValueInt);
            TextViewBindingAdapter.setMaxLength(this.inputField, playerStateCharacterLimitGetValueInt);
        }
        if ((dirtyFlags & 0x2840L) != 0) {
            EditTextBindingKt.setFocus(this.inputField, playerStateInputFocusGetValueBoolean);
        }
        if ((dirtyFlags & 0x2880L) != 0) {
            EditTextBindingKt.bindOnImeSearch(this.inputField, playerStateInput);
        }
        if ((dirtyFlags & 0x2802L) != 0) {
            // TextViewBindingAdapter.setText leaves the field untouched when the text is
            // unchanged, so the value that textChangeListener wrote into mentionText comes back
            // here without resetting the field again.
            TextViewBindingAdapter.setText(this.inputField, playerStateTextGetValue);
        }
        if ((dirtyFlags & 0x3400L) != 0) {
            com.ixrito.app.ui.binding.ViewBindingAdaptersKt.bindGuidelineEndInset(this.startGuideline, viewModelBannerVisibleSpacingBanner);
        }
        if ((dirtyFlags & 0x2808L) != 0) {
            // The progress bar follows slot 3 (loading), with null read as false.
            app.binding.ViewBindingAdapters2.setInvisibleUnless(this.progressBar, playerStateLoadingGetValueBoolean);
        }
    }
    /**
     * setValue returns null for a null holder, so the caller then gets no listener. Here it is
     * only called with a non-null holder, so value is set whenever the listener is attached to a
     * view. The other three listener classes differ only in which holder method onClick calls.
     */
    public static class DownloadClickListener implements View.OnClickListener{
        public DetailItemViewHolder value;
        public DownloadClickListener setValue(DetailItemViewHolder value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.download(arg0);        }
    }
    public static class DoNothingClickListener implements View.OnClickListener{
        public DetailItemViewHolder value;
        public DoNothingClickListener setValue(DetailItemViewHolder value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.doNothing(arg0);        }
    }
    public static class ToggleClickListener implements View.OnClickListener{
        public DetailItemViewHolder value;
        public ToggleClickListener setValue(DetailItemViewHolder value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.toggle(arg0);        }
    }
    public static class ShareClickListener implements View.OnClickListener{
        public DetailItemViewHolder value;
        public ShareClickListener setValue(DetailItemViewHolder value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.share(arg0);        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                DetailItemViewHolder playerState = mPlayerViewModel;
                DetailViewModel viewModel = mViewModel;
                // viewModel != null
                if (viewModel != null) {
                    // Only viewModel is checked; the holder is passed as it is, possibly null.
                    viewModel.submitInput(playerState);
                }
                break;
            }
            case 2: {
                DetailItemViewHolder playerState = mPlayerViewModel;
                // playerViewModel != null
                if (playerState != null) {
                    // Cancel needs only the holder, so the DetailViewModel is not read here.
                    playerState.cancel();
                }
                break;
            }
        }
    }
    // Inverse Binding Event Handlers
    public InverseBindingListener toggleChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of playerState.inputFocus
            boolean newValue = EditTextBindingKt.getFocus(inputField);
            DetailItemViewHolder playerState = mPlayerViewModel;
            if (playerState != null) {
                MutableLiveData<java.lang.Boolean> playerStateInputFocus = playerState.getInputFocus();
                if (playerStateInputFocus != null) {
                    playerStateInputFocus.setValue(newValue);
                }
            }
        }
    };
    /**
     * Reads the field's current text and stores it in mentionText, slot 1, so the observer marks
     * bit 0x2. With no holder or no LiveData the edit is dropped.
     */
    public InverseBindingListener textChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of playerState.text
            java.lang.String newValue = TextViewBindingAdapter.getTextString(inputField);
            DetailItemViewHolder playerState = mPlayerViewModel;
            if (playerState != null) {
                MutableLiveData<java.lang.String> playerStateText = playerState.getMentionText();
                if (playerStateText != null) {
                    playerStateText.setValue(newValue);
                }
            }
        }
    };
}
