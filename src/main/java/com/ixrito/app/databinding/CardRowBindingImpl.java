/*
 * Binds one card row's eleven views to a CardViewHolder, whose LiveData fields supply the row's
 * text, counts, flags and image settings. It also routes clicks on four of those views to one item
 * click listener. Setters and LiveData change callbacks only set bits in mDirtyFlags under the
 * object's lock and ask for a rebind. executeBindings later takes those bits, re-reads and
 * re-registers each LiveData whose bit or holder changed, and pushes only the matching values into
 * the views. Bits 0x1 to 0x8000 stand for the sixteen observed LiveData slots, 0x10000 for a new
 * view holder, 0x20000 for a new click listener and 0x40000 for a full rebind.
 */
package com.ixrito.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.gridlayout.widget.GridLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.ShapeableRatioImageView;
import com.google.android.material.button.MaterialButton;
import com.ixrito.app.generated.callback.OnClickListener;
import com.ixrito.app.net.data.container.Item;
import com.ixrito.app.ui.binding.ImageBindingAdaptersKt;
import com.ixrito.app.ui.binding.InverseCheckableMaterialButtonKt;
import com.ixrito.app.ui.binding.ViewBindingAdaptersKt;
import com.ixrito.app.util.ext.CombinedLiveData;
import com.ixrito.common.cardfragment.CardViewHolder;
import com.ixrito.common.widget.EmojiTextView;

/**
 * Implements the click Listener so that the four OnClickListener objects built in the constructor
 * can call back into _internalCallbackOnClick, each with its own source id.
 */
public class CardRowBindingImpl extends CardRowBinding implements com.ixrito.app.generated.callback.OnClickListener.Listener {

    /**
     * Both are null, so mapBindings has no included layouts to expand and no views to look up by
     * plain id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Each callback carries a source id: card 1, views 2, share 3 and image 4.
     * _internalCallbackOnClick switches on that id, and every case ends in the same onItemClick
     * call.
     */
    private final View.OnClickListener mViewsClickCallback;
    private final View.OnClickListener mCardClickCallback;
    private final View.OnClickListener mImageClickCallback;
    private final View.OnClickListener mShareClickCallback;
    // state
    private long mDirtyFlags = -1L;

