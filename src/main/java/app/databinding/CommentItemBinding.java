/*
 * Binds one comment row's views to a CommentViewModel held in mUser and redraws only what changed.
 * Ten LiveData getters of the model are observed in numbered slots. A change in slot n sets bit
 * 1<<n of dirtyFlags, setUser sets 0x400 and invalidateAll sets 0x800. After requestRebind,
 * executeBindings takes and clears the bits, re-reads and re-registers each LiveData whose mask
 * matches, and pushes the values into views through binding adapters. Clicks come back either
 * through three cached listener classes that call the model directly, or through ClickHandler ids
 * routed to _internalCallbackOnClick.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The eleven view fields and mUser come from ProfileDetailBinding. The class implements
 * ClickCallback so the three ClickHandler listeners made in the constructor can call back into
 * _internalCallbackOnClick.
 */
public class CommentItemBinding extends ProfileDetailBinding implements app.callback.ClickHandler.ClickCallback {

    /**
     * Both tables are null, so mapBindings fills the eleven slots from the layout's binding tags
     * alone, with no included layouts and no views looked up by id.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;

    // variables
    @Nullable
    public final android.view.View.OnClickListener mentionListener;
    /**
     * These three ClickHandler listeners hold this binding, not the user. The current mUser is
     * read at click time, so they never need replacing when setUser swaps the model.
     */
    @Nullable
    public final android.view.View.OnClickListener actionListener;
    @Nullable
    public final android.view.View.OnClickListener mentionSecondaryListener;

    // listeners
    public CommentItemBinding.AnswerClickListener answerListener;
    /**
     * These listener stubs are created lazily in executeBindings and then reused on every later
     * pass. setValue puts in the current user, so a rebind allocates nothing new.
     */
    public CommentItemBinding.CommentMenuClickListener commentMenuListener;
    public CommentItemBinding.ToggleClickListener toggleListener;

