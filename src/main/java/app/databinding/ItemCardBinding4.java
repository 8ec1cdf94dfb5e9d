/*
 * Binds a card row of twelve views to two variables: a CardViewHolder that supplies seventeen
 * observed LiveData values, and an ItemClickHandler that receives clicks. Setters and LiveData
 * change handlers only set bits in mDirtyFlags and request a rebind. executeBindings drains those
 * bits, then re-fetches and re-registers each LiveData whose own bit, the view-model bit or the
 * full-invalidate bit is set. It then pushes the values into visibility, text, image and
 * check-state adapters. Four ClickHandler listeners built in the constructor are attached on the
 * first full pass, and all of them route through _internalCallbackOnClick to the same onItemClick
 * call.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.ixrito.app.net.data.container.Item;
import app.binding.ImageViewBindingKt;
import app.binding.MaterialButtonBindingAdapters;
import app.binding.ViewBindingAdapters2;
import app.ui.card.CardViewHolder;
import app.ui.card.ItemClickHandler;

public class ItemCardBinding4 extends CardRowBinding2 implements app.callback.ClickHandler.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits 0x1 to 0x10000 mark observer slots 0 to 16, 0x20000 the view model, 0x40000 the click
     * model and 0x80000 a full invalidate. The initial -1 is replaced when the constructor calls
     * invalidateAll.
     */
    public long mDirtyFlags = -1L;
    /**
     * Each listener carries a source id (2, 1, 4 or 3) that _internalCallbackOnClick switches on;
     * they are created once per binding and attached only on a full pass.
     */
    @Nullable
    public final View.OnClickListener positiveClickListener;
    @Nullable
    public final View.OnClickListener contentClickListener;
    @Nullable
    public final View.OnClickListener coverClickListener;
    @Nullable
    public final View.OnClickListener secondaryClickListener;

    static {
        sIncludes = null;
        // No views are looked up by id; all twelve come from tagged views in mapBindings.
        sViewsWithIds = null;
    }

    public ItemCardBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the number of views mapped, indexes 0 to 11 in the bindings array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public ItemCardBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 17 is the number of LiveData observer slots, one per local field id handled in
        // onFieldChange.
        super(bindingComponent, root, 17
                , (com.ixrito.common.widget.EmojiTextView) bindings[2]
                , (androidx.gridlayout.widget.GridLayout) bindings[1]
                , (android.widget.RelativeLayout) bindings[0]
                , (com.google.android.material.button.MaterialButton) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
                , (com.google.android.material.ShapeableRatioImageView) bindings[7]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
                , (com.google.android.material.button.MaterialButton) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
                , (com.google.android.material.button.MaterialButton) bindings[3]
                , (com.google.android.material.button.MaterialButton) bindings[5]
        );
        // Clearing the tags drops the markers mapBindings used to locate each view.
        this.titleText.setTag(null);
        this.tagGrid.setTag(null);
        this.contentLayout.setTag(null);
        this.actionButton.setTag(null);
        this.likeIcon.setTag(null);
        this.coverImage.setTag(null);
        this.shareIcon.setTag(null);
        this.secondaryButton.setTag(null);
        this.menuIcon.setTag(null);
        this.badgeIcon.setTag(null);
        this.positiveButton.setTag(null);
        this.negativeButton.setTag(null);
        setRootTag(root);
        positiveClickListener = new app.callback.ClickHandler(this, 2);
        contentClickListener = new app.callback.ClickHandler(this, 1);
        coverClickListener = new app.callback.ClickHandler(this, 4);
        secondaryClickListener = new app.callback.ClickHandler(this, 3);
        // Sets the full-invalidate bit so the first executeBindings attaches the listeners and
        // preview ratios and binds every value.
        invalidateAll();
    }

    @Override
    public void setCardModel(@Nullable app.ui.card.ItemClickHandler CardModel) {
        this.mCardModel = CardModel;
        synchronized (this) {
            mDirtyFlags |= 0x40000L;
        }
        // 25 is the id setVariable maps to setCardModel, and 49 the id it maps to
        // setCardViewModel.
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setCardViewModel(@Nullable CardViewHolder CardViewModel) {
        this.mCardViewModel = CardViewModel;
        synchronized (this) {
            // 0x20000 is in every value mask (0xa0000 plus a slot bit, or 0xb0000), so a new view
            // model re-fetches all seventeen LiveData and re-points each observer slot.
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        // Returns true for ids 49 and 25 only; any other id is reported as unhandled.
        if (49 == variableId) {
            setCardViewModel((CardViewHolder) object);
        } else {
            if (25 != variableId) {
                return false;
            }
            setCardModel((ItemClickHandler) object);
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning the single bit 0x80000 discards other pending bits, which is enough
            // because 0x80000 is in every mask and so reruns every block.
            mDirtyFlags = 0x80000L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case number is the slot passed to updateLiveDataRegistration, and each handler sets
        // bit 1 << slot. For example, slot 9 sets 0x200, the bit that selects the transition-name
        // block in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onPrimaryFlagChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onTitleChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onSubtitleChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onItemPredicateChanged((app.util.TriFunction<com.ixrito.app.net.data.container.Item, java.lang.Boolean, java.lang.Boolean>) object, fieldId);
            case 4 :
                return onFavoriteChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onVisibleChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onEnabledChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onCheckedChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onExpandedChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onLabelChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onDescriptionChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onActiveChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onHighlightChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onIconTextChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 14 :
                return onSelectableChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 15 :
                return onBadgeChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 16 :
                return onTransitionNameChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    /**
     * Every handler follows one pattern: only fieldId 0, a change of the LiveData value itself,
     * marks the dirty bit and returns true so the base class schedules a rebind; other ids return
     * false. This one marks slot 0, read by the primary-flag block.
     */
    public final boolean onPrimaryFlagChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> PrimaryFlag, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 9: bit 0x200 selects the transition-name block in executeBindings.
     */
    public final boolean onLabelChanged(androidx.lifecycle.LiveData<java.lang.String> Label, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 11: bit 0x800 selects the title-not-empty block.
     */
    public final boolean onActiveChanged(androidx.lifecycle.LiveData<java.lang.Boolean> Active, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 12: bit 0x1000 selects the item-state GIF playback block.
     */
    public final boolean onHighlightChanged(androidx.lifecycle.LiveData<java.lang.Boolean> Highlight, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1000L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 5: bit 0x20 selects the video-flag block.
     */
    public final boolean onVisibleChanged(androidx.lifecycle.LiveData<java.lang.Boolean> Visible, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 4: bit 0x10 selects the share block.
     */
    public final boolean onFavoriteChanged(androidx.lifecycle.LiveData<java.lang.Boolean> Favorite, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 16: bit 0x10000 selects the title-text block.
     */
    public final boolean onTransitionNameChanged(androidx.lifecycle.LiveData<java.lang.String> TransitionName, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x10000L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 15: bit 0x8000 selects the visible-state fade block.
     */
    public final boolean onBadgeChanged(androidx.lifecycle.LiveData<java.lang.Boolean> Badge, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x8000L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 2: bit 0x4 selects the up-votes block.
     */
    public final boolean onSubtitleChanged(androidx.lifecycle.LiveData<java.lang.String> Subtitle, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 14: bit 0x4000 selects the play-enabled block.
     */
    public final boolean onSelectableChanged(androidx.lifecycle.LiveData<java.lang.Boolean> Selectable, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x4000L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 10: bit 0x400 selects the views-count block.
     */
    public final boolean onDescriptionChanged(androidx.lifecycle.LiveData<java.lang.String> Description, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 7: bit 0x80 selects the download block.
     */
    public final boolean onCheckedChanged(androidx.lifecycle.LiveData<java.lang.Boolean> Checked, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 3: bit 0x8 selects the playback-combiner block.
     */
    public final boolean onItemPredicateChanged(app.util.TriFunction<com.ixrito.app.net.data.container.Item, java.lang.Boolean, java.lang.Boolean> ItemPredicate, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 13: bit 0x2000 selects the shares-count block.
     */
    public final boolean onIconTextChanged(androidx.lifecycle.LiveData<java.lang.String> IconText, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2000L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 6: bit 0x40 selects the featured block.
     */
    public final boolean onEnabledChanged(androidx.lifecycle.LiveData<java.lang.Boolean> Enabled, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 8: bit 0x100 selects the pending-state block.
     */
    public final boolean onExpandedChanged(androidx.lifecycle.LiveData<java.lang.Boolean> Expanded, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 1: bit 0x2 selects the comments-count block.
     */
    public final boolean onTitleChanged(androidx.lifecycle.LiveData<java.lang.String> Title, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Draining under the lock means a change made during this pass leaves fresh bits and
        // triggers another pass rather than being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CardViewHolder cardViewModel = this.mCardViewModel;
        Boolean primaryFlag = null;
        String commentsCount = null;
        String upVotes = null;
        Boolean playbackCombiner = null;
        Boolean canShare = null;
        boolean notCanShare = false;
        Boolean videoFlag = null;
        Boolean featured = null;
        Boolean canDownload = null;
        boolean notCanDownload = false;
        boolean notPendingState = false;
        String transitionName = null;
        String viewsCount = null;
        Boolean titleNotEmpty = null;
        Boolean itemState = null;
        String sharesCount = null;
        Boolean playEnabled = null;
        int fadeDuration = 0;
        String titleTextValue = null;
        // 0xbffff is every bit except 0x40000, the click model, so a click-model change alone
        // skips all fetches and all view updates.
        if ((dirtyFlags & 0xbffffL) != 0) {
            // Each block fires on its slot bit, the view-model bit 0x20000 or the full bit
            // 0x80000. Example: onTitleChanged sets 0x2, and 0x2 & 0xa0002 is non-zero, so only
            // the comments count is re-read and only actionButton's text is reset.
            if ((dirtyFlags & 0xa0001L) != 0) {
                LiveData primaryFlagLiveData = null;
                if (cardViewModel != null) {
                    primaryFlagLiveData = cardViewModel.getPrimaryFlag();
                }
                // Re-points slot 0 at the current LiveData and drops the old observer; with no
                // view model the slot is cleared and the value stays null.
                updateLiveDataRegistration(0, primaryFlagLiveData);
                if (primaryFlagLiveData != null) {
                    primaryFlag = (Boolean) primaryFlagLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0xa0002L) != 0) {
                LiveData<String> commentsCountLiveData = null;
                if (cardViewModel != null) {
                    commentsCountLiveData = cardViewModel.getCommentsCount();
                }
                updateLiveDataRegistration(1, commentsCountLiveData);
                if (commentsCountLiveData != null) {
                    commentsCount = commentsCountLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0xa0004L) != 0) {
                LiveData<String> upVotesLiveData = null;
                if (cardViewModel != null) {
                    upVotesLiveData = cardViewModel.getUpVotes();
                }
                updateLiveDataRegistration(2, upVotesLiveData);
                if (upVotesLiveData != null) {
                    upVotes = upVotesLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0xa0008L) != 0) {
                LiveData playbackCombinerLiveData = null;
                if (cardViewModel != null) {
                    playbackCombinerLiveData = cardViewModel.getPlaybackCombiner();
                }
                updateLiveDataRegistration(3, playbackCombinerLiveData);
                if (playbackCombinerLiveData != null) {
                    playbackCombiner = (Boolean) playbackCombinerLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0xa0010L) != 0) {
                LiveData<Boolean> canShareLiveData = null;
                if (cardViewModel != null) {
                    canShareLiveData = cardViewModel.getCanShare();
                }
                updateLiveDataRegistration(4, canShareLiveData);
                if (canShareLiveData != null) {
                    canShare = canShareLiveData.getValue();
                }
                // safeUnbox maps null to false, so a missing share value makes notCanShare true.
                notCanShare = !ViewDataBinding.safeUnbox(canShare);
            }
            if ((dirtyFlags & 0xa0020L) != 0) {
                LiveData<Boolean> videoFlagLiveData = null;
                if (cardViewModel != null) {
                    videoFlagLiveData = cardViewModel.getVideoFlag();
                }
                updateLiveDataRegistration(5, videoFlagLiveData);
                if (videoFlagLiveData != null) {
                    videoFlag = videoFlagLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0xa0040L) != 0) {
                LiveData<Boolean> featuredLiveData = null;
                if (cardViewModel != null) {
                    featuredLiveData = cardViewModel.getFeatured();
                }
                updateLiveDataRegistration(6, featuredLiveData);
                if (featuredLiveData != null) {
                    featured = featuredLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0xa0080L) != 0) {
                LiveData<Boolean> canDownloadLiveData = null;
                if (cardViewModel != null) {
                    canDownloadLiveData = cardViewModel.getCanDownload();
                }
                updateLiveDataRegistration(7, canDownloadLiveData);
                if (canDownloadLiveData != null) {
                    canDownload = canDownloadLiveData.getValue();
                }
                notCanDownload = !ViewDataBinding.safeUnbox(canDownload);
            }
            if ((dirtyFlags & 0xa0100L) != 0) {
                LiveData<Boolean> pendingStateLiveData = null;
                if (cardViewModel != null) {
                    pendingStateLiveData = cardViewModel.getPendingState();
                }
                updateLiveDataRegistration(8, pendingStateLiveData);
                // A null LiveData or a null value unboxes to false, so notPendingState becomes
                // true.
                notPendingState = !ViewDataBinding.safeUnbox(pendingStateLiveData != null ? pendingStateLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0xa0200L) != 0) {
                LiveData<String> transitionNameLiveData = null;
                if (cardViewModel != null) {
                    transitionNameLiveData = cardViewModel.getTransitionName();
                }
                updateLiveDataRegistration(9, transitionNameLiveData);
                if (transitionNameLiveData != null) {
                    transitionName = transitionNameLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0xa0400L) != 0) {
                LiveData<String> viewsCountLiveData = null;
                if (cardViewModel != null) {
                    viewsCountLiveData = cardViewModel.getViewsCount();
                }
                updateLiveDataRegistration(10, viewsCountLiveData);
                if (viewsCountLiveData != null) {
                    viewsCount = viewsCountLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0xa0800L) != 0) {
                LiveData<Boolean> titleNotEmptyLiveData = null;
                if (cardViewModel != null) {
                    titleNotEmptyLiveData = cardViewModel.getTitleNotEmpty();
                }
                updateLiveDataRegistration(11, titleNotEmptyLiveData);
                if (titleNotEmptyLiveData != null) {
                    titleNotEmpty = titleNotEmptyLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0xa1000L) != 0) {
                LiveData<Boolean> itemStateLiveData = null;
                if (cardViewModel != null) {
                    itemStateLiveData = cardViewModel.getItemState();
                }
                updateLiveDataRegistration(12, itemStateLiveData);
                if (itemStateLiveData != null) {
                    itemState = itemStateLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0xa2000L) != 0) {
                LiveData<String> sharesCountLiveData = null;
                if (cardViewModel != null) {
                    sharesCountLiveData = cardViewModel.getSharesCount();
                }
                updateLiveDataRegistration(13, sharesCountLiveData);
                if (sharesCountLiveData != null) {
                    sharesCount = sharesCountLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0xa4000L) != 0) {
                LiveData<Boolean> playEnabledLiveData = null;
                if (cardViewModel != null) {
                    playEnabledLiveData = cardViewModel.getPlayEnabled();
                }
                updateLiveDataRegistration(14, playEnabledLiveData);
                if (playEnabledLiveData != null) {
                    playEnabled = playEnabledLiveData.getValue();
                }
            }
            // Example: visibleState true gives fadeDuration 300; false, null or no view model
            // gives 0.
            long visibleStateFlags = dirtyFlags & 0xa8000L;
            if (visibleStateFlags != 0) {
                LiveData<Boolean> visibleStateLiveData = null;
                if (cardViewModel != null) {
                    visibleStateLiveData = cardViewModel.getVisibleState();
                }
                updateLiveDataRegistration(15, visibleStateLiveData);
                boolean visibleState = ViewDataBinding.safeUnbox(visibleStateLiveData != null ? visibleStateLiveData.getValue() : null);
                if (visibleStateFlags != 0) {
                    if (visibleState) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
                // fade only while the visible state is set
                if (visibleState) {
                    fadeDuration = 300;
                } else {
                    fadeDuration = 0;
                }
            }
            // 0xb0000 is the slot 16 bit 0x10000 plus 0x20000 and 0x80000, the same pattern as the
            // 0xa0000 masks.
            if ((dirtyFlags & 0xb0000L) != 0) {
                LiveData<String> titleTextLiveData = null;
                if (cardViewModel != null) {
                    titleTextLiveData = cardViewModel.getTitleText();
                }
                updateLiveDataRegistration(16, titleTextLiveData);
                if (titleTextLiveData != null) {
                    titleTextValue = titleTextLiveData.getValue();
                }
            }
        }
        // View updates run after all values are fetched and reuse the same masks, so a view is
        // touched only when its source was re-read in this pass.
        if ((dirtyFlags & 0xa0800L) != 0) {
            ViewBindingAdapters2.setGoneUnless(this.titleText, titleNotEmpty);
        }
        if ((dirtyFlags & 0xb0000L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleTextValue);
        }
        if ((dirtyFlags & 0xa0100L) != 0) {
            // actionButton is driven here by the pending state and again below by the share flag;
            // when both bits are dirty, the share call runs last.
            ViewBindingAdapters2.setInvisibleUnless(this.tagGrid, notPendingState);
            ViewBindingAdapters2.setInvisibleUnless(this.actionButton, notPendingState);
        }
        // The listeners and the preview ratio bounds (0.5 to 2.5) are constant, so they are set
        // only on a full invalidate.
        if ((dirtyFlags & 0x80000L) != 0) {
            this.contentLayout.setOnClickListener(contentClickListener);
            ViewBindingAdapters2.setPreviewMaxRatio(this.coverImage, 2.5f);
            ViewBindingAdapters2.setPreviewMinRatio(this.coverImage, 0.5f);
            this.coverImage.setOnClickListener(coverClickListener);
            this.secondaryButton.setOnClickListener(secondaryClickListener);
            this.positiveButton.setOnClickListener(positiveClickListener);
        }
        // actionButton gets canShare and secondaryButton its negation, so the two are always set
        // opposite to each other.
        if ((dirtyFlags & 0xa0010L) != 0) {
            ViewBindingAdapters2.setGoneUnless(this.actionButton, canShare);
            ViewBindingAdapters2.setGoneUnless(this.secondaryButton, notCanShare);
        }
        if ((dirtyFlags & 0xa0002L) != 0) {
            TextViewBindingAdapter.setText(this.actionButton, commentsCount);
        }
        if ((dirtyFlags & 0xa0040L) != 0) {
            ViewBindingAdapters2.setGoneUnless(this.likeIcon, featured);
        }
        // Uses the fadeDuration derived in the visible-state block: 300 or 0.
        if ((dirtyFlags & 0xa8000L) != 0) {
            ImageViewBindingKt.setFadeDuration(this.coverImage, fadeDuration);
        }
        if ((dirtyFlags & 0xa1000L) != 0) {
            ImageViewBindingKt.controlGifPlayback(this.coverImage, itemState);
        }
        // View.setTransitionName exists only from API 21, hence the build SDK check.
        if ((dirtyFlags & 0xa0200L) != 0 && getBuildSdkInt() >= 21) {
            this.coverImage.setTransitionName(transitionName);
        }
        if ((dirtyFlags & 0xa4000L) != 0) {
            ViewBindingAdapters2.setGoneUnless(this.shareIcon, playEnabled);
        }
        if ((dirtyFlags & 0xa2000L) != 0) {
            TextViewBindingAdapter.setText(this.secondaryButton, sharesCount);
        }
        if ((dirtyFlags & 0xa0001L) != 0) {
            ViewBindingAdapters2.setGoneUnless(this.menuIcon, primaryFlag);
        }
        if ((dirtyFlags & 0xa0008L) != 0) {
            ViewBindingAdapters2.setGoneUnless(this.badgeIcon, playbackCombiner);
        }
        if ((dirtyFlags & 0xa0020L) != 0) {
            ViewBindingAdapters2.setImageStateIcon(this.badgeIcon, videoFlag);
        }
        // positiveButton gets the negation of canDownload, while negativeButton gets the value
        // itself plus its checked state, so the two buttons are set opposite to each other.
        if ((dirtyFlags & 0xa0080L) != 0) {
            ViewBindingAdapters2.setGoneUnless(this.positiveButton, notCanDownload);
            ViewBindingAdapters2.setGoneUnless(this.negativeButton, canDownload);
            MaterialButtonBindingAdapters.setStateChecked(this.negativeButton, canDownload);
        }
        if ((dirtyFlags & 0xa0400L) != 0) {
            TextViewBindingAdapter.setText(this.positiveButton, viewsCount);
        }
        if ((dirtyFlags & 0xa0004L) != 0) {
            TextViewBindingAdapter.setText(this.negativeButton, upVotes);
        }
    }

    /**
     * sourceId comes from the ClickHandler built in the constructor: 1 is the content layout, 2
     * the positive button, 3 the secondary button and 4 the cover. Every case makes the same
     * onItemClick call, and only when both variables and the item LiveData are non-null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // localize variables for thread safety
        CardViewHolder cardViewModel = this.mCardViewModel;
        ItemClickHandler cardModel = this.mCardModel;

        switch (sourceId) {
            case 2: {
                if (cardModel != null && cardViewModel != null) {
                    LiveData<Item> cardViewModelItemLiveData = cardViewModel.getItemLiveData();
                    if (cardViewModelItemLiveData != null) {
                        // The item passed is the LiveData's current value, which may be null;
                        // onItemClick is still called with it.
                        cardModel.onItemClick(cardViewModelItemLiveData.getValue(), cardViewModel.getLayoutPosition(), view);
                    }
                }
                break;
            }
            case 1: {
                if (cardModel != null && cardViewModel != null) {
                    LiveData<Item> cardViewModelItemLiveData = cardViewModel.getItemLiveData();
                    if (cardViewModelItemLiveData != null) {
                        cardModel.onItemClick(cardViewModelItemLiveData.getValue(), cardViewModel.getLayoutPosition(), view);
                    }
                }
                break;
            }
            case 4: {
                if (cardModel != null && cardViewModel != null) {
                    LiveData<Item> cardViewModelItemLiveData = cardViewModel.getItemLiveData();
                    if (cardViewModelItemLiveData != null) {
                        cardModel.onItemClick(cardViewModelItemLiveData.getValue(), cardViewModel.getLayoutPosition(), view);
                    }
                }
                break;
            }
            case 3: {
                if (cardModel != null && cardViewModel != null) {
                    LiveData<Item> cardViewModelItemLiveData = cardViewModel.getItemLiveData();
                    if (cardViewModelItemLiveData != null) {
                        cardModel.onItemClick(cardViewModelItemLiveData.getValue(), cardViewModel.getLayoutPosition(), view);
                    }
                }
                break;
            }
        }
    }
}
