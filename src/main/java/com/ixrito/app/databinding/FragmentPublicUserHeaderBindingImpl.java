/*
 * Binds a public user's header layout to a PublicUserViewModel. Ten LiveData properties of the
 * view model set text, the avatar image, visibility and level styling on the header views. Its
 * block, report, message and avatar handlers become the click listeners. Changes are tracked as a
 * 12-bit mask in mDirtyFlags: bits 0–9 are the LiveData slots, bit 10 is the view model itself and
 * bit 11 is the one-time initial pass. setViewModel and the change handlers only set bits and
 * request a rebind. executeBindings later takes a snapshot of the mask, re-reads only the dirty
 * sources, moves the LiveData observers to the current objects and writes the results into the
 * views.
 */
package com.ixrito.app.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.ixrito.app.generated.callback.OnClickListener;
import com.ixrito.app.net.data.container.Level;
import com.ixrito.app.ui.binding.ImageBindingKt;
import com.ixrito.app.ui.binding.InverseCheckableMaterialButtonKt;
import com.ixrito.app.ui.binding.LevelBindingsKt;
import com.ixrito.app.ui.binding.ViewBindingAdaptersKt;
import com.ixrito.app.ui.feature.publicuser.PublicUserViewModel;
import com.ixrito.common.widget.CircularImageView;
import com.ixrito.quotes.R;

/**
 * Implementing OnClickListener.Listener lets the avatar's click arrive in
 * _internalCallbackOnClick, with the source id 1 that the constructor registers.
 */
public class FragmentPublicUserHeaderBindingImpl extends FragmentPublicUserHeaderBinding implements OnClickListener.Listener {

