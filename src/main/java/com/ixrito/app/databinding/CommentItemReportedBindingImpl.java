/*
 * Binds a reported-comment row to a CommentViewHolder. Twelve views are looked up once, thirteen
 * LiveData properties of the holder are observed, and their values are pushed into the views.
 * Changes reach the views in two steps. First, a LiveData change or a new holder sets bits in
 * mDirtyFlags (through onFieldChange or setViewHolder) and asks for a rebind. Then executeBindings
 * takes and clears those bits and refreshes only the views whose bits are set. Clicks on six views
 * go through shared OnClickListener objects tagged with a source id, and _internalCallbackOnClick
 * routes each one to a method of the current holder.
 */
package com.ixrito.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixrito.quotes.R;

public class CommentItemReportedBindingImpl extends CommentItemReportedBinding implements com.ixrito.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // one bit per observed LiveData, 0x2000 for the view holder, 0x4000 for a full rebind
    private long mDirtyFlags = -1L;
    /**
     * Each of the six click listeners is built in the constructor with a fixed source id and holds
     * no logic of its own. It hands every click back to _internalCallbackOnClick with that id,
     * which reads the view holder at click time, so a listener stays valid when the holder is
     * swapped.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    /**
     * mapBindings walks the inflated root and collects 12 views into an array indexed by binding
     * position. The private constructor then casts each slot to its view type.
     */
    public CommentItemReportedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private CommentItemReportedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 13 here is the count of LiveData registration slots (0 to 12) used by
        // updateLiveDataRegistration and onFieldChange. It is separate from the 12 views held in
        // the bindings array.
        super(bindingComponent, root, 13
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (com.ixrito.common.widget.EmojiTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.ShapeableRatioImageView) bindings[5]
            , (com.ixrito.common.widget.CircularImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (com.ixrito.common.widget.EmojiTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            );
        // mapBindings located these views by their tags, and the tags are cleared now that the
        // views are held in fields.
        this.upvoteButton.setTag(null);
        this.downvoteButton.setTag(null);
        this.commentText.setTag(null);
        this.rootLayout.setTag(null);
        this.avatarImage.setTag(null);
        this.badgeImage.setTag(null);
        this.nameText.setTag(null);
        this.replyButton.setTag(null);
        this.bodyText.setTag(null);
        this.loadingIcon.setTag(null);
        this.moreButton.setTag(null);
        this.reportButton.setTag(null);
        // Stores this binding on the root view, so code holding only the view can get back to the
        // binding.
        setRootTag(root);
        // listeners
        mCallback3 = new com.ixrito.app.generated.callback.OnClickListener(this, 4);
        mCallback2 = new com.ixrito.app.generated.callback.OnClickListener(this, 3);
        mCallback5 = new com.ixrito.app.generated.callback.OnClickListener(this, 6);
        mCallback4 = new com.ixrito.app.generated.callback.OnClickListener(this, 5);
        mCallback1 = new com.ixrito.app.generated.callback.OnClickListener(this, 2);
        mCallback6 = new com.ixrito.app.generated.callback.OnClickListener(this, 1);
        // Ends construction with a full rebind, so the first executeBindings sets the listeners,
        // the loading animation and every bound value.
        invalidateAll();
    }

    /**
     * Replaces all dirty bits with the full-rebind bit 0x4000 rather than ORing it in. Every
     * refresh mask in executeBindings includes 0x4000, so this alone makes each block run.
     * requestRebind schedules that pass instead of running it here.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit still waits for executeBindings. It turns false once
     * executeBindings has copied and zeroed the flags.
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
     * Only id 44 is this layout's view holder variable. Any other id leaves the binding unchanged
     * and returns false, so the caller can tell it was not accepted. A value of the wrong type
     * under id 44 fails the cast with ClassCastException.
     */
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
     * Stores the holder first, then sets bit 0x2000, which is in every refresh mask except the
     * full-rebind-only block. The next pass therefore re-reads all thirteen LiveData from the new
     * holder and re-points each registration slot. A null holder makes every bound value null, and
     * the comment-text check false.
     */
    @Override
    public void setViewHolder(@Nullable com.ixrito.app.ui.feature.detail.CommentViewHolder ViewHolder) {
        this.mViewHolder = ViewHolder;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        // notifyPropertyChanged tells listeners on this binding about the new variable, and
        // requestRebind then schedules executeBindings.
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    /**
     * Slot n maps to bit 1 << n; for example, slot 12 maps to 0x1000. Returning true tells the
     * base class to schedule a rebind. An unknown slot returns false and is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLiveData0Changed((androidx.lifecycle.LiveData) object, fieldId);
            case 1 :
                return onLiveData1Changed((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onLiveData2Changed((androidx.lifecycle.LiveData) object, fieldId);
            case 3 :
                return onLiveData3Changed((androidx.lifecycle.LiveData) object, fieldId);
            case 4 :
                return onLiveData4Changed((androidx.lifecycle.LiveData) object, fieldId);
            case 5 :
                return onLiveData5Changed((androidx.lifecycle.LiveData) object, fieldId);
            case 6 :
                return onLiveData6Changed((androidx.lifecycle.LiveData) object, fieldId);
            case 7 :
                return onLiveData7Changed((androidx.lifecycle.LiveData) object, fieldId);
            case 8 :
                return onLiveData8Changed((androidx.lifecycle.LiveData) object, fieldId);
            case 9 :
                return onLiveData9Changed((androidx.lifecycle.LiveData) object, fieldId);
            case 10 :
                return onLiveData10Changed((androidx.lifecycle.LiveData) object, fieldId);
            case 11 :
                return onLiveData11Changed((androidx.lifecycle.LiveData) object, fieldId);
            case 12 :
                return onLiveData12Changed((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is a change of the LiveData value itself, and only that sets the slot's bit. Any
     * other fieldId returns false and triggers no rebind. The twelve handlers below repeat this
     * pattern, each with the next bit.
     */
    private boolean onLiveData0Changed(androidx.lifecycle.LiveData LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onLiveData1Changed(androidx.lifecycle.MutableLiveData LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onLiveData2Changed(androidx.lifecycle.LiveData LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onLiveData3Changed(androidx.lifecycle.LiveData LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onLiveData4Changed(androidx.lifecycle.LiveData LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onLiveData5Changed(androidx.lifecycle.LiveData LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onLiveData6Changed(androidx.lifecycle.LiveData LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onLiveData7Changed(androidx.lifecycle.LiveData LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onLiveData8Changed(androidx.lifecycle.LiveData LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onLiveData9Changed(androidx.lifecycle.LiveData LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onLiveData10Changed(androidx.lifecycle.LiveData LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onLiveData11Changed(androidx.lifecycle.LiveData LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12 (image visibility) and slot 1 (loading) are MutableLiveData. Bit 0x1000 from this
     * slot is what makes the 0x7000 mask in executeBindings.
     */
    private boolean onLiveData12Changed(androidx.lifecycle.MutableLiveData LiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads the holder's LiveData for every set bit before writing to any view, then applies each
     * value under the same mask it was read with.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the lock. A change that arrives during this pass sets
        // a fresh bit and is picked up by the next pass rather than lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the holder once into a local, so a concurrent setViewHolder cannot swap it halfway
        // through the pass.
        com.ixrito.app.ui.feature.detail.CommentViewHolder viewHolder = mViewHolder;
        androidx.lifecycle.LiveData<java.lang.String> viewHolderCommentText = null;
        java.lang.String viewHolderCommentTextGetValue = null;
        boolean viewHolderCommentTextNotEmpty = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewHolderLoading = null;
        java.lang.Boolean viewHolderLoadingGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewHolderReportButtonText = null;
        java.lang.String viewHolderReportButtonTextGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewHolderMoreButtonEnabled = null;
        java.lang.Boolean viewHolderMoreButtonEnabledGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewHolderAnimateImage = null;
        java.lang.Boolean viewHolderAnimateImageGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewHolderMoreButtonText = null;
        java.lang.String viewHolderMoreButtonTextGetValue = null;
        androidx.lifecycle.LiveData<java.lang.CharSequence> viewHolderBodyText = null;
        java.lang.CharSequence viewHolderBodyTextGetValue = null;
        androidx.lifecycle.LiveData<com.ixrito.app.net.data.container.Level> viewHolderLevel = null;
        com.ixrito.app.net.data.container.Level viewHolderLevelGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewHolderReplyButtonText = null;
        java.lang.String viewHolderReplyButtonTextGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewHolderReportButtonEnabled = null;
        java.lang.Boolean viewHolderReportButtonEnabledGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewHolderNameText = null;
        java.lang.String viewHolderNameTextGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewHolderAvatarUrl = null;
        java.lang.String viewHolderAvatarUrlGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewHolderImageVisible = null;
        java.lang.Boolean viewHolderImageVisibleGetValue = null;

        // Each mask is the property's own bit plus 0x2000 and 0x4000, e.g. 0x6001 = 0x4000 |
        // 0x2000 | 0x1. A property is re-read when its own LiveData changed, when the holder
        // changed, or on a full rebind. With dirtyFlags 0x1, only this read and the matching view
        // block run.
        if ((dirtyFlags & 0x6001L) != 0) {
            if(viewHolder!= null) {
                viewHolderCommentText = viewHolder.getCommentText();
            }
            // Points slot 0 at the current holder's LiveData, or at null when there is no holder.
            // A replaced holder's LiveData then stops marking this binding dirty.
            updateLiveDataRegistration(0, viewHolderCommentText);


            // getValue can be null, and null counts as empty. Null gives false, as does length 0,
            // while text of length 1 or more gives true.
            if (viewHolderCommentText != null) {
                viewHolderCommentTextGetValue = viewHolderCommentText.getValue();
            }
            // the comment text view is only shown when there is text
            viewHolderCommentTextNotEmpty = viewHolderCommentTextGetValue != null && viewHolderCommentTextGetValue.length() > 0;
        }
        // The loading Boolean from slot 1 feeds both the visibility and the animation toggle of
        // the loading icon further down.
        if ((dirtyFlags & 0x6002L) != 0) {
            if(viewHolder!= null) {
                viewHolderLoading = viewHolder.getLoading();
            }
            updateLiveDataRegistration(1, viewHolderLoading);


            if (viewHolderLoading != null) {
                viewHolderLoadingGetValue = viewHolderLoading.getValue();
            }
        }
        if ((dirtyFlags & 0x6004L) != 0) {
            if(viewHolder!= null) {
                viewHolderReportButtonText = viewHolder.getReportButtonText();
            }
            updateLiveDataRegistration(2, viewHolderReportButtonText);


            if (viewHolderReportButtonText != null) {
                viewHolderReportButtonTextGetValue = viewHolderReportButtonText.getValue();
            }
        }
        if ((dirtyFlags & 0x6008L) != 0) {
            if(viewHolder!= null) {
                viewHolderMoreButtonEnabled = viewHolder.getMoreButtonEnabled();
            }
            updateLiveDataRegistration(3, viewHolderMoreButtonEnabled);


            if (viewHolderMoreButtonEnabled != null) {
                viewHolderMoreButtonEnabledGetValue = viewHolderMoreButtonEnabled.getValue();
            }
        }
        if ((dirtyFlags & 0x6010L) != 0) {
            if(viewHolder!= null) {
                viewHolderAnimateImage = viewHolder.getAnimateImage();
            }
            updateLiveDataRegistration(4, viewHolderAnimateImage);


            if (viewHolderAnimateImage != null) {
                viewHolderAnimateImageGetValue = viewHolderAnimateImage.getValue();
            }
        }
        if ((dirtyFlags & 0x6020L) != 0) {
            if(viewHolder!= null) {
                viewHolderMoreButtonText = viewHolder.getMoreButtonText();
            }
            updateLiveDataRegistration(5, viewHolderMoreButtonText);


            if (viewHolderMoreButtonText != null) {
                viewHolderMoreButtonTextGetValue = viewHolderMoreButtonText.getValue();
            }
        }
        if ((dirtyFlags & 0x6040L) != 0) {
            if(viewHolder!= null) {
                viewHolderBodyText = viewHolder.getBodyText();
            }
            updateLiveDataRegistration(6, viewHolderBodyText);


            if (viewHolderBodyText != null) {
                viewHolderBodyTextGetValue = viewHolderBodyText.getValue();
            }
        }
        if ((dirtyFlags & 0x6080L) != 0) {
            if(viewHolder!= null) {
                viewHolderLevel = viewHolder.getLevel();
            }
            updateLiveDataRegistration(7, viewHolderLevel);


            if (viewHolderLevel != null) {
                viewHolderLevelGetValue = viewHolderLevel.getValue();
            }
        }
        if ((dirtyFlags & 0x6100L) != 0) {
            if(viewHolder!= null) {
                viewHolderReplyButtonText = viewHolder.getReplyButtonText();
            }
            updateLiveDataRegistration(8, viewHolderReplyButtonText);


            if (viewHolderReplyButtonText != null) {
                viewHolderReplyButtonTextGetValue = viewHolderReplyButtonText.getValue();
            }
        }
        if ((dirtyFlags & 0x6200L) != 0) {
            if(viewHolder!= null) {
                viewHolderReportButtonEnabled = viewHolder.getReportButtonEnabled();
            }
            updateLiveDataRegistration(9, viewHolderReportButtonEnabled);


            if (viewHolderReportButtonEnabled != null) {
                viewHolderReportButtonEnabledGetValue = viewHolderReportButtonEnabled.getValue();
            }
        }
        if ((dirtyFlags & 0x6400L) != 0) {
            if(viewHolder!= null) {
                viewHolderNameText = viewHolder.getNameText();
            }
            updateLiveDataRegistration(10, viewHolderNameText);


            if (viewHolderNameText != null) {
                viewHolderNameTextGetValue = viewHolderNameText.getValue();
            }
        }
        if ((dirtyFlags & 0x6800L) != 0) {
            if(viewHolder!= null) {
                viewHolderAvatarUrl = viewHolder.getAvatarUrl();
            }
            updateLiveDataRegistration(11, viewHolderAvatarUrl);


            if (viewHolderAvatarUrl != null) {
                viewHolderAvatarUrlGetValue = viewHolderAvatarUrl.getValue();
            }
        }
        // 0x7000 is 0x4000 | 0x2000 | 0x1000, the mask for slot 12 (image visibility).
        if ((dirtyFlags & 0x7000L) != 0) {
            if(viewHolder!= null) {
                viewHolderImageVisible = viewHolder.getImageVisible();
            }
            updateLiveDataRegistration(12, viewHolderImageVisible);


            if (viewHolderImageVisible != null) {
                viewHolderImageVisibleGetValue = viewHolderImageVisible.getValue();
            }
        }
        // Only a full rebind reaches this block, so listeners and the loading drawable are set
        // once per invalidateAll, not on every value or holder change.
        if ((dirtyFlags & 0x4000L) != 0) {

            // Click routing by source id: upvoteButton (6) calls deleteCommentAdmin, and
            // downvoteButton (5) calls acceptComment. commentText (3), avatarImage (4) and
            // nameText (2) call mentionInComment, and badgeImage (1) calls onAvatarClick.
            this.upvoteButton.setOnClickListener(mCallback5);
            this.downvoteButton.setOnClickListener(mCallback4);
            this.commentText.setOnClickListener(mCallback2);
            this.avatarImage.setOnClickListener(mCallback3);
            this.badgeImage.setOnClickListener(mCallback6);
            this.nameText.setOnClickListener(mCallback1);
            com.ixrito.app.ui.binding.ImageBindingAdaptersKt.setAnimatedVectorResource(this.loadingIcon, R.drawable.avd_type_loading);
        }
        // Uses the locals filled by the 0x6001 read block. On a pass without those bits they stay
        // null and false, but this block is skipped too, so the defaults never reach the view.
        if ((dirtyFlags & 0x6001L) != 0) {

            com.ixrito.app.ui.binding.ViewBindingAdaptersKt.bindVisibleWhenTrue(this.commentText, viewHolderCommentTextNotEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentText, viewHolderCommentTextGetValue);
        }
        // 0x6000 holds only the holder and full-rebind bits. These two calls take the holder
        // itself rather than a LiveData value, so they rerun only when the holder is replaced or
        // on a full rebind, never on a single LiveData change.
        if ((dirtyFlags & 0x6000L) != 0) {

            com.ixrito.app.util.LinkifyListenerKt.linkifyCommentText(this.commentText, viewHolder);
            com.ixrito.app.ui.binding.ImageBindingAdaptersKt.observeCommentAspectRatio(this.avatarImage, viewHolder);
        }
        // avatarImage takes three inputs from separate bits: visibility from slot 12, animation
        // from slot 4, and aspect ratio from the holder. A change to one does not re-apply the
        // others.
        if ((dirtyFlags & 0x7000L) != 0) {

            com.ixrito.app.ui.binding.ViewBindingAdaptersKt.bindVisibleWhenTrue(this.avatarImage, viewHolderImageVisibleGetValue);
        }
        if ((dirtyFlags & 0x6010L) != 0) {

            com.ixrito.app.ui.binding.ImageBindingAdaptersKt.controlGifAnimation(this.avatarImage, viewHolderAnimateImageGetValue);
        }
        // The avatar URL from slot 11 is loaded into badgeImage, and the level in slot 7 styles
        // both badgeImage and nameText. badgeImage is therefore refreshed by either bit 0x800 or
        // 0x80.
        if ((dirtyFlags & 0x6800L) != 0) {

            com.ixrito.app.ui.binding.ImageBindingKt.loadAvatar(this.badgeImage, viewHolderAvatarUrlGetValue);
        }
        if ((dirtyFlags & 0x6080L) != 0) {

            com.ixrito.app.ui.binding.LevelBindingsKt.setLevelStateWithPadding(this.badgeImage, viewHolderLevelGetValue);
            com.ixrito.app.ui.binding.LevelBindingsKt.setLevelTextColor(this.nameText, viewHolderLevelGetValue);
        }
        if ((dirtyFlags & 0x6400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewHolderNameTextGetValue);
        }
        // replyButton, moreButton and reportButton text all go through bindDelayedText, each under
        // its own slot bit (slots 8, 5 and 2).
        if ((dirtyFlags & 0x6100L) != 0) {

            com.ixrito.app.ui.binding.ViewBindingAdaptersKt.bindDelayedText(this.replyButton, viewHolderReplyButtonTextGetValue);
        }
        if ((dirtyFlags & 0x6040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bodyText, viewHolderBodyTextGetValue);
        }
        // One Boolean from slot 1 drives both adapters, so the loading icon's visibility and its
        // animation are updated in the same pass.
        if ((dirtyFlags & 0x6002L) != 0) {

            com.ixrito.app.ui.binding.ViewBindingAdaptersKt.bindVisibleWhenTrue(this.loadingIcon, viewHolderLoadingGetValue);
            com.ixrito.app.ui.binding.ImageBindingAdaptersKt.toggleAnimation(this.loadingIcon, viewHolderLoadingGetValue);
        }
        // moreButton and reportButton each take enabled state and text from two slots: 3 and 5 for
        // moreButton, 9 and 2 for reportButton. These blocks run independently of each other.
        if ((dirtyFlags & 0x6008L) != 0) {

            com.ixrito.app.ui.binding.InverseCheckableMaterialButtonKt.setEnabledAlpha(this.moreButton, viewHolderMoreButtonEnabledGetValue);
        }
        if ((dirtyFlags & 0x6020L) != 0) {

            com.ixrito.app.ui.binding.ViewBindingAdaptersKt.bindDelayedText(this.moreButton, viewHolderMoreButtonTextGetValue);
        }
        if ((dirtyFlags & 0x6200L) != 0) {

            com.ixrito.app.ui.binding.InverseCheckableMaterialButtonKt.setEnabledAlpha(this.reportButton, viewHolderReportButtonEnabledGetValue);
        }
        if ((dirtyFlags & 0x6004L) != 0) {

            com.ixrito.app.ui.binding.ViewBindingAdaptersKt.bindDelayedText(this.reportButton, viewHolderReportButtonTextGetValue);
        }
    }

    /**
     * Receives every click from the six listeners together with the source id set in the
     * constructor. When the holder is null, the click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewHolder != null
        boolean viewHolderJavaLangObjectNull = false;
        // viewHolder
        com.ixrito.app.ui.feature.detail.CommentViewHolder viewHolder = mViewHolder;

        // Ids 2, 3 and 4 share mentionInComment and pass the clicked view. An id without a case
        // falls through the switch and is ignored.
        switch(sourceId) {
            case 4: {
                viewHolderJavaLangObjectNull = (viewHolder) != (null);
                if (viewHolderJavaLangObjectNull) {
                    viewHolder.mentionInComment(callbackArg_0);
                }
                break;
            }
            case 3: {
                viewHolderJavaLangObjectNull = (viewHolder) != (null);
                if (viewHolderJavaLangObjectNull) {
                    viewHolder.mentionInComment(callbackArg_0);
                }
                break;
            }
            case 6: {
                viewHolderJavaLangObjectNull = (viewHolder) != (null);
                if (viewHolderJavaLangObjectNull) {
                    viewHolder.deleteCommentAdmin();
                }
                break;
            }
            case 5: {
                viewHolderJavaLangObjectNull = (viewHolder) != (null);
                if (viewHolderJavaLangObjectNull) {
                    viewHolder.acceptComment();
                }
                break;
            }
            case 2: {
                viewHolderJavaLangObjectNull = (viewHolder) != (null);
                if (viewHolderJavaLangObjectNull) {
                    viewHolder.mentionInComment(callbackArg_0);
                }
                break;
            }
            case 1: {
                viewHolderJavaLangObjectNull = (viewHolder) != (null);
                if (viewHolderJavaLangObjectNull) {
                    viewHolder.onAvatarClick();
                }
                break;
            }
        }
    }
}
