/*
 * Binds one comment row to a CommentViewHolder. It watches ten LiveData values on the holder,
 * records which ones changed as bits in mDirtyFlags, and on the next rebind pushes only the
 * affected values into the views. setViewHolder and invalidateAll set bits and request a rebind,
 * onFieldChange sets one bit per observed LiveData, and executeBindings takes and clears the bits
 * under a lock, re-reads and re-subscribes the changed sources, then applies them. Clicks arrive
 * either through three numbered callbacks routed by onCallbackClick or through three reusable
 * listener stubs that forward to the current holder.
 */
package com.ixrito.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.material.ShapeableRatioImageView;
import com.google.android.material.button.MaterialButton;
import com.ixrito.app.generated.callback.OnClickListener;
import com.ixrito.app.net.data.container.Level;
import com.ixrito.app.ui.binding.ImageBindingAdaptersKt;
import com.ixrito.app.ui.binding.ImageBindingKt;
import com.ixrito.app.ui.binding.InverseCheckableMaterialButtonKt;
import com.ixrito.app.ui.binding.LevelBindingsKt;
import com.ixrito.app.ui.binding.ViewBindingAdaptersKt;
import com.ixrito.app.ui.feature.detail.CommentViewHolder;
import com.ixrito.app.util.LinkifyListenerKt;
import com.ixrito.common.widget.CircularImageView;
import com.ixrito.common.widget.EmojiTextView;
import com.ixrito.quotes.R;

public class CommentItemBindingImpl extends CommentItemBinding implements OnClickListener.Listener {