    /**
     * No included layouts take part, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Gives slots 12, 13 and 14 to views that have ids but no bound expressions. The bound
        // views fill slots 0–11, so the array needs 15 slots, which is the count passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_left, 12);
        sViewsWithIds.put(R.id.guideline_right, 13);
        sViewsWithIds.put(R.id.snackbar_coordinator, 14);
    }
    // views
    @NonNull
    private final Group commentsGroup;
    // variables
    @Nullable
    private final View.OnClickListener mAvatarClickCallback;
    // listeners
    private OnClickListenerImpl mViewModelBlockAndroidViewViewOnClickListener;
    /**
     * Listener wrappers are created lazily in executeBindings and kept here. Later passes reuse
     * the same instance and point it at the new view model through setValue instead of allocating
     * another.
     */
    private OnClickListenerImpl1 mViewModelReportAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelMessageAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the inflated tree into a 15-slot array. The private constructor then casts
     * each slot to its view type.
     */
    public FragmentPublicUserHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentPublicUserHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the number of observable local slots, matching the ids 0–9 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 10
            , (MaterialButton) bindings[5]
            , (MaterialButton) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (Guideline) bindings[1]
            , (Guideline) bindings[12]
            , (Guideline) bindings[13]
            , (MaterialButton) bindings[10]
            , (CircularImageView) bindings[3]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[8]
            , (MaterialButton) bindings[9]
            , (MaterialButton) bindings[11]
            , (CoordinatorLayout) bindings[14]
            );
        // mapBindings finds bound views by their tags. Once each view is held in a field, its tag
        // is cleared.
        this.blockButton.setTag(null);
        this.messageButton.setTag(null);
        this.rootLayout.setTag(null);
        this.guidelineTop.setTag(null);
        // commentsGroup is only held by this class, so it is cast and cleared here rather than
        // passed to the base constructor.
        this.commentsGroup = (Group) bindings[2];
        this.commentsGroup.setTag(null);
        this.descriptionButton.setTag(null);
        this.avatarImage.setTag(null);
        this.badgeCountText.setTag(null);
        this.badgeText.setTag(null);
        this.nameText.setTag(null);
        this.subtitleButton.setTag(null);
        this.titleButton.setTag(null);
        setRootTag(root);
        // listeners
        mAvatarClickCallback = new OnClickListener(this, 1);
        // Marks the initial-pass bit and schedules the first executeBindings, so every view gets
        // its first values.
        invalidateAll();
    }

    /**
     * Assigns 0x800 rather than OR-ing it into the mask. Every mask tested in executeBindings
     * contains 0x800 (0xc01 through 0xe00, or 0x800 alone), so this single bit rewrites every
     * view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * Any nonzero bit means a rebind is still owed. The read is locked because the setters and
     * change handlers write the mask under the same lock.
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
     * Only variable id 45 is accepted. It is cast to PublicUserViewModel, so another type passed
     * under that id throws ClassCastException. Any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (45 == variableId) {
            setViewModel((PublicUserViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    /**
     * Sets bit 10 (0x400). Every mask tested in executeBindings except the 0x800-only block
     * contains that bit. A new view model, or null, therefore re-reads every LiveData,
     * re-registers all ten slots and rebuilds the listeners, while the guideline inset and avatar
     * listener are left alone.
     */
    @Override
    public void setViewModel(@Nullable PublicUserViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        // Tells observers of this binding that variable 45 changed, before the rebind runs.
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration. Each known slot sets its own
     * dirty bit. An unknown slot returns false, so the base class requests no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLevelS((LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelHeadlineButtonText((LiveData) object, fieldId);
            case 2 :
                return onChangeViewModelSubtitleButtonText((LiveData) object, fieldId);
            case 3 :
                return onChangeViewModelCommentsEnabled((LiveData) object, fieldId);
            case 4 :
                return onChangeViewModelDescriptionButtonText((LiveData) object, fieldId);
            case 5 :
                return onChangeViewModelIsVerified((LiveData) object, fieldId);
            case 6 :
                return onChangeViewModelNameButtonText((LiveData) object, fieldId);
            case 7 :
                return onChangeViewModelAvatarS((LiveData) object, fieldId);
            case 8 :
                return onChangeViewModelBadgeCountActualS((LiveData) object, fieldId);
            case 9 :
                return onChangeViewModelBadgeTextValueS((LiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler sets bit 1 << slot, here 0x1 for slot 0, only when fieldId is 0, which is the
     * id a LiveData change is reported with. Any other fieldId leaves the mask alone and returns
     * false.
     */
    private boolean onChangeViewModelLevelS(LiveData ViewModelLevelS, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeadlineButtonText(LiveData ViewModelHeadlineButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitleButtonText(LiveData ViewModelSubtitleButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCommentsEnabled(LiveData ViewModelCommentsEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescriptionButtonText(LiveData ViewModelDescriptionButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsVerified(LiveData ViewModelIsVerified, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNameButtonText(LiveData ViewModelNameButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAvatarS(LiveData ViewModelAvatarS, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBadgeCountActualS(LiveData ViewModelBadgeCountActualS, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBadgeTextValueS(LiveData ViewModelBadgeTextValueS, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * The mask is copied and zeroed under the lock before any reads. A change arriving mid-pass
     * sets a fresh bit and causes another pass instead of being erased. The same mask gates both a
     * value's read and its write to views, so a null or false default left unread is never pushed.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PublicUserViewModel viewModel = mViewModel;
        Level viewModelLevelSGetValue = null;
        String viewModelHeadlineButtonTextGetValue = null;
        String viewModelSubtitleButtonTextGetValue = null;
        boolean viewModelCommentsEnabledGetValue = false;
        String viewModelDescriptionButtonTextGetValue = null;
        Boolean viewModelIsVerifiedGetValue = null;
        String viewModelNameButtonTextGetValue = null;
        Uri viewModelAvatarSGetValue = null;
        Integer viewModelBadgeCountActualSGetValue = null;
        String viewModelBadgeTextValueSGetValue = null;
        OnClickListenerImpl viewModelBlockAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelReportAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 viewModelMessageAndroidViewViewOnClickListener = null;

        // 0xfff covers all twelve bits, so a zero mask skips every read below.
        if ((dirtyFlags & 0xfffL) != 0) {
            // 0xc01 is bit 0 (levelS), bit 10 (view model) and bit 11 (initial pass). levelS is
            // re-read when it changes, when the view model is replaced, or on the first pass.
            if ((dirtyFlags & 0xc01L) != 0) {
                LiveData viewModelLevelS = null;
                if (viewModel != null) {
                    // read viewModel.levelS
                    viewModelLevelS = viewModel.getLevelS();
                }
                // Moves slot 0's observer to the current LiveData, or drops it when that is null.
                // LiveData from a replaced view model then no longer triggers rebinds here.
                updateLiveDataRegistration(0, viewModelLevelS);
                if (viewModelLevelS != null) {
                    // read viewModel.levelS.getValue()
                    viewModelLevelSGetValue = (Level) viewModelLevelS.getValue();
                }
            }
            if ((dirtyFlags & 0xc02L) != 0) {
                LiveData viewModelHeadlineButtonText = null;
                if (viewModel != null) {
                    // read viewModel.headlineButtonText
                    viewModelHeadlineButtonText = viewModel.getHeadlineButtonText();
                }
                updateLiveDataRegistration(1, viewModelHeadlineButtonText);
                if (viewModelHeadlineButtonText != null) {
                    // read viewModel.headlineButtonText.getValue()
                    viewModelHeadlineButtonTextGetValue = (String) viewModelHeadlineButtonText.getValue();
                }
            }
            // Listeners depend only on the view model, so they are rebuilt for bits 10 and 11.
            // With a null view model they stay null, and the setOnClickListener calls below clear
            // the buttons' listeners.
            if ((dirtyFlags & 0xc00L) != 0 && viewModel != null) {
                // read viewModel::onBlockClicked
                viewModelBlockAndroidViewViewOnClickListener = (((mViewModelBlockAndroidViewViewOnClickListener == null) ? (mViewModelBlockAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelBlockAndroidViewViewOnClickListener).setValue(viewModel));
                // read viewModel::onReportClicked
                viewModelReportAndroidViewViewOnClickListener = (((mViewModelReportAndroidViewViewOnClickListener == null) ? (mViewModelReportAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelReportAndroidViewViewOnClickListener).setValue(viewModel));
                // read viewModel::onMessageClicked
                viewModelMessageAndroidViewViewOnClickListener = (((mViewModelMessageAndroidViewViewOnClickListener == null) ? (mViewModelMessageAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelMessageAndroidViewViewOnClickListener).setValue(viewModel));
            }
            if ((dirtyFlags & 0xc04L) != 0) {
                LiveData viewModelSubtitleButtonText = null;
                if (viewModel != null) {
                    // read viewModel.subtitleButtonText
                    viewModelSubtitleButtonText = viewModel.getSubtitleButtonText();
                }
                updateLiveDataRegistration(2, viewModelSubtitleButtonText);
                if (viewModelSubtitleButtonText != null) {
                    // read viewModel.subtitleButtonText.getValue()
                    viewModelSubtitleButtonTextGetValue = (String) viewModelSubtitleButtonText.getValue();
                }
            }
            if ((dirtyFlags & 0xc08L) != 0) {
                LiveData viewModelCommentsEnabled = null;
                if (viewModel != null) {
                    // read viewModel.commentsEnabled
                    viewModelCommentsEnabled = viewModel.getCommentsEnabled();
                }
                updateLiveDataRegistration(3, viewModelCommentsEnabled);
                // read ViewDataBinding.safeUnbox(viewModel.commentsEnabled.getValue())
                viewModelCommentsEnabledGetValue = ViewDataBinding.safeUnbox(viewModelCommentsEnabled != null ? (Boolean) viewModelCommentsEnabled.getValue() : null);
            }
            if ((dirtyFlags & 0xc10L) != 0) {
                LiveData viewModelDescriptionButtonText = null;
                if (viewModel != null) {
                    // read viewModel.descriptionButtonText
                    viewModelDescriptionButtonText = viewModel.getDescriptionButtonText();
                }
                updateLiveDataRegistration(4, viewModelDescriptionButtonText);
                if (viewModelDescriptionButtonText != null) {
                    // read viewModel.descriptionButtonText.getValue()
                    viewModelDescriptionButtonTextGetValue = (String) viewModelDescriptionButtonText.getValue();
                }
            }
            if ((dirtyFlags & 0xc20L) != 0) {
                LiveData viewModelIsVerified = null;
                if (viewModel != null) {
                    // read viewModel.isVerified
                    viewModelIsVerified = viewModel.getIsVerified();
                }
                updateLiveDataRegistration(5, viewModelIsVerified);
                if (viewModelIsVerified != null) {
                    // read viewModel.isVerified.getValue()
                    viewModelIsVerifiedGetValue = (Boolean) viewModelIsVerified.getValue();
                }
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                LiveData viewModelNameButtonText = null;
                if (viewModel != null) {
                    // read viewModel.nameButtonText
                    viewModelNameButtonText = viewModel.getNameButtonText();
                }
                updateLiveDataRegistration(6, viewModelNameButtonText);
                if (viewModelNameButtonText != null) {
                    // read viewModel.nameButtonText.getValue()
                    viewModelNameButtonTextGetValue = (String) viewModelNameButtonText.getValue();
                }
            }
            if ((dirtyFlags & 0xc80L) != 0) {
                LiveData viewModelAvatarS = null;
                if (viewModel != null) {
                    // read viewModel.avatarS
                    viewModelAvatarS = viewModel.getAvatarS();
                }
                updateLiveDataRegistration(7, viewModelAvatarS);
                if (viewModelAvatarS != null) {
                    // read viewModel.avatarS.getValue()
                    viewModelAvatarSGetValue = (Uri) viewModelAvatarS.getValue();
                }
            }
            // 0xd00 is bit 8 (badgeCountActualS) plus bits 10 and 11. It is the same pattern as
            // the 0xc.. masks, one hex digit higher.
            if ((dirtyFlags & 0xd00L) != 0) {
                LiveData viewModelBadgeCountActualS = null;
                if (viewModel != null) {
                    // read viewModel.badgeCountActualS
                    viewModelBadgeCountActualS = viewModel.getBadgeCountActualS();
                }
                updateLiveDataRegistration(8, viewModelBadgeCountActualS);
                if (viewModelBadgeCountActualS != null) {
                    // read viewModel.badgeCountActualS.getValue()
                    viewModelBadgeCountActualSGetValue = (Integer) viewModelBadgeCountActualS.getValue();
                }
            }
            if ((dirtyFlags & 0xe00L) != 0) {
                LiveData viewModelBadgeTextValueS = null;
                if (viewModel != null) {
                    // read viewModel.badgeTextValueS
                    viewModelBadgeTextValueS = viewModel.getBadgeTextValueS();
                }
                updateLiveDataRegistration(9, viewModelBadgeTextValueS);
                if (viewModelBadgeTextValueS != null) {
                    // read viewModel.badgeTextValueS.getValue()
                    viewModelBadgeTextValueSGetValue = (String) viewModelBadgeTextValueS.getValue();
                }
            }
        }

        // The description, subtitle and title buttons all receive the same report listener
        // instance.
        if ((dirtyFlags & 0xc00L) != 0) {
            this.blockButton.setOnClickListener(viewModelBlockAndroidViewViewOnClickListener);
            this.messageButton.setOnClickListener(viewModelMessageAndroidViewViewOnClickListener);
            this.descriptionButton.setOnClickListener(viewModelReportAndroidViewViewOnClickListener);
            this.subtitleButton.setOnClickListener(viewModelReportAndroidViewViewOnClickListener);
            this.titleButton.setOnClickListener(viewModelReportAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            InverseCheckableMaterialButtonKt.setCheckedIfChanged(this.messageButton, viewModelIsVerifiedGetValue);
        }
        // Runs only on the initial pass (bit 11), because neither call depends on the view model.
        // The avatar callback looks up mViewModel when it is clicked.
        if ((dirtyFlags & 0x800L) != 0) {
            ViewBindingAdaptersKt.bindGuidelineBeginInset(this.guidelineTop, Boolean.TRUE);
            this.avatarImage.setOnClickListener(mAvatarClickCallback);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            ViewBindingAdaptersKt.bindVisibleOrInvisible(this.commentsGroup, viewModelCommentsEnabledGetValue);
            // The description button's visibility combines a boolean resource read from its own
            // resources with the commentsEnabled value.
            ViewBindingAdaptersKt.bindVisibilityWithFlag(this.descriptionButton, this.descriptionButton.getResources().getBoolean(R.bool.app_setting_allow_comments), viewModelCommentsEnabledGetValue);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionButton, viewModelDescriptionButtonTextGetValue);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            ImageBindingKt.loadUriIntoView(this.avatarImage, viewModelAvatarSGetValue);
        }
        // levelS drives both the avatar's level state and the badge text colour, so both update
        // under the same mask.
        if ((dirtyFlags & 0xc01L) != 0) {
            LevelBindingsKt.setLevelState(this.avatarImage, viewModelLevelSGetValue);
            LevelBindingsKt.setLevelTextColor(this.badgeText, viewModelLevelSGetValue);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            ViewBindingAdaptersKt.bindTextResource(this.badgeCountText, viewModelBadgeCountActualSGetValue);
        }
        if ((dirtyFlags & 0xe00L) != 0) {
            TextViewBindingAdapter.setText(this.badgeText, viewModelBadgeTextValueSGetValue);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, viewModelNameButtonTextGetValue);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleButton, viewModelSubtitleButtonTextGetValue);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            TextViewBindingAdapter.setText(this.titleButton, viewModelHeadlineButtonTextGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        PublicUserViewModel viewModel = mViewModel;
        // sourceId is not checked, because only callback id 1 is registered. mViewModel is read
        // once into a local, so a click while no view model is set does nothing.
        if (viewModel != null) {
            viewModel.onAvatarClicked();
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private PublicUserViewModel value;
        /**
         * Returns null when given null. executeBindings only calls this with a non-null view
         * model, so a listener installed on a view always holds one.
         */
        public OnClickListenerImpl setValue(PublicUserViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // value is non-null here, since this instance is only installed after setValue
            // returned it for a non-null view model.
            this.value.onBlockClicked(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements View.OnClickListener{
        private PublicUserViewModel value;
        /**
         * Same null-returning contract as OnClickListenerImpl. In executeBindings this wrapper
         * goes to messageButton.
         */
        public OnClickListenerImpl2 setValue(PublicUserViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onMessageClicked(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private PublicUserViewModel value;
        /**
         * Same null-returning contract. This wrapper is shared by the description, subtitle and
         * title buttons.
         */
        public OnClickListenerImpl1 setValue(PublicUserViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onReportClicked(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
// flag mapping
//     flag 0 (0x1L): viewModel.levelS
//     flag 1 (0x2L): viewModel.headlineButtonText
//     flag 2 (0x4L): viewModel.subtitleButtonText
//     flag 3 (0x8L): viewModel.commentsEnabled
//     flag 4 (0x10L): viewModel.descriptionButtonText
//     flag 5 (0x20L): viewModel.isVerified
//     flag 6 (0x40L): viewModel.nameButtonText
//     flag 7 (0x80L): viewModel.avatarS
//     flag 8 (0x100L): viewModel.badgeCountActualS
//     flag 9 (0x200L): viewModel.badgeTextValueS
//     flag 10 (0x400L): viewModel
//     flag 11 (0x800L): null