    // Dirty flag
    public long dirtyFlags = -1;
    /**
     * Called when an observed LiveData emits. id is the slot given to updateLiveDataRegistration
     * and picks the handler; returning true marks the binding dirty so a rebind follows. Unknown
     * ids return false and are ignored.
     */
    @Override
    public boolean onFieldChange(int id, Object target, int localFieldId) {
        switch (id) {
            case 0 :
                return onChangeTitle((androidx.lifecycle.LiveData<String>) target, localFieldId);
            case 1 :
                return onChangeEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) target, localFieldId);
            case 2 :
                return onChangeVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) target, localFieldId);
            case 3 :
                return onChangeSubtitle((androidx.lifecycle.LiveData<String>) target, localFieldId);
            case 4 :
                return onChangeLabel((androidx.lifecycle.LiveData<String>) target, localFieldId);
            case 5 :
                return onChangeChecked((androidx.lifecycle.LiveData<java.lang.Boolean>) target, localFieldId);
            case 6 :
                return onChangeCaption((androidx.lifecycle.LiveData<java.lang.CharSequence>) target, localFieldId);
            case 7 :
                return onChangeImageUrl((androidx.lifecycle.LiveData<String>) target, localFieldId);
            case 8 :
                return onChangeSelected((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) target, localFieldId);
            case 9 :
                return onChangeLevel((androidx.lifecycle.LiveData<com.ixrito.app.net.data.container.Level>) target, localFieldId);
        }
        return false;
    }
    /**
     * Each handler sets one bit for its slot: slot 0 gives 0x1, slot 5 gives 0x20, slot 9 gives
     * 0x200. It takes the same lock as executeBindings, so a bit set during a pass survives for
     * the next one. Any localFieldId other than 0 returns false and leaves the flags alone.
     */
    public final boolean onChangeTitle(androidx.lifecycle.LiveData<String> nameText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> messageButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVisible(androidx.lifecycle.LiveData<java.lang.Boolean> nameVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSubtitle(androidx.lifecycle.LiveData<String> upVotes, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLabel(androidx.lifecycle.LiveData<String> statusText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 is registered to isActionsEnabled in executeBindings, so bit 0x20 drives
     * controlGifPlayback on avatarImage.
     */
    public final boolean onChangeChecked(androidx.lifecycle.LiveData<java.lang.Boolean> isStateOn, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 holds getUserLabel, a CharSequence. Its bit 0x40 refreshes statusText.
     */
    public final boolean onChangeCaption(androidx.lifecycle.LiveData<java.lang.CharSequence> isActionsEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeImageUrl(androidx.lifecycle.LiveData<String> imageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 carries isLoading. Its bit 0x100 combined with the user and initial bits forms the
     * mask 0xd00.
     */
    public final boolean onChangeSelected(androidx.lifecycle.MutableLiveData<java.lang.Boolean> isLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 carries the user level. Bit 0x200 updates badgeImage's padding and nameText's level
     * text.
     */
    public final boolean onChangeLevel(androidx.lifecycle.LiveData<com.ixrito.app.net.data.container.Level> userLevel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * mapBindings walks root and returns an array of 11 views indexed as in the layout. The second
     * constructor casts them into the superclass fields.
     */
    public CommentItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * The 10 passed to super is the number of LiveData slots (0 to 9) this binding observes. Each
     * bindings[i] must hold the view type cast here, or construction throws ClassCastException.
     */
    public CommentItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 10
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (com.ixrito.common.widget.EmojiTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.ShapeableRatioImageView) bindings[6]
            , (com.ixrito.common.widget.CircularImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.ixrito.common.widget.EmojiTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            );
        // Clearing the tags removes the binding markers that let mapBindings locate these views.
        this.followButton.setTag(null);
        this.messageButton.setTag(null);
        this.editButton.setTag(null);
        this.bioText.setTag(null);
        this.rootLayout.setTag(null);
        this.avatarImage.setTag(null);
        this.badgeImage.setTag(null);
        this.nameText.setTag(null);
        this.statusText.setTag(null);
        this.moreImage.setTag(null);
        this.blockButton.setTag(null);
        // Tags root with this binding so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mentionListener = new app.callback.ClickHandler(this, 2);
        actionListener = new app.callback.ClickHandler(this, 1);
        mentionSecondaryListener = new app.callback.ClickHandler(this, 3);
        // Invalidate and request a rebind if you want to recalculate the layout
        invalidateAll();
    }

    /**
     * Assigns 0x800 rather than ORing it in. That bit is part of every mask in executeBindings, so
     * the next pass redoes every read and view update, including the one-time listener setup.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit waits for executeBindings. The flags are read under the same lock
     * that every writer uses.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 49 is the id of the user variable. Any other id returns false and changes nothing, which
     * tells the caller this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (49 == variableId) {
            setUser((app.ui.detail.CommentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x400 appears in every mask except the 0x800-only one. A new model therefore makes the
     * next pass re-read all ten LiveData and rebind the listener stubs. notifyPropertyChanged(49)
     * tells observers of this binding.
     */
    @Override
    public void setUser(@Nullable app.ui.detail.CommentViewModel User) {
        this.mUser = User;
        synchronized(this) {
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Copy and clear under the lock. A LiveData change that arrives mid-pass then sets a fresh
        // bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once into a local so a concurrent setUser cannot swap the model halfway through. A
        // null user leaves every value null or false, which clears the views.
        app.ui.detail.CommentViewModel user = this.mUser;
        boolean nameTextNotEmpty = false;
        java.lang.String nameTextValue = null;
        java.lang.Boolean isReportingValue = null;
        java.lang.Boolean isStateOnValue = null;
        java.lang.String upVotesValue = null;
        java.lang.String usernameValue = null;
        CommentItemBinding.ToggleClickListener userToggle = null;
        CommentItemBinding.CommentMenuClickListener userShowCommentMenu = null;
        CommentItemBinding.AnswerClickListener userAnswer = null;
        java.lang.Boolean isActionsEnabledValue = null;
        java.lang.CharSequence userLabelValue = null;
        java.lang.String avatarUrlValue = null;
        java.lang.Boolean isLoadingValue = null;
        com.ixrito.app.net.data.container.Level userLevelValue = null;
        // 0xfff covers all twelve flag bits. Each section below tests its own slot bit plus 0xc00.
        // A new user or a full invalidate re-reads every slot, while a single emission re-reads
        // only its own.
        if ((dirtyFlags & 0xfffL) != 0) {
            // Example: slot 0 emits, so flags become 0x1. 0x1 & 0xc01 is nonzero but 0x1 & 0xc08
            // is zero, so only the text is re-read and only bioText is updated.
            if ((dirtyFlags & 0xc01L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.String> userText = null;
                    if (user != null) {
                        userText = user.getText();
                    }
                    // Registering the current LiveData, or null, moves the slot-0 observer off any
                    // previous model's LiveData. A replaced model then no longer marks this
                    // binding dirty.
                    updateLiveDataRegistration(0, userText);
                    if (userText != null) {
                        nameTextValue = userText.getValue();
                    }

                    // text is shown only when it is not empty
                    if (((nameTextValue != null) ? nameTextValue.length() : 0) > 0) {
                        // A null value counts as length 0, so both null and "" leave the flag
                        // false. "ok" has length 2, which is greater than 0, so it sets the flag.
                        nameTextNotEmpty = true;
                    }
            }
            if ((dirtyFlags & 0xc02L) != 0) {
                    androidx.lifecycle.LiveData userIsReporting = null;
                    if (user != null) {
                        userIsReporting = user.isReporting();
                    }
                    // isReporting is declared as a raw LiveData, hence the cast to Boolean below.
                    // Its value controls whether moreImage is shown.
                    updateLiveDataRegistration(1, userIsReporting);
                    if (userIsReporting != null) {
                        isReportingValue = (java.lang.Boolean) userIsReporting.getValue();
                    }
            }
            if ((dirtyFlags & 0xc04L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.Boolean> userIsStateOn = null;
                    if (user != null) {
                        userIsStateOn = user.isStateOn();
                    }
                    updateLiveDataRegistration(2, userIsStateOn);
                    if (userIsStateOn != null) {
                        isStateOnValue = userIsStateOn.getValue();
                    }
            }
            if ((dirtyFlags & 0xc08L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.String> userUpVotes = null;
                    if (user != null) {
                        userUpVotes = user.getUpVotes();
                    }
                    updateLiveDataRegistration(3, userUpVotes);
                    if (userUpVotes != null) {
                        upVotesValue = userUpVotes.getValue();
                    }
            }
            if ((dirtyFlags & 0xc10L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.String> userUsername = null;
                    if (user != null) {
                        userUsername = user.getUsername();
                    }
                    updateLiveDataRegistration(4, userUsername);
                    if (userUsername != null) {
                        usernameValue = userUsername.getValue();
                    }
            }
            // The stubs are refreshed only when there is a non-null user. Otherwise the three
            // locals stay null, and the click listeners below are set to null.
            if ((dirtyFlags & 0xc00L) != 0 && user != null) {
                    // Reuses the cached instance. setValue returns null for a null model, so a
                    // listener is never attached without a model to call.
                    userToggle = ((this.toggleListener == null) ? (this.toggleListener = new ToggleClickListener()) : this.toggleListener).setValue(user);
                    userShowCommentMenu = ((this.commentMenuListener == null) ? (this.commentMenuListener = new CommentMenuClickListener()) : this.commentMenuListener).setValue(user);
                    userAnswer = ((this.answerListener == null) ? (this.answerListener = new AnswerClickListener()) : this.answerListener).setValue(user);
            }
            if ((dirtyFlags & 0xc20L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.Boolean> userIsActionsEnabled = null;
                    if (user != null) {
                        userIsActionsEnabled = user.isActionsEnabled();
                    }
                    updateLiveDataRegistration(5, userIsActionsEnabled);
                    if (userIsActionsEnabled != null) {
                        isActionsEnabledValue = userIsActionsEnabled.getValue();
                    }
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.CharSequence> userUserLabel = null;
                    if (user != null) {
                        userUserLabel = user.getUserLabel();
                    }
                    updateLiveDataRegistration(6, userUserLabel);
                    if (userUserLabel != null) {
                        userLabelValue = userUserLabel.getValue();
                    }
            }
            if ((dirtyFlags & 0xc80L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.String> userAvatarUrl = null;
                    if (user != null) {
                        userAvatarUrl = user.getAvatarUrl();
                    }
                    updateLiveDataRegistration(7, userAvatarUrl);
                    if (userAvatarUrl != null) {
                        avatarUrlValue = userAvatarUrl.getValue();
                    }
            }
            if ((dirtyFlags & 0xd00L) != 0) {
                    androidx.lifecycle.LiveData userIsLoading = null;
                    if (user != null) {
                        userIsLoading = user.isLoading();
                    }
                    // isLoading is a raw LiveData as well. Its Boolean decides whether avatarImage
                    // is shown.
                    updateLiveDataRegistration(8, userIsLoading);
                    if (userIsLoading != null) {
                        isLoadingValue = (java.lang.Boolean) userIsLoading.getValue();
                    }
            }
            if ((dirtyFlags & 0xe00L) != 0) {
                    androidx.lifecycle.LiveData<com.ixrito.app.net.data.container.Level> userUserLevel = null;
                    if (user != null) {
                        userUserLevel = user.getUserLevel();
                    }
                    updateLiveDataRegistration(9, userUserLevel);
                    if (userUserLevel != null) {
                        userLevelValue = userUserLevel.getValue();
                    }
            }
        }
        // This block runs only on a new user or a full invalidate; LiveData emissions never reach
        // it. editButton and blockButton share the same toggle listener.
        if ((dirtyFlags & 0xc00L) != 0) {
            this.followButton.setOnClickListener(userAnswer);
            this.messageButton.setOnClickListener(userShowCommentMenu);
            this.editButton.setOnClickListener(userToggle);
            app.user.NameNormalizerKt.bindLinkifyListener(this.bioText, user);
            app.binding.ImageViewBindingKt.bindAspectRatioComments(this.avatarImage, user);
            this.blockButton.setOnClickListener(userToggle);
        }
        // editButton and blockButton both receive the same checked state from slot 2. A missing
        // value is passed on as null.
        if ((dirtyFlags & 0xc04L) != 0) {
            app.binding.MaterialButtonBindingAdapters.setStateChecked(this.editButton, isStateOnValue);
            app.binding.MaterialButtonBindingAdapters.setStateChecked(this.blockButton, isStateOnValue);
        }
        // Visibility and text are set together from the single slot-0 read, so bioText is hidden
        // exactly when its text is null or empty.
        if ((dirtyFlags & 0xc01L) != 0) {
            app.binding.ViewBindingAdapters2.setGoneUnless(this.bioText, nameTextNotEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bioText, nameTextValue);
        }
        // setGoneUnless receives the Boolean as read, so with no user or no value it gets null.
        if ((dirtyFlags & 0xd00L) != 0) {
            app.binding.ViewBindingAdapters2.setGoneUnless(this.avatarImage, isLoadingValue);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            app.binding.ImageViewBindingKt.controlGifPlayback(this.avatarImage, isActionsEnabledValue);
        }
        // Runs only on the first pass or after invalidateAll, because setUser never sets 0x800.
        // These listeners read mUser at click time and need no refresh.
        if ((dirtyFlags & 0x800L) != 0) {
            this.avatarImage.setOnClickListener(mentionSecondaryListener);
            this.badgeImage.setOnClickListener(actionListener);
            this.nameText.setOnClickListener(mentionListener);
            app.binding.ImageViewBindingKt.setAnimatedDrawable(this.moreImage, com.ixrito.app.R.drawable.avd_type_loading);
        }
        // badgeImage receives both the avatar URL from slot 7 and the level padding from slot 9.
        // Each is updated on its own bit.
        if ((dirtyFlags & 0xc80L) != 0) {
            app.binding.ImageBindingAdapters.loadAvatarImage(this.badgeImage, avatarUrlValue);
        }
        if ((dirtyFlags & 0xe00L) != 0) {
            app.binding.LevelBindingAdapters.setLevelImagePadding(this.badgeImage, userLevelValue);
            app.binding.LevelBindingAdapters.setLevelText(this.nameText, userLevelValue);
        }
        // nameText gets the level text on bit 0x200 and the username on bit 0x10. Both run when
        // the user changes.
        if ((dirtyFlags & 0xc10L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, usernameValue);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, userLabelValue);
        }
        // Visibility and animation both come from the slot-1 value. The drawable itself was set
        // once in the 0x800 block.
        if ((dirtyFlags & 0xc02L) != 0) {
            app.binding.ViewBindingAdapters2.setGoneUnless(this.moreImage, isReportingValue);
            app.binding.ImageViewBindingKt.playAnimation(this.moreImage, isReportingValue);
        }
        // blockButton's text follows the slot-3 value.
        if ((dirtyFlags & 0xc08L) != 0) {
            app.binding.ViewBindingAdapters2.setDelayedText(this.blockButton, upVotesValue);
        }
    }
    // Listener Stub Implementations
    public static class ToggleClickListener implements android.view.View.OnClickListener{
        public app.ui.detail.CommentViewModel value;
        /**
         * Stores the model and returns this, or null when the model is null. The result can
         * therefore go straight to setOnClickListener, clearing the listener.
         */
        public ToggleClickListener setValue(app.ui.detail.CommentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Relies on value being set: executeBindings attaches this instance only after a setValue
         * with a non-null user.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toggle(arg0);
        }
    }
    /**
     * Same pattern as ToggleClickListener. It forwards clicks to showCommentMenu and is attached
     * to messageButton.
     */
    public static class CommentMenuClickListener implements android.view.View.OnClickListener{
        public app.ui.detail.CommentViewModel value;
        public CommentMenuClickListener setValue(app.ui.detail.CommentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.showCommentMenu(arg0);
        }
    }
    /**
     * Same pattern, forwarding to answer. It is attached to followButton.
     */
    public static class AnswerClickListener implements android.view.View.OnClickListener{
        public app.ui.detail.CommentViewModel value;
        public AnswerClickListener setValue(app.ui.detail.CommentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.answer(arg0);
        }
    }
    // Callback Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        app.ui.detail.CommentViewModel user = this.mUser;

        // sourceId is the id given to each ClickHandler. 1 comes from badgeImage and opens the
        // profile; 2 from nameText and 3 from avatarImage both call mention with the clicked view.
        // A null user or any other id does nothing.
        switch(sourceId) {
            case 1: {
                if (user != null) {
                    user.showUserProfile();
                }
                break;
            }
            case 2: {
                if (user != null) {
                    user.mention(callbackArg_0);
                }
                break;
            }
            case 3: {
                if (user != null) {
                    user.mention(callbackArg_0);
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): user.getText()
        flag 1 (0x2L): user.getIsReporting()
        flag 2 (0x4L): user.getIsStateOn()
        flag 3 (0x8L): user.getUpVotes()
        flag 4 (0x10L): user.getUsername()
        flag 5 (0x20L): user.getIsActionsEnabled()
        flag 6 (0x40L): user.getUserLabel()
        flag 7 (0x80L): user.getAvatarUrl()
        flag 8 (0x100L): user.getIsLoading()
        flag 9 (0x200L): user.getUserLevel()
        flag 10 (0x400L): user
        flag 11 (0x800L): initial binding
    flag mapping end*/
}