    /**
     * With no included layouts and no id-to-index map, mapBindings has only the views' layout tags
     * to go on when filling the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    private OnClickListenerImpl mViewHolderOnVoteClickedListener;
    private OnClickListenerImpl1 mViewHolderShowPopupMenuListener;
    private OnClickListenerImpl2 mViewHolderOnMentionClickedListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * The number given to each callback at construction is the sourceId that onCallbackClick
     * switches on.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public CommentItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an eleven-slot array, indexes 0 to 10, with the located views before
        // the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private CommentItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observed LiveData fields, matching local field ids 0 to 9 in
        // onFieldChange; the array indexes follow the base constructor's parameter order, so
        // bindings[0] becomes rootLayout and bindings[8] becomes moreButton.
        super(bindingComponent, root, 10
            , (MaterialButton) bindings[8]
            , (MaterialButton) bindings[4]
            , (MaterialButton) bindings[9]
            , (EmojiTextView) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (ShapeableRatioImageView) bindings[6]
            , (CircularImageView) bindings[1]
            , (AppCompatTextView) bindings[2]
            , (EmojiTextView) bindings[3]
            , (AppCompatImageView) bindings[7]
            , (MaterialButton) bindings[10]
            );
        // Each view's tag is cleared once the views have been located, and setRootTag then ties
        // the root view to this binding.
        this.moreButton.setTag(null);
        this.upvoteButton.setTag(null);
        this.nameText.setTag(null);
        this.badgeImage.setTag(null);
        this.replyButton.setTag(null);
        this.loadingIcon.setTag(null);
        this.bodyText.setTag(null);
        this.avatarImage.setTag(null);
        this.commentText.setTag(null);
        this.downvoteButton.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        // Schedules the first full bind so every view gets its initial state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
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
        if (44 == variableId) {
            setViewHolder((com.ixrito.app.ui.feature.detail.CommentViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The holder is stored before bit 0x400 is set, so the rebind it requests reads the new
     * holder; 0x400 is in every holder-dependent mask, so all values are re-read and re-subscribed
     * from it.
     */
    public void setViewHolder(@Nullable com.ixrito.app.ui.feature.detail.CommentViewHolder ViewHolder) {
        this.mViewHolder = ViewHolder;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBodyText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeLiked((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeDateText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeNameText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeAvatarVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeContentText((androidx.lifecycle.LiveData<java.lang.CharSequence>) object, fieldId);
            case 7 :
                return onChangeBadgeUrl((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeFlag((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeLevel((androidx.lifecycle.LiveData<com.ixrito.app.net.data.container.Level>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 only for fieldId 0, the id a LiveData value change arrives with; any other
     * fieldId returns false and causes no rebind. The nine handlers below follow the same rule,
     * each with its own bit from 0x2 to 0x200.
     */
    private boolean onChangeBodyText(androidx.lifecycle.LiveData<java.lang.String> BodyText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Loading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLiked(androidx.lifecycle.LiveData<java.lang.Boolean> Liked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDateText(androidx.lifecycle.LiveData<java.lang.String> DateText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNameText(androidx.lifecycle.LiveData<java.lang.String> NameText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAvatarVisible(androidx.lifecycle.LiveData<java.lang.Boolean> AvatarVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContentText(androidx.lifecycle.LiveData<java.lang.CharSequence> ContentText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBadgeUrl(androidx.lifecycle.LiveData<java.lang.String> BadgeUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFlag(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Flag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x200 is the highest LiveData bit and sits just below the holder bit 0x400.
     */
    private boolean onChangeLevel(androidx.lifecycle.LiveData<com.ixrito.app.net.data.container.Level> Level, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onCallbackClick(int sourceId, View view) {
        switch (sourceId) {
            case 1: {
                CommentViewHolder viewHolder = mViewHolder;
                if (viewHolder != null) {
                    viewHolder.onAvatarClicked();
                }
                break;
            }
            case 2:
            case 3: {
                CommentViewHolder viewHolder = mViewHolder;
                if (viewHolder != null) {
                    viewHolder.onAuthorClicked(view);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared in one locked step, so a change that arrives while views
        // are being updated sets fresh bits and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CommentViewHolder viewHolder = mViewHolder;
        // Every value starts as null or false, so when no holder is bound the views receive
        // cleared values and do not keep old data.
        java.lang.String viewHolderBodyTextGetValue = null;
        boolean viewHolderBodyTextGetValueNotEmpty = false;
        java.lang.Boolean viewHolderLoadingGetValue = null;
        java.lang.Boolean viewHolderLikedGetValue = null;
        java.lang.String viewHolderDateTextGetValue = null;
        java.lang.String viewHolderNameTextGetValue = null;
        OnClickListenerImpl viewHolderOnVoteClickedListener = null;
        OnClickListenerImpl1 viewHolderShowPopupMenuListener = null;
        OnClickListenerImpl2 viewHolderOnMentionClickedListener = null;
        java.lang.Boolean viewHolderAvatarVisibleGetValue = null;
        java.lang.CharSequence viewHolderContentTextGetValue = null;
        java.lang.String viewHolderBadgeUrlGetValue = null;
        java.lang.Boolean viewHolderFlagGetValue = null;
        Level viewHolderLevelGetValue = null;

        // 0xfff covers all twelve bits; when it is zero nothing is read, and the apply blocks
        // below receive no bits either.
        if ((dirtyFlags & 0xfffL) != 0) {

            // A read block runs when its own bit, the holder bit or the full bit is set: 0xc01 is
            // 0x800 | 0x400 | 0x1, so a bodyText change, a new holder or invalidateAll each reach
            // this block.
            if ((dirtyFlags & 0xc01L) != 0) {
                    LiveData<java.lang.String> viewHolderBodyText = null;
                    if (viewHolder != null) {
                        // read viewHolder.bodyText
                        viewHolderBodyText = viewHolder.getBodyText();
                    }
                    // Subscribes to the current bodyText LiveData under id 0, replacing any
                    // earlier source; passing null when there is no holder drops the old
                    // subscription.
                    updateLiveDataRegistration(0, viewHolderBodyText);

                    if (viewHolderBodyText != null) {
                        // read viewHolder.bodyText.getValue()
                        viewHolderBodyTextGetValue = viewHolderBodyText.getValue();
                    }

                    // read viewHolder.bodyText.getValue() is not null and not empty
                    viewHolderBodyTextGetValueNotEmpty = viewHolderBodyTextGetValue != null && viewHolderBodyTextGetValue.length() > 0;
            }
            if ((dirtyFlags & 0xc02L) != 0) {
                    LiveData<java.lang.Boolean> viewHolderLoading = null;
                    if (viewHolder != null) {
                        // read viewHolder.loading
                        viewHolderLoading = viewHolder.getLoading();
                    }
                    updateLiveDataRegistration(1, viewHolderLoading);

                    if (viewHolderLoading != null) {
                        // read viewHolder.loading.getValue()
                        viewHolderLoadingGetValue = viewHolderLoading.getValue();
                    }
            }
            if ((dirtyFlags & 0xc04L) != 0) {
                    LiveData<java.lang.Boolean> viewHolderLiked = null;
                    if (viewHolder != null) {
                        // read viewHolder.liked
                        viewHolderLiked = viewHolder.getLiked();
                    }
                    updateLiveDataRegistration(2, viewHolderLiked);

                    if (viewHolderLiked != null) {
                        // read viewHolder.liked.getValue()
                        viewHolderLikedGetValue = viewHolderLiked.getValue();
                    }
            }
            if ((dirtyFlags & 0xc08L) != 0) {
                    LiveData<java.lang.String> viewHolderDateText = null;
                    if (viewHolder != null) {
                        // read viewHolder.dateText
                        viewHolderDateText = viewHolder.getDateText();
                    }
                    updateLiveDataRegistration(3, viewHolderDateText);

                    if (viewHolderDateText != null) {
                        // read viewHolder.dateText.getValue()
                        viewHolderDateTextGetValue = viewHolderDateText.getValue();
                    }
            }
            if ((dirtyFlags & 0xc10L) != 0) {
                    LiveData<java.lang.String> viewHolderNameText = null;
                    if (viewHolder != null) {
                        // read viewHolder.nameText
                        viewHolderNameText = viewHolder.getNameText();
                    }
                    updateLiveDataRegistration(4, viewHolderNameText);

                    if (viewHolderNameText != null) {
                        // read viewHolder.nameText.getValue()
                        viewHolderNameTextGetValue = viewHolderNameText.getValue();
                    }
            }
            // The listeners depend only on which holder is bound, so only the holder and full bits
            // refresh them; with no holder the three locals stay null and the views' click
            // listeners are cleared below.
            if ((dirtyFlags & 0xc00L) != 0) {
                    if (viewHolder != null) {
                        // reuse the listener stubs, bound to the current view holder
                        OnClickListenerImpl voteListener = mViewHolderOnVoteClickedListener;
                        if (voteListener == null) {
                            voteListener = new OnClickListenerImpl();
                            mViewHolderOnVoteClickedListener = voteListener;
                        }
                        // For a non-null holder setValue returns the same reused stub, so a view
                        // that already holds it keeps working once the stub is repointed.
                        viewHolderOnVoteClickedListener = voteListener.setValue(viewHolder);
                        OnClickListenerImpl1 popupMenuListener = mViewHolderShowPopupMenuListener;
                        if (popupMenuListener == null) {
                            popupMenuListener = new OnClickListenerImpl1();
                            mViewHolderShowPopupMenuListener = popupMenuListener;
                        }
                        viewHolderShowPopupMenuListener = popupMenuListener.setValue(viewHolder);
                        OnClickListenerImpl2 mentionListener = mViewHolderOnMentionClickedListener;
                        if (mentionListener == null) {
                            mentionListener = new OnClickListenerImpl2();
                            mViewHolderOnMentionClickedListener = mentionListener;
                        }
                        viewHolderOnMentionClickedListener = mentionListener.setValue(viewHolder);
                    }
            }
            if ((dirtyFlags & 0xc20L) != 0) {
                    LiveData<java.lang.Boolean> viewHolderAvatarVisible = null;
                    if (viewHolder != null) {
                        // read viewHolder.avatarVisible
                        viewHolderAvatarVisible = viewHolder.getAvatarVisible();
                    }
                    updateLiveDataRegistration(5, viewHolderAvatarVisible);

                    if (viewHolderAvatarVisible != null) {
                        // read viewHolder.avatarVisible.getValue()
                        viewHolderAvatarVisibleGetValue = viewHolderAvatarVisible.getValue();
                    }
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                    // The wildcard type lets the holder's contentText be a LiveData of any
                    // CharSequence subtype.
                    LiveData<? extends java.lang.CharSequence> viewHolderContentText = null;
                    if (viewHolder != null) {
                        // read viewHolder.contentText
                        viewHolderContentText = viewHolder.getContentText();
                    }
                    updateLiveDataRegistration(6, viewHolderContentText);

                    if (viewHolderContentText != null) {
                        // read viewHolder.contentText.getValue()
                        viewHolderContentTextGetValue = viewHolderContentText.getValue();
                    }
            }
            if ((dirtyFlags & 0xc80L) != 0) {
                    LiveData<java.lang.String> viewHolderBadgeUrl = null;
                    if (viewHolder != null) {
                        // read viewHolder.badgeUrl
                        viewHolderBadgeUrl = viewHolder.getBadgeUrl();
                    }
                    updateLiveDataRegistration(7, viewHolderBadgeUrl);

                    if (viewHolderBadgeUrl != null) {
                        // read viewHolder.badgeUrl.getValue()
                        viewHolderBadgeUrlGetValue = viewHolderBadgeUrl.getValue();
                    }
            }
            // The flag mask 0xd00 is 0x800 | 0x400 | 0x100; the level block below uses 0xe00,
            // which adds bit 0x200.
            if ((dirtyFlags & 0xd00L) != 0) {
                    LiveData<java.lang.Boolean> viewHolderFlag = null;
                    if (viewHolder != null) {
                        // read viewHolder.flag
                        viewHolderFlag = viewHolder.getFlag();
                    }
                    updateLiveDataRegistration(8, viewHolderFlag);

                    if (viewHolderFlag != null) {
                        // read viewHolder.flag.getValue()
                        viewHolderFlagGetValue = viewHolderFlag.getValue();
                    }
            }
            if ((dirtyFlags & 0xe00L) != 0) {
                    LiveData<Level> viewHolderLevel = null;
                    if (viewHolder != null) {
                        // read viewHolder.level
                        viewHolderLevel = viewHolder.getLevel();
                    }
                    updateLiveDataRegistration(9, viewHolderLevel);

                    if (viewHolderLevel != null) {
                        // read viewHolder.level.getValue()
                        viewHolderLevelGetValue = viewHolderLevel.getValue();
                    }
            }
        }
        // Runs on a new holder or a full invalidation. moreButton gets the mention listener,
        // upvoteButton the popup-menu listener, and replyButton and downvoteButton share the vote
        // listener; the linkify and aspect-ratio helpers receive the holder itself, which may be
        // null.
        if ((dirtyFlags & 0xc00L) != 0) {
            this.moreButton.setOnClickListener(viewHolderOnMentionClickedListener);
            this.upvoteButton.setOnClickListener(viewHolderShowPopupMenuListener);
            this.replyButton.setOnClickListener(viewHolderOnVoteClickedListener);
            LinkifyListenerKt.linkifyCommentText(this.commentText, viewHolder);
            ImageBindingAdaptersKt.observeCommentAspectRatio(this.avatarImage, viewHolder);
            this.downvoteButton.setOnClickListener(viewHolderOnVoteClickedListener);
        }
        // replyButton and downvoteButton both take their checked state from the same liked value,
        // which is null when no holder is bound or the LiveData holds no value yet.
        if ((dirtyFlags & 0xc04L) != 0) {
            InverseCheckableMaterialButtonKt.setCheckedIfChanged(this.replyButton, viewHolderLikedGetValue);
            InverseCheckableMaterialButtonKt.setCheckedIfChanged(this.downvoteButton, viewHolderLikedGetValue);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            // commentText is shown only for a non-empty body: "hi" gives true, while null or ""
            // gives false.
            ViewBindingAdaptersKt.bindVisibleWhenTrue(this.commentText, viewHolderBodyTextGetValueNotEmpty);
            TextViewBindingAdapter.setText(this.commentText, viewHolderBodyTextGetValue);
        }
        // avatarImage visibility follows flag, while its GIF animation follows avatarVisible
        // below; separate bits drive the two, so either can change without re-running the other.
        if ((dirtyFlags & 0xd00L) != 0) {
            ViewBindingAdaptersKt.bindVisibleWhenTrue(this.avatarImage, viewHolderFlagGetValue);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            ImageBindingAdaptersKt.controlGifAnimation(this.avatarImage, viewHolderAvatarVisibleGetValue);
        }
        // Runs only after invalidateAll and not after setViewHolder: the numbered callbacks read
        // mViewHolder at click time, so attaching them once is enough, and the loading drawable is
        // fixed.
        if ((dirtyFlags & 0x800L) != 0) {
            this.avatarImage.setOnClickListener(mCallback3);
            this.badgeImage.setOnClickListener(mCallback1);
            this.nameText.setOnClickListener(mCallback2);
            ImageBindingAdaptersKt.setAnimatedVectorResource(this.loadingIcon, R.drawable.avd_type_loading);
        }
        // badgeImage is written both here from badgeUrl and in the level block; they run on
        // separate bits, 0x80 and 0x200, so each can update it without the other.
        if ((dirtyFlags & 0xc80L) != 0) {
            ImageBindingKt.loadAvatar(this.badgeImage, viewHolderBadgeUrlGetValue);
        }
        if ((dirtyFlags & 0xe00L) != 0) {
            LevelBindingsKt.setupLevel(this.badgeImage, viewHolderLevelGetValue);
            LevelBindingsKt.setupLevelName(this.nameText, viewHolderLevelGetValue);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, viewHolderNameTextGetValue);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            TextViewBindingAdapter.setText(this.bodyText, viewHolderContentTextGetValue);
        }
        // loadingIcon visibility and its animation take the same loading value in the same pass,
        // so showing the icon and starting the animation go together.
        if ((dirtyFlags & 0xc02L) != 0) {
            ViewBindingAdaptersKt.bindVisibleWhenTrue(this.loadingIcon, viewHolderLoadingGetValue);
            ImageBindingAdaptersKt.toggleAnimation(this.loadingIcon, viewHolderLoadingGetValue);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            // downvoteButton also receives the date text through bindDelayedText, driven by the
            // dateText bit 0x8.
            ViewBindingAdaptersKt.bindDelayedText(this.downvoteButton, viewHolderDateTextGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The holder this stub forwards to; executeBindings attaches a stub only after a non-null
         * setValue, so a holder is set whenever onClick runs.
         */
        private CommentViewHolder value;
        /**
         * Returns null for a null holder, and passing that null to setOnClickListener clears the
         * listener.
         */
        public OnClickListenerImpl setValue(CommentViewHolder value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on to the holder's onVoteClicked.
            this.value.onVoteClicked(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private CommentViewHolder value;
        /**
         * The same null rule as OnClickListenerImpl.setValue applies.
         */
        public OnClickListenerImpl1 setValue(CommentViewHolder value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to showPopupMenu, which can use it as the menu's anchor.
            this.value.showPopupMenu(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private CommentViewHolder value;
        /**
         * The same null rule as OnClickListenerImpl.setValue applies.
         */
        public OnClickListenerImpl2 setValue(CommentViewHolder value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the holder's onMentionClicked.
            this.value.onMentionClicked(arg0); 
        }
    }
}
