/*
 * Binds a public user profile screen to a single view model. Eleven LiveData values feed text,
 * images, visibility and a checked state, and four reusable listener objects forward button clicks
 * to view model methods. Setting the view model, or any LiveData emission, ORs a bit into
 * dirtyFlags and requests a rebind; executeBindings takes and clears the flags, re-reads and
 * re-observes only the affected LiveData, then applies each value to its views. Each per-value
 * mask is that value's own bit plus 0x1800 (the view model and full-rebind bits), so replacing the
 * view model refreshes everything. A separate click handler on the avatar image opens the view
 * model's profile image dialog.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixrito.app.R;

public class PublicUserBinding extends PublicUserProfileBinding implements app.callback.ClickHandler.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Views with no binding expression are found by id instead of by tag. The values are their
        // slots in the bindings array, 13 to 15, placed after the tagged views at 0 to 12.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline_left, 13);
        sViewsWithIds.put(R.id.guideline_right, 14);
        sViewsWithIds.put(R.id.snackbar_coordinator, 15);
    }

    @NonNull
    public final androidx.constraintlayout.widget.Group group;
    @Nullable
    public final android.view.View.OnClickListener onClickListener;
    // listeners
    public MenuListener menuListener;
    public TrustedInfoListener trustedInfoListener;
    public InfoListener infoListener;
    public ToggleListener toggleListener;
    // one bit per observed LiveData (0x1..0x400), the view model (0x800) and a full rebind (0x1000)
    public long dirtyFlags = -1;

    public PublicUserBinding(@Nullable androidx.databinding.DataBindingComponent root, @NonNull View view) {
        // The array has 16 slots, matching the highest index, 15, in sViewsWithIds.
        this(root, view, mapBindings(root, view, 16, sIncludes, sViewsWithIds));
    }

    public PublicUserBinding(androidx.databinding.DataBindingComponent root, View view, Object[] bindings) {
        // Eleven local fields are reserved, one for each LiveData slot 0..10. The guidelines and
        // coordinator at slots 13..15 are passed up but get no setTag call, since they were found
        // by id.
        super(root, view, 11, (com.google.android.material.button.MaterialButton) bindings[6], (com.google.android.material.button.MaterialButton) bindings[5], (com.google.android.material.button.MaterialButton) bindings[4], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (androidx.constraintlayout.widget.Guideline) bindings[1], (androidx.constraintlayout.widget.Guideline) bindings[13], (androidx.constraintlayout.widget.Guideline) bindings[14], (com.google.android.material.button.MaterialButton) bindings[11], (com.ixrito.common.widget.CircularImageView) bindings[3], (androidx.appcompat.widget.AppCompatTextView) bindings[7], (androidx.appcompat.widget.AppCompatTextView) bindings[8], (androidx.appcompat.widget.AppCompatTextView) bindings[9], (com.google.android.material.button.MaterialButton) bindings[10], (com.google.android.material.button.MaterialButton) bindings[12], (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[15]);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.actionButton.setTag(null);
        this.rootLayout.setTag(null);
        this.guidelineStart.setTag(null);
        // group is the only view this class stores itself, read from slot 2.
        this.group = (androidx.constraintlayout.widget.Group) bindings[2];
        this.group.setTag(null);
        this.cancelButton.setTag(null);
        this.circularImageView.setTag(null);
        this.nameText.setTag(null);
        this.titleText.setTag(null);
        this.bioText.setTag(null);
        this.toggleButton.setTag(null);
        this.writeButton.setTag(null);
        setRootTag(view);
        // listeners
        onClickListener = new app.callback.ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1000 appears in every mask, so a full rebind touches every view, including the
            // one-time guideline inset and the avatar click listener.
            dirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (50 == variableId) {
            setViewModel((com.ixrito.app.ui.feature.publicuser.PublicUserViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x800 is in every per-value mask and in the listener mask. A new view model therefore
     * re-reads all eleven LiveData, re-registers their observers and re-points the four listeners,
     * and passing null clears them all.
     */
    @Override
    public void setViewModel(@Nullable com.ixrito.app.ui.feature.publicuser.PublicUserViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelLevel((androidx.lifecycle.LiveData<com.ixrito.app.net.data.container.Level>) object, fieldId);
            case 1:
                return onChangeViewModelUpvotesText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2:
                return onChangeViewModelHasUserData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3:
                return onChangeViewModelIsBookmarked((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4:
                return onChangeViewModelLevelResId((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 5:
                return onChangeViewModelName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6:
                return onChangeViewModelIsVerified((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7:
                return onChangeViewModelUploadsText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 8:
                return onChangeViewModelCommentsText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 9:
                return onChangeViewModelBio((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 10:
                return onChangeViewModelAvatarUri((androidx.lifecycle.LiveData<android.net.Uri>) object, fieldId);
        }
        return false;
    }

    /**
     * Each handler below reacts only to fieldId 0, the id a LiveData change reports, and sets one
     * bit, doubling per slot from 0x1 for slot 0 up to 0x400 for slot 10.
     */
    public final boolean onChangeViewModelLevel(androidx.lifecycle.LiveData<com.ixrito.app.net.data.container.Level> ViewModelLevel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelUpvotesText(androidx.lifecycle.LiveData<java.lang.String> ViewModelUpvotesText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelHasUserData(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelHasUserData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelIsBookmarked(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsBookmarked, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 drives only nameText's empty-text adapter.
     */
    public final boolean onChangeViewModelLevelResId(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelLevelResId, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelName(androidx.lifecycle.LiveData<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40 controls whether actionButton is shown.
     */
    public final boolean onChangeViewModelIsVerified(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsVerified, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelUploadsText(androidx.lifecycle.LiveData<java.lang.String> ViewModelUploadsText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelCommentsText(androidx.lifecycle.LiveData<java.lang.String> ViewModelCommentsText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelBio(androidx.lifecycle.LiveData<java.lang.String> ViewModelBio, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x400 is the highest LiveData bit; 0x800 and 0x1000 belong to the view model and to a full
     * rebind.
     */
    public final boolean onChangeViewModelAvatarUri(androidx.lifecycle.LiveData<android.net.Uri> ViewModelAvatarUri, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Example: when the comments text emits, dirtyFlags becomes 0x100. Only the 0x1900 block runs:
     * it re-registers slot 8, reads the string, and sets only cancelButton's text. After
     * setViewModel, dirtyFlags is 0x800, and every block runs except the one guarded by 0x1000
     * alone.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock means a change during binding sets new bits and
        // schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.ixrito.app.ui.feature.publicuser.PublicUserViewModel viewModel = this.mViewModel;
        java.lang.Boolean viewModelHasUserDataGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelHasUserData = false;
        androidx.lifecycle.LiveData<com.ixrito.app.net.data.container.Level> viewModelLevel = null;
        com.ixrito.app.net.data.container.Level viewModelLevelGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelUpvotesText = null;
        java.lang.String viewModelUpvotesTextGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHasUserData = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsBookmarked = null;
        java.lang.Boolean viewModelIsBookmarkedGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelLevelResId = null;
        java.lang.Integer viewModelLevelResIdGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelName = null;
        java.lang.String viewModelNameGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsVerified = null;
        java.lang.Boolean viewModelIsVerifiedGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelUploadsText = null;
        java.lang.String viewModelUploadsTextGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelCommentsText = null;
        java.lang.String viewModelCommentsTextGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelBio = null;
        java.lang.String viewModelBioGetValue = null;
        androidx.lifecycle.LiveData<android.net.Uri> viewModelAvatarUri = null;
        android.net.Uri viewModelAvatarUriGetValue = null;
        ToggleListener viewModelToggleListenerBind = null;
        MenuListener viewModelMenuListenerBind = null;
        TrustedInfoListener viewModelTrustedInfoListenerBind = null;
        InfoListener viewModelInfoListenerBind = null;

        // 0x1fff covers all thirteen bits, so this guard skips work only when nothing is dirty.
        if ((dirtyFlags & 0x1fffL) != 0) {
            if ((dirtyFlags & 0x1801L) != 0) {
                if (viewModel != null) {
                    // read viewModel.level
                    viewModelLevel = viewModel.getLevel();
                }
                // Called even with null, so slot 0 stops observing the previous view model's
                // LiveData.
                updateLiveDataRegistration(0, viewModelLevel);

                if (viewModelLevel != null) {
                    // read viewModel.level.getValue()
                    viewModelLevelGetValue = viewModelLevel.getValue();
                }
            }
            if ((dirtyFlags & 0x1802L) != 0) {
                if (viewModel != null) {
                    // read viewModel.upvotesText
                    viewModelUpvotesText = viewModel.getUpvotesText();
                }
                updateLiveDataRegistration(1, viewModelUpvotesText);

                if (viewModelUpvotesText != null) {
                    // read viewModel.upvotesText.getValue()
                    viewModelUpvotesTextGetValue = viewModelUpvotesText.getValue();
                }
            }
            // safeUnbox turns a null value into false, so missing data hides the group and is
            // passed as false to the comment-button adapter.
            if ((dirtyFlags & 0x1804L) != 0) {
                if (viewModel != null) {
                    // read viewModel.hasUserData
                    viewModelHasUserData = viewModel.getHasUserData();
                }
                updateLiveDataRegistration(2, viewModelHasUserData);

                if (viewModelHasUserData != null) {
                    // read viewModel.hasUserData.getValue()
                    viewModelHasUserDataGetValue = viewModelHasUserData.getValue();
                }
                // read safeUnbox(viewModel.hasUserData.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelHasUserData = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasUserDataGetValue);
            }
            if ((dirtyFlags & 0x1808L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isBookmarked
                    viewModelIsBookmarked = viewModel.isBookmarked();
                }
                updateLiveDataRegistration(3, viewModelIsBookmarked);

                if (viewModelIsBookmarked != null) {
                    // read viewModel.isBookmarked.getValue()
                    viewModelIsBookmarkedGetValue = viewModelIsBookmarked.getValue();
                }
            }
            if ((dirtyFlags & 0x1810L) != 0) {
                if (viewModel != null) {
                    // read viewModel.levelResId
                    viewModelLevelResId = viewModel.getLevelResId();
                }
                updateLiveDataRegistration(4, viewModelLevelResId);

                if (viewModelLevelResId != null) {
                    // read viewModel.levelResId.getValue()
                    viewModelLevelResIdGetValue = viewModelLevelResId.getValue();
                }
            }
            if ((dirtyFlags & 0x1820L) != 0) {
                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.getUserName();
                }
                updateLiveDataRegistration(5, viewModelName);

                if (viewModelName != null) {
                    // read viewModel.name.getValue()
                    viewModelNameGetValue = viewModelName.getValue();
                }
            }
            if ((dirtyFlags & 0x1840L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isVerified
                    viewModelIsVerified = viewModel.isTrusted();
                }
                updateLiveDataRegistration(6, viewModelIsVerified);

                if (viewModelIsVerified != null) {
                    // read viewModel.isVerified.getValue()
                    viewModelIsVerifiedGetValue = viewModelIsVerified.getValue();
                }
            }
            // Listener objects are created lazily and reused, and each rebind only swaps the view
            // model they call. setValue returns null for a null view model, so the buttons then
            // get no click listener rather than one without a view model.
            if ((dirtyFlags & 0x1800L) != 0) {
                if (viewModel != null) {
                    // read viewModel::showMenu
                    if (this.menuListener == null) {
                        this.menuListener = new MenuListener();
                    }
                    viewModelMenuListenerBind = this.menuListener.setValue(viewModel);
                    // read viewModel::trustedInfo
                    if (this.trustedInfoListener == null) {
                        this.trustedInfoListener = new TrustedInfoListener();
                    }
                    viewModelTrustedInfoListenerBind = this.trustedInfoListener.setValue(viewModel);
                    // read viewModel::showInfo
                    if (this.infoListener == null) {
                        this.infoListener = new InfoListener();
                    }
                    viewModelInfoListenerBind = this.infoListener.setValue(viewModel);
                    // read viewModel::toggle
                    if (this.toggleListener == null) {
                        this.toggleListener = new ToggleListener();
                    }
                    viewModelToggleListenerBind = this.toggleListener.setValue(viewModel);
                }
            }
            if ((dirtyFlags & 0x1880L) != 0) {
                if (viewModel != null) {
                    // read viewModel.uploadsText
                    viewModelUploadsText = viewModel.getUploadsText();
                }
                updateLiveDataRegistration(7, viewModelUploadsText);

                if (viewModelUploadsText != null) {
                    // read viewModel.uploadsText.getValue()
                    viewModelUploadsTextGetValue = viewModelUploadsText.getValue();
                }
            }
            if ((dirtyFlags & 0x1900L) != 0) {
                if (viewModel != null) {
                    // read viewModel.commentsText
                    viewModelCommentsText = viewModel.getCommentsText();
                }
                updateLiveDataRegistration(8, viewModelCommentsText);

                if (viewModelCommentsText != null) {
                    // read viewModel.commentsText.getValue()
                    viewModelCommentsTextGetValue = viewModelCommentsText.getValue();
                }
            }
            if ((dirtyFlags & 0x1a00L) != 0) {
                if (viewModel != null) {
                    // read viewModel.bio
                    viewModelBio = viewModel.getBio();
                }
                updateLiveDataRegistration(9, viewModelBio);

                if (viewModelBio != null) {
                    // read viewModel.bio.getValue()
                    viewModelBioGetValue = viewModelBio.getValue();
                }
            }
            // Mask 0x1c00 is the avatar bit 0x400 plus the view model and full-rebind bits.
            if ((dirtyFlags & 0x1c00L) != 0) {
                if (viewModel != null) {
                    // read viewModel.avatarUri
                    viewModelAvatarUri = viewModel.getImageUri();
                }
                updateLiveDataRegistration(10, viewModelAvatarUri);

                if (viewModelAvatarUri != null) {
                    // read viewModel.avatarUri.getValue()
                    viewModelAvatarUriGetValue = viewModelAvatarUri.getValue();
                }
            }
        }
        // Three buttons share the same InfoListener instance, so all three call showInfo on the
        // current view model.
        if ((dirtyFlags & 0x1800L) != 0) {
            this.primaryButton.setOnClickListener(viewModelMenuListenerBind);
            this.secondaryButton.setOnClickListener(viewModelToggleListenerBind);
            this.actionButton.setOnClickListener(viewModelTrustedInfoListenerBind);
            this.cancelButton.setOnClickListener(viewModelInfoListenerBind);
            this.toggleButton.setOnClickListener(viewModelInfoListenerBind);
            this.writeButton.setOnClickListener(viewModelInfoListenerBind);
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            // A null bookmark value is passed to the adapter unchanged.
            app.binding.MaterialButtonBindingAdapters.setStateChecked(this.secondaryButton, viewModelIsBookmarkedGetValue);
        }
        if ((dirtyFlags & 0x1840L) != 0) {
            app.binding.ViewBindingAdapters2.setGoneUnless(this.actionButton, viewModelIsVerifiedGetValue);
        }
        // Runs only on a full rebind (0x1000), not on setViewModel, since the guideline inset and
        // the avatar click handler do not depend on the view model.
        if ((dirtyFlags & 0x1000L) != 0) {
            app.binding.ViewBindingAdapters2.setGuidelineInsetTop(this.guidelineStart, java.lang.Boolean.TRUE);
            this.circularImageView.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            app.binding.ViewBindingAdapters2.setInvisibleUnless(this.group, androidxDatabindingViewDataBindingSafeUnboxViewModelHasUserData);
            // The boolean resource is read from the button's resources on each update and combined
            // with the unboxed hasUserData flag.
            app.binding.ViewBindingAdapters2.setCommentButtonVisible(this.cancelButton, this.cancelButton.getResources().getBoolean(R.bool.app_setting_allow_comments), androidxDatabindingViewDataBindingSafeUnboxViewModelHasUserData);
        }
        if ((dirtyFlags & 0x1900L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cancelButton, viewModelCommentsTextGetValue);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {
            app.binding.ImageBindingAdapters.loadImage(this.circularImageView, viewModelAvatarUriGetValue);
        }
        // The level feeds two views: the avatar's level image and titleText's level text.
        if ((dirtyFlags & 0x1801L) != 0) {
            app.binding.LevelBindingAdapters.setLevelImage(this.circularImageView, viewModelLevelGetValue);
            app.binding.LevelBindingAdapters.setLevelText(this.titleText, viewModelLevelGetValue);
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            app.binding.ViewBindingAdapters2.setEmptyText(this.nameText, viewModelLevelResIdGetValue);
        }
        // titleText is also set from the name here; when level and name both change in one pass,
        // the name wins because this block runs after the level block.
        if ((dirtyFlags & 0x1820L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelNameGetValue);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bioText, viewModelBioGetValue);
        }
        if ((dirtyFlags & 0x1880L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toggleButton, viewModelUploadsTextGetValue);
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.writeButton, viewModelUpvotesTextGetValue);
        }
    }

    // Listener Stub Implementations
    public static class MenuListener implements android.view.View.OnClickListener{
        /**
         * Holds the view model the click calls into; setValue replaces it on each rebind that
         * touches the view model.
         */
        public com.ixrito.app.ui.feature.publicuser.PublicUserViewModel value;
        public MenuListener setValue(com.ixrito.app.ui.feature.publicuser.PublicUserViewModel value) {
            this.value = value;
            // Returning null for a null view model lets executeBindings pass the result straight
            // to setOnClickListener, clearing the listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.showMenu(arg0);
        }
    }
    /**
     * Attached to actionButton, whose visibility follows the isTrusted LiveData.
     */
    public static class TrustedInfoListener implements android.view.View.OnClickListener{
        public com.ixrito.app.ui.feature.publicuser.PublicUserViewModel value;
        public TrustedInfoListener setValue(com.ixrito.app.ui.feature.publicuser.PublicUserViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.trustedInfo(arg0);
        }
    }
    /**
     * Shared by cancelButton, toggleButton and writeButton.
     */
    public static class InfoListener implements android.view.View.OnClickListener{
        public com.ixrito.app.ui.feature.publicuser.PublicUserViewModel value;
        public InfoListener setValue(com.ixrito.app.ui.feature.publicuser.PublicUserViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.showInfo(arg0);
        }
    }
    /**
     * Attached to secondaryButton, whose checked state follows the isBookmarked LiveData.
     */
    public static class ToggleListener implements android.view.View.OnClickListener{
        public com.ixrito.app.ui.feature.publicuser.PublicUserViewModel value;
        public ToggleListener setValue(com.ixrito.app.ui.feature.publicuser.PublicUserViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toggle(arg0);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.ixrito.app.ui.feature.publicuser.PublicUserViewModel viewModel = this.mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        // The avatar click does nothing until a view model has been set.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.showProfileImageDialog();
        }
    }
}
