/*
 * Binds a CommentViewModel to a layout with avatar, badge, name, title and bio views plus several
 * buttons. Each of the model's thirteen LiveData values has its own observer slot (0 to 12) and
 * dirty bit (0x1 to 0x1000). Replacing the model sets 0x2000, and invalidateAll sets 0x4000.
 * Change callbacks and setModel only set bits and request a rebind. executeBindings snapshots and
 * clears the bits; for each source whose own bit or a shared bit is set, it re-registers the slot,
 * reads the value and pushes it to that source's views. Six click listeners, built once in the
 * constructor, forward clicks by id to _internalCallbackOnClick, which calls into the model.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ProfileHeaderBinding extends UserItemBinding implements app.callback.ClickHandler.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Each ClickHandler carries a fixed id from 1 to 6 and reports clicks to
     * _internalCallbackOnClick. That method reads mModel at click time, so these listeners never
     * need rebuilding when the model changes.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    /**
     * Bits 0x1 to 0x1000 follow slots 0 to 12 in onFieldChange; 0x2000 marks a new model and
     * 0x4000 a full invalidation. Every read block tests its own bit together with 0x6000, the two
     * shared bits.
     */
    public long mDirtyFlags = -1L;

    public ProfileHeaderBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve views are located by binding tag; views[0] is the root ConstraintLayout handed to
        // the parent.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public ProfileHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] views) {
        // Local field count 13 reserves observer slots 0 to 12 for the model's LiveData values.
        super(bindingComponent, root, 13
                , (com.google.android.material.button.MaterialButton) views[11]
                , (com.google.android.material.button.MaterialButton) views[10]
                , (com.ixrito.common.widget.EmojiTextView) views[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) views[0]
                , (com.google.android.material.ShapeableRatioImageView) views[5]
                , (com.ixrito.common.widget.CircularImageView) views[1]
                , (androidx.appcompat.widget.AppCompatTextView) views[2]
                , (com.google.android.material.button.MaterialButton) views[8]
                , (com.ixrito.common.widget.EmojiTextView) views[3]
                , (androidx.appcompat.widget.AppCompatImageView) views[6]
                , (com.google.android.material.button.MaterialButton) views[9]
                , (com.google.android.material.button.MaterialButton) views[7]
        );
        this.leftButton.setTag(null);
        this.rightButton.setTag(null);
        this.nameText.setTag(null);
        this.root.setTag(null);
        this.avatarImage.setTag(null);
        this.badgeView.setTag(null);
        this.titleText.setTag(null);
        this.actionButton.setTag(null);
        this.bioText.setTag(null);
        this.iconImage.setTag(null);
        this.menuButton.setTag(null);
        this.moreButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new app.callback.ClickHandler(this, 4);
        mCallback3 = new app.callback.ClickHandler(this, 3);
        mCallback5 = new app.callback.ClickHandler(this, 5);
        mCallback6 = new app.callback.ClickHandler(this, 6);
        mCallback1 = new app.callback.ClickHandler(this, 1);
        mCallback2 = new app.callback.ClickHandler(this, 2);
        // Queues the first full pass. Full passes are the only time the click listeners and the
        // loading drawable are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4000 is included in every mask that executeBindings tests, so a full
                // invalidation refreshes every view and reattaches the listeners.
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only variable id 49. Other ids return false and leave the model unchanged.
        if (49 == variableId) {
            setModel((app.ui.detail.CommentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable app.ui.detail.CommentViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x2000 belongs to every read mask, so a new model re-reads and re-registers all
            // thirteen LiveData values. It is not in the 0x4000 mask, so the listeners and the
            // loading drawable are left as they are.
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration. Each case casts the
        // object to the type held in that slot and sets that slot's bit.
        switch (localFieldId) {
            case 0 :
                return onModelText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onModelIsReporting((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onModelUpVotes((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onModelHasActiveState((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onModelIsActionsEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onModelDownVotes((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onModelUserLabel((androidx.lifecycle.LiveData<java.lang.CharSequence>) object, fieldId);
            case 7 :
                return onModelUserLevel((androidx.lifecycle.LiveData<com.ixrito.app.net.data.container.Level>) object, fieldId);
            case 8 :
                return onModelReportCount((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onModelIsStateOn((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onModelUsername((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onModelAvatarUrl((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 12 :
                return onModelIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onModelText(androidx.lifecycle.LiveData<java.lang.String> ModelText, int fieldId) {
        // Only fieldId 0, a change of the LiveData's whole value, counts, and returning true lets
        // the base class schedule a rebind. The twelve handlers below follow the same pattern with
        // their own bit, from 0x2 for slot 1 up to 0x1000 for slot 12.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onModelIsReporting(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelIsReporting, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onModelUpVotes(androidx.lifecycle.LiveData<java.lang.String> ModelUpVotes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onModelHasActiveState(androidx.lifecycle.LiveData<java.lang.Boolean> ModelHasActiveState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onModelIsActionsEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ModelIsActionsEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onModelDownVotes(androidx.lifecycle.LiveData<java.lang.String> ModelDownVotes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onModelUserLabel(androidx.lifecycle.LiveData<java.lang.CharSequence> ModelUserLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onModelUserLevel(androidx.lifecycle.LiveData<com.ixrito.app.net.data.container.Level> ModelUserLevel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onModelReportCount(androidx.lifecycle.LiveData<java.lang.String> ModelReportCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onModelIsStateOn(androidx.lifecycle.LiveData<java.lang.Boolean> ModelIsStateOn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onModelUsername(androidx.lifecycle.LiveData<java.lang.String> ModelUsername, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    public final boolean onModelAvatarUrl(androidx.lifecycle.LiveData<java.lang.String> ModelAvatarUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    public final boolean onModelIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a value that changes during this pass sets a
            // new bit for the next one rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null or false. With no model, a view refreshed through the shared
        // bits therefore receives null or false.
        androidx.lifecycle.LiveData<java.lang.String> modelText = null;
        java.lang.String modelTextGetValue = null;
        boolean modelTextLength0 = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> modelIsReporting = null;
        java.lang.Boolean modelIsReportingGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> modelUpVotes = null;
        java.lang.String modelUpVotesGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> modelHasActiveState = null;
        java.lang.Boolean modelHasActiveStateGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> modelIsActionsEnabled = null;
        java.lang.Boolean modelIsActionsEnabledGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> modelDownVotes = null;
        java.lang.String modelDownVotesGetValue = null;
        androidx.lifecycle.LiveData<java.lang.CharSequence> modelUserLabel = null;
        java.lang.CharSequence modelUserLabelGetValue = null;
        androidx.lifecycle.LiveData<com.ixrito.app.net.data.container.Level> modelUserLevel = null;
        com.ixrito.app.net.data.container.Level modelUserLevelGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> modelReportCount = null;
        java.lang.String modelReportCountGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> modelIsStateOn = null;
        java.lang.Boolean modelIsStateOnGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> modelUsername = null;
        java.lang.String modelUsernameGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> modelAvatarUrl = null;
        java.lang.String modelAvatarUrlGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> modelIsLoading = null;
        java.lang.Boolean modelIsLoadingGetValue = null;
        app.ui.detail.CommentViewModel model = this.mModel;

        // 0x6001 is the text bit plus the new-model and full-refresh bits. Example: if only
        // isReporting fires, flags are 0x2. Then 0x2 & 0x6001 = 0, so the text is skipped, while
        // 0x2 & 0x6002 = 0x2, so only iconImage is refreshed.
        if ((dirtyFlags & 0x6001L) != 0) {

                if (model != null) {
                    // read model.getText()
                    modelText = model.getText();
                }
            // Re-registering points slot 0 at the current model's text LiveData, so after setModel
            // the old model's text no longer marks this binding dirty. With no model, null is
            // passed.
            updateLiveDataRegistration(0, modelText);
                if (modelText != null) {
                    // read model.getText().getValue()
                    modelTextGetValue = modelText.getValue();
                }


            // modelTextLength0 stays false for a null or empty string: "" gives false and "hi"
            // gives true. This flag decides whether nameText is shown.
            if ((modelTextGetValue != null) ? (modelTextGetValue.length() > 0) : false) {
                    // read model.getText().getValue().length() > 0
                    modelTextLength0 = (modelTextGetValue.length() > 0);
            }
        }
        if ((dirtyFlags & 0x6002L) != 0) {

                if (model != null) {
                    // read model.isReporting()
                    modelIsReporting = model.isReporting();
                }
            updateLiveDataRegistration(1, modelIsReporting);
                if (modelIsReporting != null) {
                    // read model.isReporting().getValue()
                    modelIsReportingGetValue = modelIsReporting.getValue();
                }
        }
        if ((dirtyFlags & 0x6004L) != 0) {

                if (model != null) {
                    // read model.getUpVotes()
                    modelUpVotes = model.getUpVotes();
                }
            updateLiveDataRegistration(2, modelUpVotes);
                if (modelUpVotes != null) {
                    // read model.getUpVotes().getValue()
                    modelUpVotesGetValue = modelUpVotes.getValue();
                }
        }
        if ((dirtyFlags & 0x6008L) != 0) {

                if (model != null) {
                    // read model.getHasActiveState()
                    modelHasActiveState = model.getHasActiveState();
                }
            updateLiveDataRegistration(3, modelHasActiveState);
                if (modelHasActiveState != null) {
                    // read model.getHasActiveState().getValue()
                    modelHasActiveStateGetValue = modelHasActiveState.getValue();
                }
        }
        if ((dirtyFlags & 0x6010L) != 0) {

                if (model != null) {
                    // read model.isActionsEnabled()
                    modelIsActionsEnabled = model.isActionsEnabled();
                }
            updateLiveDataRegistration(4, modelIsActionsEnabled);
                if (modelIsActionsEnabled != null) {
                    // read model.isActionsEnabled().getValue()
                    modelIsActionsEnabledGetValue = modelIsActionsEnabled.getValue();
                }
        }
        if ((dirtyFlags & 0x6020L) != 0) {

                if (model != null) {
                    // read model.getDownVotes()
                    modelDownVotes = model.getDownVotes();
                }
            updateLiveDataRegistration(5, modelDownVotes);
                if (modelDownVotes != null) {
                    // read model.getDownVotes().getValue()
                    modelDownVotesGetValue = modelDownVotes.getValue();
                }
        }
        if ((dirtyFlags & 0x6040L) != 0) {

                if (model != null) {
                    // read model.getUserLabel()
                    modelUserLabel = model.getUserLabel();
                }
            updateLiveDataRegistration(6, modelUserLabel);
                if (modelUserLabel != null) {
                    // read model.getUserLabel().getValue()
                    modelUserLabelGetValue = modelUserLabel.getValue();
                }
        }
        if ((dirtyFlags & 0x6080L) != 0) {

                if (model != null) {
                    // read model.getUserLevel()
                    modelUserLevel = model.getUserLevel();
                }
            // Level is passed unchanged to the two level adapters that use it, and may be null
            // when there is no model or no value yet.
            updateLiveDataRegistration(7, modelUserLevel);
                if (modelUserLevel != null) {
                    // read model.getUserLevel().getValue()
                    modelUserLevelGetValue = modelUserLevel.getValue();
                }
        }
        if ((dirtyFlags & 0x6100L) != 0) {

                if (model != null) {
                    // read model.getReportCount()
                    modelReportCount = model.getReportCount();
                }
            updateLiveDataRegistration(8, modelReportCount);
                if (modelReportCount != null) {
                    // read model.getReportCount().getValue()
                    modelReportCountGetValue = modelReportCount.getValue();
                }
        }
        if ((dirtyFlags & 0x6200L) != 0) {

                if (model != null) {
                    // read model.isStateOn()
                    modelIsStateOn = model.isStateOn();
                }
            updateLiveDataRegistration(9, modelIsStateOn);
                if (modelIsStateOn != null) {
                    // read model.isStateOn().getValue()
                    modelIsStateOnGetValue = modelIsStateOn.getValue();
                }
        }
        if ((dirtyFlags & 0x6400L) != 0) {

                if (model != null) {
                    // read model.getUsername()
                    modelUsername = model.getUsername();
                }
            updateLiveDataRegistration(10, modelUsername);
                if (modelUsername != null) {
                    // read model.getUsername().getValue()
                    modelUsernameGetValue = modelUsername.getValue();
                }
        }
        if ((dirtyFlags & 0x6800L) != 0) {

                if (model != null) {
                    // read model.getAvatarUrl()
                    modelAvatarUrl = model.getAvatarUrl();
                }
            updateLiveDataRegistration(11, modelAvatarUrl);
                if (modelAvatarUrl != null) {
                    // read model.getAvatarUrl().getValue()
                    modelAvatarUrlGetValue = modelAvatarUrl.getValue();
                }
        }
        // 0x7000 = 0x4000 | 0x2000 | 0x1000: the isLoading bit plus the two shared bits, built
        // like every other block's mask.
        if ((dirtyFlags & 0x7000L) != 0) {

                if (model != null) {
                    // read model.isLoading()
                    modelIsLoading = model.isLoading();
                }
            updateLiveDataRegistration(12, modelIsLoading);
                if (modelIsLoading != null) {
                    // read model.isLoading().getValue()
                    modelIsLoadingGetValue = modelIsLoading.getValue();
                }
        }
        // Only invalidateAll sets 0x4000, so listeners and the animated drawable are applied on
        // the first pass and after an explicit invalidation, never on model or value changes. In a
        // full pass the drawable is set before playAnimation runs on the same view further down.
        if ((dirtyFlags & 0x4000L) != 0) {

            this.leftButton.setOnClickListener(mCallback6);
            this.rightButton.setOnClickListener(mCallback5);
            this.nameText.setOnClickListener(mCallback3);
            this.avatarImage.setOnClickListener(mCallback4);
            this.badgeView.setOnClickListener(mCallback1);
            this.titleText.setOnClickListener(mCallback2);
            app.binding.ImageViewBindingKt.setAnimatedDrawable(this.iconImage, com.ixrito.app.R.drawable.avd_type_loading);
        }
        if ((dirtyFlags & 0x6001L) != 0) {

            // Visibility is set from the non-empty check, and then the text itself is set.
            app.binding.ViewBindingAdapters2.setGoneUnless(this.nameText, modelTextLength0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, modelTextGetValue);
        }
        // These two adapters take the whole model rather than a LiveData value. They rerun only
        // when the model is replaced or everything is invalidated, not on value changes.
        if ((dirtyFlags & 0x6000L) != 0) {

            app.user.NameNormalizerKt.bindLinkifyListener(this.nameText, model);
            app.binding.ImageViewBindingKt.bindAspectRatioComments(this.avatarImage, model);
        }
        if ((dirtyFlags & 0x7000L) != 0) {

            // avatarImage is driven by three sources: visibility from isLoading here,
            // controlGifPlayback from isActionsEnabled below, and the aspect ratio from the model
            // above. Each is refreshed on its own bit.
            app.binding.ViewBindingAdapters2.setGoneUnless(this.avatarImage, modelIsLoadingGetValue);
        }
        if ((dirtyFlags & 0x6010L) != 0) {

            app.binding.ImageViewBindingKt.controlGifPlayback(this.avatarImage, modelIsActionsEnabledGetValue);
        }
        if ((dirtyFlags & 0x6800L) != 0) {

            // badgeView takes its image from the avatar URL here and its padding from the user
            // level in the next block. The two refresh independently, on 0x800 and 0x80.
            app.binding.ImageBindingAdapters.loadAvatarImage(this.badgeView, modelAvatarUrlGetValue);
        }
        if ((dirtyFlags & 0x6080L) != 0) {

            app.binding.LevelBindingAdapters.setLevelImagePadding(this.badgeView, modelUserLevelGetValue);
            // titleText is written by both setLevelText and the username setText. On a full pass
            // the username block runs after this one, while a level-only change (0x80 & 0x6400 =
            // 0) skips the username block.
            app.binding.LevelBindingAdapters.setLevelText(this.titleText, modelUserLevelGetValue);
        }
        if ((dirtyFlags & 0x6400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, modelUsernameGetValue);
        }
        if ((dirtyFlags & 0x6100L) != 0) {

            // Vote and report counts arrive as strings and go through setDelayedText. menuButton
            // and moreButton also take an alpha from a Boolean state each.
            app.binding.ViewBindingAdapters2.setDelayedText(this.actionButton, modelReportCountGetValue);
        }
        if ((dirtyFlags & 0x6040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bioText, modelUserLabelGetValue);
        }
        if ((dirtyFlags & 0x6002L) != 0) {

            // Both the visibility and the animation of iconImage follow isReporting. The Boolean
            // may be null when there is no model or no value yet.
            app.binding.ViewBindingAdapters2.setGoneUnless(this.iconImage, modelIsReportingGetValue);
            app.binding.ImageViewBindingKt.playAnimation(this.iconImage, modelIsReportingGetValue);
        }
        if ((dirtyFlags & 0x6008L) != 0) {

            app.binding.MaterialButtonBindingAdapters.setButtonAlpha(this.menuButton, modelHasActiveStateGetValue);
        }
        if ((dirtyFlags & 0x6020L) != 0) {

            app.binding.ViewBindingAdapters2.setDelayedText(this.menuButton, modelDownVotesGetValue);
        }
        if ((dirtyFlags & 0x6200L) != 0) {

            app.binding.MaterialButtonBindingAdapters.setButtonAlpha(this.moreButton, modelIsStateOnGetValue);
        }
        if ((dirtyFlags & 0x6004L) != 0) {

            app.binding.ViewBindingAdapters2.setDelayedText(this.moreButton, modelUpVotesGetValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // model != null
        boolean modelJavaLangObjectNull = false;
        // The model is read at click time, so clicks act on whichever model is current. Clicks
        // made while no model is set do nothing.
        app.ui.detail.CommentViewModel model = this.mModel;

        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {
            // Ids match the ClickHandler ids from the constructor. 1 (badgeView) shows the
            // profile. 2 to 4 (titleText, nameText, avatarImage) call mention with the clicked
            // view. 5 (rightButton) deletes and 6 (leftButton) accepts.
            switch(sourceId) {
                case 1: {
                    model.showUserProfile();
                    break;
                }
                case 2: {
                    model.mention(callbackArg_0);
                    break;
                }
                case 3: {
                    model.mention(callbackArg_0);
                    break;
                }
                case 4: {
                    model.mention(callbackArg_0);
                    break;
                }
                case 5: {
                    model.deleteComment();
                    break;
                }
                case 6: {
                    model.acceptComment();
                    break;
                }
            }
        }
    }
}