    public CardRowBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the layout's 11 bound views into an array, and the private
        // constructor casts each index to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private CardRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 16 is the number of LiveData slots this binding can observe, matching ids 0 to 15 in
        // onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 16
            , (EmojiTextView) bindings[2]
            , (GridLayout) bindings[1]
            , (RelativeLayout) bindings[0]
            , (MaterialButton) bindings[6]
            , (ShapeableRatioImageView) bindings[7]
            , (AppCompatImageView) bindings[8]
            , (MaterialButton) bindings[4]
            , (AppCompatImageView) bindings[9]
            , (AppCompatImageView) bindings[10]
            , (MaterialButton) bindings[3]
            , (MaterialButton) bindings[5]
            );
        // Clears the tags that mapBindings used to find each view, so the views keep no binding
        // tag after setup.
        this.textView.setTag(null);
        this.actionsGrid.setTag(null);
        this.cardContainer.setTag(null);
        this.commentsButton.setTag(null);
        this.imageView.setTag(null);
        this.iconView.setTag(null);
        this.shareButton.setTag(null);
        this.selectedIcon.setTag(null);
        this.typeIcon.setTag(null);
        this.viewsButton.setTag(null);
        this.upvotesButton.setTag(null);
        // Stores this binding on the root view so the data binding library can find it again from
        // that view.
        setRootTag(root);
        // listeners
        mViewsClickCallback = new OnClickListener(this, 2);
        mCardClickCallback = new OnClickListener(this, 1);
        mImageClickCallback = new OnClickListener(this, 4);
        mShareClickCallback = new OnClickListener(this, 3);
        // Runs after all four callbacks exist, so the first executeBindings pass has them ready to
        // attach.
        invalidateAll();
    }

    /**
     * Replaces the pending bits with 0x40000 instead of ORing it in. Every slot mask in
     * executeBindings includes that bit, so the next pass re-reads all sixteen LiveData slots and
     * reattaches the click callbacks and image ratio bounds.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40000L;
        }
        requestRebind();
    }

    /**
     * Reports true while any bit is set. This includes the click-listener bit 0x20000 on its own,
     * which executeBindings clears without updating any view.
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
     * Routes a variable by its numeric id to the typed setter. Any other id leaves state untouched
     * and returns false. A value of the wrong type for a known id fails with ClassCastException at
     * the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (44 == variableId) {
            setViewHolder((com.ixrito.common.cardfragment.CardViewHolder) variable);
        }
        else if (23 == variableId) {
            setClickListener((com.ixrito.common.cardfragment.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10000 is in every slot mask. A new holder therefore makes executeBindings re-read all
     * sixteen LiveData slots from it and move each observer registration from the old holder's
     * LiveData to the new one's.
     */
    @Override
    public void setViewHolder(com.ixrito.common.cardfragment.CardViewHolder ViewHolder) {
        // The field is assigned before the bit is set, so a pass triggered by the bit reads the
        // new holder.
        this.mViewHolder = ViewHolder;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(44);
        // requestRebind schedules executeBindings, so several setter calls in a row can be served
        // by one pass.
        super.requestRebind();
    }
    /**
     * Bit 0x20000 is in no mask of executeBindings. The listener is read from mClickListener only
     * when a click happens, so swapping it needs no view update.
     */
    @Override
    public void setClickListener(com.ixrito.common.cardfragment.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    /**
     * Called when a LiveData registered under localFieldId changes. The id is the one passed to
     * updateLiveDataRegistration in executeBindings, so case n must accept whatever is registered
     * in slot n there. Returning true asks the base class for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewHolderIsSelected((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewHolderComments((LiveData) object, fieldId);
            case 2 :
                return onChangeViewHolderUpvotes((LiveData) object, fieldId);
            case 3 :
                return onChangeViewHolderShowType((CombinedLiveData) object, fieldId);
            case 4 :
                return onChangeViewHolderShowComments((LiveData) object, fieldId);
            case 5 :
                return onChangeViewHolderIsVideoType((LiveData) object, fieldId);
            case 6 :
                return onChangeViewHolderHasUpvoted((LiveData) object, fieldId);
            case 7 :
                return onChangeViewHolderIsImageLoaded((LiveData) object, fieldId);
            case 8 :
                return onChangeViewHolderTransitionName((LiveData) object, fieldId);
            case 9 :
                return onChangeViewHolderViewsText((LiveData) object, fieldId);
            case 10 :
                return onChangeViewHolderShowTitle((LiveData) object, fieldId);
            case 11 :
                return onChangeViewHolderHasTagSelected((LiveData) object, fieldId);
            case 12 :
                return onChangeViewHolderShareText((LiveData) object, fieldId);
            case 13 :
                return onChangeViewHolderShowIcon((LiveData) object, fieldId);
            case 14 :
                return onChangeViewHolderIsLastRead((LiveData) object, fieldId);
            case 15 :
                return onChangeViewHolderTitle((LiveData) object, fieldId);
        }
        // An id outside 0 to 15 is ignored and causes no rebind.
        return false;
    }
    /**
     * Each handler below sets the single bit for its slot, 1 << n, so slot 9 sets 0x200, only when
     * fieldId is 0. Any other fieldId returns false and leaves the flags unchanged.
     */
    private boolean onChangeViewHolderIsSelected(MutableLiveData ViewHolderIsSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewHolderComments(LiveData ViewHolderComments, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewHolderUpvotes(LiveData ViewHolderUpvotes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 is cast to CombinedLiveData here, while executeBindings registers it as the LiveData
     * that getShowTypeIcon returns.
     */
    private boolean onChangeViewHolderShowType(CombinedLiveData ViewHolderShowType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewHolderShowComments(LiveData ViewHolderShowComments, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewHolderIsVideoType(LiveData ViewHolderIsVideoType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewHolderHasUpvoted(LiveData ViewHolderHasUpvoted, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewHolderIsImageLoaded(LiveData ViewHolderIsImageLoaded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewHolderTransitionName(LiveData ViewHolderTransitionName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewHolderViewsText(LiveData ViewHolderViewsText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewHolderShowTitle(LiveData ViewHolderShowTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewHolderHasTagSelected(LiveData ViewHolderHasTagSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewHolderShareText(LiveData ViewHolderShareText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewHolderShowIcon(LiveData ViewHolderShowIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewHolderIsLastRead(LiveData ViewHolderIsLastRead, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15 sets 0x8000, the highest of the sixteen slot bits. executeBindings tests it through
     * mask 0x58000.
     */
    private boolean onChangeViewHolderTitle(LiveData ViewHolderTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases. First, for each dirty slot, it fetches the LiveData from the holder,
     * re-registers it under the slot id and reads its value. Then it writes those values to the
     * views. Both phases test the same mask for a slot, so a value left at its default null, false
     * or 0 is never written when its slot was skipped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The holder is read once, so the whole pass works on one object even if setViewHolder
        // runs meanwhile.
        CardViewHolder viewHolder = mViewHolder;
        Boolean viewHolderShowCommentsGetValue = null;
        boolean viewHolderShowCommentsNot = false;
        int imageAnimationDuration = 0;
        String viewHolderTitleGetValue = null;
        String viewHolderCommentsGetValue = null;
        String viewHolderUpvotesGetValue = null;
        Boolean viewHolderIsVideoTypeGetValue = null;
        boolean viewHolderHasUpvotedNot = false;
        boolean viewHolderIsImageLoadedNot = false;
        String viewHolderViewsTextGetValue = null;
        Boolean viewHolderShowTitleGetValue = null;
        String viewHolderShareTextGetValue = null;
        String viewHolderTransitionNameGetValue = null;
        Boolean viewHolderIsSelectedGetValue = null;
        Boolean viewHolderHasTagSelectedGetValue = null;
        Boolean viewHolderShowIconGetValue = null;
        Boolean viewHolderShowTypeGetValue = null;
        Boolean viewHolderHasUpvotedGetValue = null;

        // 0x5ffff is the sixteen slot bits plus 0x10000 and 0x40000. Only a pass whose sole bit is
        // 0x20000 skips every read.
        if ((dirtyFlags & 0x5ffffL) != 0) {

            // Mask 0x50001 is 0x40000 | 0x10000 | 0x1. A change to slot 0, a new holder or
            // invalidateAll each lead here.
            if ((dirtyFlags & 0x50001L) != 0) {
                    LiveData viewHolderIsSelected = null;
                    if (viewHolder != null) {
                        // read viewHolder.isSelected
                        viewHolderIsSelected = viewHolder.getSelectedState();
                    }
                    // With a null holder this registers null, which drops any observer still held
                    // on the previous holder's LiveData, and the value stays null.
                    updateLiveDataRegistration(0, viewHolderIsSelected);

                    if (viewHolderIsSelected != null) {
                        viewHolderIsSelectedGetValue = (Boolean) viewHolderIsSelected.getValue();
                    }
            }
            if ((dirtyFlags & 0x50002L) != 0) {
                    LiveData viewHolderComments = null;
                    if (viewHolder != null) {
                        // read viewHolder.comments
                        viewHolderComments = viewHolder.getComments();
                    }
                    updateLiveDataRegistration(1, viewHolderComments);

                    if (viewHolderComments != null) {
                        viewHolderCommentsGetValue = (String) viewHolderComments.getValue();
                    }
            }
            if ((dirtyFlags & 0x50004L) != 0) {
                    LiveData viewHolderUpvotes = null;
                    if (viewHolder != null) {
                        // read viewHolder.upvotes
                        viewHolderUpvotes = viewHolder.getUpVotes();
                    }
                    updateLiveDataRegistration(2, viewHolderUpvotes);

                    if (viewHolderUpvotes != null) {
                        viewHolderUpvotesGetValue = (String) viewHolderUpvotes.getValue();
                    }
            }
            // Slot 3 reads getShowTypeIcon and drives only typeIcon's visibility. Slot 5 drives
            // typeIcon's activated state.
            if ((dirtyFlags & 0x50008L) != 0) {
                    LiveData viewHolderShowType = null;
                    if (viewHolder != null) {
                        // read viewHolder.showType
                        viewHolderShowType = viewHolder.getShowTypeIcon();
                    }
                    updateLiveDataRegistration(3, viewHolderShowType);

                    if (viewHolderShowType != null) {
                        viewHolderShowTypeGetValue = (Boolean) viewHolderShowType.getValue();
                    }
            }
            if ((dirtyFlags & 0x50010L) != 0) {
                    LiveData viewHolderShowComments = null;
                    if (viewHolder != null) {
                        // read viewHolder.showComments
                        viewHolderShowComments = viewHolder.getShowCommentCount();
                    }
                    updateLiveDataRegistration(4, viewHolderShowComments);

                    if (viewHolderShowComments != null) {
                        viewHolderShowCommentsGetValue = (Boolean) viewHolderShowComments.getValue();
                    }
                    // safeUnbox turns a null Boolean into false. With no holder, no LiveData or a
                    // null value, the inverted flag is therefore true, and it is later passed to
                    // shareButton.
                    viewHolderShowCommentsNot = !ViewDataBinding.safeUnbox(viewHolderShowCommentsGetValue);
            }
            if ((dirtyFlags & 0x50020L) != 0) {
                    LiveData viewHolderIsVideoType = null;
                    if (viewHolder != null) {
                        // read viewHolder.isVideoType
                        viewHolderIsVideoType = viewHolder.getTypeVideo();
                    }
                    updateLiveDataRegistration(5, viewHolderIsVideoType);

                    if (viewHolderIsVideoType != null) {
                        viewHolderIsVideoTypeGetValue = (Boolean) viewHolderIsVideoType.getValue();
                    }
            }
            if ((dirtyFlags & 0x50040L) != 0) {
                    LiveData viewHolderHasUpvoted = null;
                    if (viewHolder != null) {
                        // read viewHolder.hasUpvoted
                        viewHolderHasUpvoted = viewHolder.getUpVoted();
                    }
                    updateLiveDataRegistration(6, viewHolderHasUpvoted);

                    if (viewHolderHasUpvoted != null) {
                        viewHolderHasUpvotedGetValue = (Boolean) viewHolderHasUpvoted.getValue();
                    }
                    // Same inversion: a false or null upvoted value gives true, which is later
                    // passed to viewsButton.
                    viewHolderHasUpvotedNot = !ViewDataBinding.safeUnbox(viewHolderHasUpvotedGetValue);
            }
            if ((dirtyFlags & 0x50080L) != 0) {
                    LiveData viewHolderIsImageLoaded = null;
                    if (viewHolder != null) {
                        // read viewHolder.isImageLoaded
                        viewHolderIsImageLoaded = viewHolder.getHideDetails();
                    }
                    updateLiveDataRegistration(7, viewHolderIsImageLoaded);

                    // Reads getHideDetails and inverts it. A null LiveData or a null value gives
                    // true for actionsGrid and commentsButton.
                    viewHolderIsImageLoadedNot = !ViewDataBinding.safeUnbox(viewHolderIsImageLoaded != null ? (Boolean) viewHolderIsImageLoaded.getValue() : null);
            }
            if ((dirtyFlags & 0x50100L) != 0) {
                    LiveData viewHolderTransitionName = null;
                    if (viewHolder != null) {
                        // read viewHolder.transitionName
                        viewHolderTransitionName = viewHolder.getTransitionNameBg();
                    }
                    updateLiveDataRegistration(8, viewHolderTransitionName);

                    if (viewHolderTransitionName != null) {
                        viewHolderTransitionNameGetValue = (String) viewHolderTransitionName.getValue();
                    }
            }
            if ((dirtyFlags & 0x50200L) != 0) {
                    LiveData viewHolderViewsText = null;
                    if (viewHolder != null) {
                        // read viewHolder.viewsText
                        viewHolderViewsText = viewHolder.getViews();
                    }
                    updateLiveDataRegistration(9, viewHolderViewsText);

                    if (viewHolderViewsText != null) {
                        viewHolderViewsTextGetValue = (String) viewHolderViewsText.getValue();
                    }
            }
            if ((dirtyFlags & 0x50400L) != 0) {
                    LiveData viewHolderShowTitle = null;
                    if (viewHolder != null) {
                        // read viewHolder.showTitle
                        viewHolderShowTitle = viewHolder.getShowTitle();
                    }
                    updateLiveDataRegistration(10, viewHolderShowTitle);

                    if (viewHolderShowTitle != null) {
                        viewHolderShowTitleGetValue = (Boolean) viewHolderShowTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x50800L) != 0) {
                    LiveData viewHolderHasTagSelected = null;
                    if (viewHolder != null) {
                        // read viewHolder.hasTagSelected
                        viewHolderHasTagSelected = viewHolder.getSelected();
                    }
                    updateLiveDataRegistration(11, viewHolderHasTagSelected);

                    if (viewHolderHasTagSelected != null) {
                        viewHolderHasTagSelectedGetValue = (Boolean) viewHolderHasTagSelected.getValue();
                    }
            }
            if ((dirtyFlags & 0x51000L) != 0) {
                    LiveData viewHolderShareText = null;
                    if (viewHolder != null) {
                        // read viewHolder.shareText
                        viewHolderShareText = viewHolder.getShares();
                    }
                    updateLiveDataRegistration(12, viewHolderShareText);

                    if (viewHolderShareText != null) {
                        viewHolderShareTextGetValue = (String) viewHolderShareText.getValue();
                    }
            }
            // Slot 13 reads getCommented, and its value sets iconView's visibility.
            if ((dirtyFlags & 0x52000L) != 0) {
                    LiveData viewHolderShowIcon = null;
                    if (viewHolder != null) {
                        // read viewHolder.showIcon
                        viewHolderShowIcon = viewHolder.getCommented();
                    }
                    updateLiveDataRegistration(13, viewHolderShowIcon);

                    if (viewHolderShowIcon != null) {
                        viewHolderShowIconGetValue = (Boolean) viewHolderShowIcon.getValue();
                    }
            }
            // Mask 0x54000 is slot 14's bit 0x4000 with the holder and full-rebind bits. The same
            // mask guards setFadeDuration further down.
            long lastReadFlags = dirtyFlags & 0x54000L;
            if (lastReadFlags != 0) {
                    LiveData viewHolderIsLastRead = null;
                    if (viewHolder != null) {
                        // read viewHolder.isLastRead
                        viewHolderIsLastRead = viewHolder.getContentAvailableDelayed();
                    }
                    updateLiveDataRegistration(14, viewHolderIsLastRead);

                    boolean viewHolderIsLastReadUnboxed = ViewDataBinding.safeUnbox(viewHolderIsLastRead != null ? (Boolean) viewHolderIsLastRead.getValue() : null);
                if (lastReadFlags != 0) {
                    dirtyFlags |= viewHolderIsLastReadUnboxed ? 0x100000L : 0x80000L;
                }
                    // 300 when the item is the last read one, else 0
                    imageAnimationDuration = viewHolderIsLastReadUnboxed ? 300 : 0;
            }
            // 0x8000 | 0x10000 | 0x40000 = 0x58000. The title is re-read on a title change, a new
            // holder or a full rebind.
            if ((dirtyFlags & 0x58000L) != 0) {
                    LiveData viewHolderTitle = null;
                    if (viewHolder != null) {
                        // read viewHolder.title
                        viewHolderTitle = viewHolder.getTitle();
                    }
                    updateLiveDataRegistration(15, viewHolderTitle);

                    if (viewHolderTitle != null) {
                        viewHolderTitleGetValue = (String) viewHolderTitle.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x50400L) != 0) {
                // From here on the values read above are written to the views. textView's
                // visibility follows slot 10 while its text follows slot 15, so either can change
                // without rewriting the other.
                ViewBindingAdaptersKt.bindVisibleWhenTrue(this.textView, viewHolderShowTitleGetValue);
        }
        if ((dirtyFlags & 0x58000L) != 0) {
                TextViewBindingAdapter.setText(this.textView, viewHolderTitleGetValue);
        }
        if ((dirtyFlags & 0x50080L) != 0) {
                // commentsButton is also passed to bindVisibleWhenTrue under mask 0x50010 further
                // down. When both masks match in one pass, that later call runs last.
                ViewBindingAdaptersKt.bindVisibleOrGone(this.actionsGrid, viewHolderIsImageLoadedNot);
                ViewBindingAdaptersKt.bindVisibleOrGone(this.commentsButton, viewHolderIsImageLoadedNot);
        }
        // 0x40000 is only set on a full rebind
        if ((dirtyFlags & 0x40000L) != 0) {
                // The four click callbacks and the image ratio bounds of 0.5 to 2.5 do not depend
                // on the holder, so they are set only when bit 0x40000 is present.
                this.cardContainer.setOnClickListener(mCardClickCallback);
                ViewBindingAdaptersKt.bindMaxRatio(this.imageView, 2.5f);
                ViewBindingAdaptersKt.bindMinRatio(this.imageView, 0.5f);
            this.imageView.setOnClickListener(mImageClickCallback);
                this.shareButton.setOnClickListener(mShareClickCallback);
                this.viewsButton.setOnClickListener(mViewsClickCallback);
        }
        if ((dirtyFlags & 0x50010L) != 0) {
                ViewBindingAdaptersKt.bindVisibleWhenTrue(this.commentsButton, viewHolderShowCommentsGetValue);
                // Both buttons are driven from one value. commentsButton gets the raw flag, and
                // shareButton gets its inverse, so a false or null flag passes true to
                // shareButton.
                ViewBindingAdaptersKt.bindVisibleWhenTrue(this.shareButton, viewHolderShowCommentsNot);
        }
        if ((dirtyFlags & 0x50002L) != 0) {
                TextViewBindingAdapter.setText(this.commentsButton, viewHolderCommentsGetValue);
        }
        if ((dirtyFlags & 0x54000L) != 0) {
                // The duration comes from slot 14. A null holder, LiveData or value leaves it at
                // 0.
                app.binding.ImageViewBindingKt.setFadeDuration(this.imageView, imageAnimationDuration);
        }
        if ((dirtyFlags & 0x50800L) != 0) {
                ImageBindingAdaptersKt.setDimmed(this.imageView, viewHolderHasTagSelectedGetValue);
        }
        // View.setTransitionName exists only from API 21, so on older builds the name is read but
        // never applied.
        if ((dirtyFlags & 0x50100L) != 0 && ViewDataBinding.getBuildSdkInt() >= 21) {
                this.imageView.setTransitionName(viewHolderTransitionNameGetValue);
        }
        if ((dirtyFlags & 0x52000L) != 0) {
                ViewBindingAdaptersKt.bindVisibleWhenTrue(this.iconView, viewHolderShowIconGetValue);
        }
        if ((dirtyFlags & 0x51000L) != 0) {
                TextViewBindingAdapter.setText(this.shareButton, viewHolderShareTextGetValue);
        }
        if ((dirtyFlags & 0x50001L) != 0) {
                ViewBindingAdaptersKt.bindVisibleWhenTrue(this.selectedIcon, viewHolderIsSelectedGetValue);
        }
        if ((dirtyFlags & 0x50008L) != 0) {
                ViewBindingAdaptersKt.bindVisibleWhenTrue(this.typeIcon, viewHolderShowTypeGetValue);
        }
        if ((dirtyFlags & 0x50020L) != 0) {
                // setActivated needs a primitive, so a null video flag becomes false.
                this.typeIcon.setActivated(ViewDataBinding.safeUnbox(viewHolderIsVideoTypeGetValue));
        }
        if ((dirtyFlags & 0x50040L) != 0) {
                // viewsButton and upvotesButton swap on the upvoted value. A false or null value
                // passes true to viewsButton, while upvotesButton gets the raw value for both its
                // visibility and its checked state.
                ViewBindingAdaptersKt.bindVisibleWhenTrue(this.viewsButton, viewHolderHasUpvotedNot);
                ViewBindingAdaptersKt.bindVisibleWhenTrue(this.upvotesButton, viewHolderHasUpvotedGetValue);
                InverseCheckableMaterialButtonKt.setCheckedIfChanged(this.upvotesButton, viewHolderHasUpvotedGetValue);
        }
        if ((dirtyFlags & 0x50200L) != 0) {
                TextViewBindingAdapter.setText(this.viewsButton, viewHolderViewsTextGetValue);
        }
        if ((dirtyFlags & 0x50004L) != 0) {
                TextViewBindingAdapter.setText(this.upvotesButton, viewHolderUpvotesGetValue);
        }
        }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.ixrito.common.cardfragment.CardViewHolder viewHolder = mViewHolder;
        com.ixrito.common.cardfragment.OnClickListener clickListener = mClickListener;

        // All four sources share one path. If the listener, the holder and the item LiveData are
        // all non-null, onItemClick receives the item value, the holder's layout position and the
        // clicked view. Otherwise the click is dropped. A null item value is passed on as it is.
        switch(sourceId) {
            case 2: {
                if (clickListener != null && viewHolder != null) {
                    LiveData viewHolderItem = viewHolder.getItem();
                    if (viewHolderItem != null) {
                        // The position is read when the click happens, not stored at bind time.
                        clickListener.onItemClick((Item) viewHolderItem.getValue(), viewHolder.getLayoutPosition(), callbackArg_0);
                    }
                }
                break;
            }
            case 1: {
                if (clickListener != null && viewHolder != null) {
                    LiveData viewHolderItem = viewHolder.getItem();
                    if (viewHolderItem != null) {
                        clickListener.onItemClick((Item) viewHolderItem.getValue(), viewHolder.getLayoutPosition(), callbackArg_0);
                    }
                }
                break;
            }
            case 4: {
                if (clickListener != null && viewHolder != null) {
                    LiveData viewHolderItem = viewHolder.getItem();
                    if (viewHolderItem != null) {
                        clickListener.onItemClick((Item) viewHolderItem.getValue(), viewHolder.getLayoutPosition(), callbackArg_0);
                    }
                }
                break;
            }
            case 3: {
                if (clickListener != null && viewHolder != null) {
                    LiveData viewHolderItem = viewHolder.getItem();
                    if (viewHolderItem != null) {
                        clickListener.onItemClick((Item) viewHolderItem.getValue(), viewHolder.getLayoutPosition(), callbackArg_0);
                    }
                }
                break;
            }
        }
    }
}
