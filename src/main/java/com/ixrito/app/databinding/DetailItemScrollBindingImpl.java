/*
 * Keeps one detail-item view tree in step with a DetailViewHolder and a DetailViewModel. Each
 * variable setter or observed LiveData change ORs a bit into mDirtyFlags and schedules a pass;
 * executeBindings then snapshots and clears the flags, re-reads only the flagged holder values,
 * and pushes them into the views. Bits 0 to 22 track the holder's 23 observed LiveData fields, bit
 * 23 the holder itself, bit 24 the view model and bit 25 a full invalidation, so a new holder or
 * invalidateAll refreshes every view. Clicks reach the holder or view model through six id-tagged
 * OnClickListener callbacks, which read both variables at click time, and through three cached
 * listener objects bound to the holder during a pass. Every flag read or write happens under
 * synchronized(this), so a change that arrives mid-pass sets bits for the next pass.
 */
package com.ixrito.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;
import com.ixrito.app.generated.callback.OnClickListener;
import com.ixrito.app.net.data.container.Level;
import com.ixrito.app.ui.binding.ImageBindingAdaptersKt;
import com.ixrito.app.ui.binding.ImageBindingKt;
import com.ixrito.app.ui.binding.InverseCheckableMaterialButtonKt;
import com.ixrito.app.ui.binding.LevelBindingsKt;
import com.ixrito.app.ui.binding.ViewBindingAdaptersKt;
import com.ixrito.app.ui.feature.detail.DetailViewHolder;
import com.ixrito.app.ui.feature.detail.DetailViewModel;
import com.ixrito.app.util.ext.SingleLiveData;
import com.ixrito.common.inset.InsetterBindingAdaptersKt;
import com.ixrito.common.widget.Button;
import com.ixrito.common.widget.Chip;
import com.ixrito.common.widget.CircularImageView;
import com.ixrito.common.widget.EmojiTextView;
import com.ixrito.common.widget.MaterialRatioCardView;
import com.ixrito.common.widget.PreviewImageView;
import com.ixrito.quotes.R;

import kotlin.Pair;

/**
 * Implements OnClickListener.Listener so the six mCallback objects created in the constructor can
 * hand each click, tagged with its source id, to _internalCallbackOnClick.
 */
public class DetailItemScrollBindingImpl extends DetailItemScrollBinding implements OnClickListener.Listener {

    /**
     * The layout has no included layouts, so mapBindings receives null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that carry no binding expression to their slots in the bindings array; slots
     * 18 to 22 are found by id lookup instead of by tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The five views registered here get typed fields in the superclass but are never touched
        // by executeBindings.
        sViewsWithIds.put(R.id.media_controls_background, 18);
        sViewsWithIds.put(R.id.card_bottom, 19);
        sViewsWithIds.put(R.id.card_meta, 20);
        sViewsWithIds.put(R.id.card_shares_dot, 21);
        sViewsWithIds.put(R.id.card_likes, 22);
    }
    /**
     * Cached across passes so executeBindings rebinds one object to each new holder instead of
     * allocating; btnVote and lblVoteUp share this one listener.
     */
    private OnClickListenerImpl cacheViewHolderOnVoteButtonClickedAndroidViewViewOnClickListener;
    /**
     * Cached listener for chipComments, rebound to the current holder whenever the holder or
     * full-invalidation bit is set.
     */
    private OnClickListenerImpl1 cacheViewHolderOnCommentsClickedAndroidViewViewOnClickListener;
    /**
     * Cached listener for lblShares, rebound in the same block as the other two cached listeners.
     */
    private OnClickListenerImpl2 cacheViewHolderOnSharesClickedAndroidViewViewOnClickListener;
    /**
     * Pending-work bit set, guarded by this; it starts with every bit on, but invalidateAll at the
     * end of the constructor replaces it with the single full-invalidation bit 0x2000000.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks root and fills a 23-slot array with the found views, slot 0 being the root
     * layout, and the private constructor then casts each slot to its typed field.
     */
    public DetailItemScrollBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast index must match the view that mapBindings placed in that slot; a view of another
     * class in a slot would make its cast throw ClassCastException.
     */
    private DetailItemScrollBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 23
            , (MaterialButton) bindings[16]
            , (MaterialButton) bindings[4]
            , (Button) bindings[11]
            , (Chip) bindings[10]
            , (MaterialButton) bindings[15]
            , (RelativeLayout) bindings[19]
            , (AppCompatTextView) bindings[13]
            , (MaterialRatioCardView) bindings[5]
            , (LinearLayoutCompat) bindings[22]
            , (LinearLayoutCompat) bindings[20]
            , (AppCompatTextView) bindings[14]
            , (AppCompatTextView) bindings[21]
            , (EmojiTextView) bindings[8]
            , (AppCompatTextView) bindings[12]
            , (RelativeLayout) bindings[0]
            , (FrameLayout) bindings[17]
            , (PreviewImageView) bindings[6]
            , (LinearLayout) bindings[18]
            , (CircularImageView) bindings[1]
            , (AppCompatTextView) bindings[2]
            , (FlexboxLayout) bindings[9]
            , (AppCompatTextView) bindings[3]
            , (AppCompatImageView) bindings[7]
            );
        // Clears the lookup tags mapBindings used to find each bound view, so no view keeps a
        // leftover tag; the id-only views in slots 18 to 22 are not touched.
        this.btnComments.setTag(null);
        this.btnMore.setTag(null);
        this.btnEditTags.setTag(null);
        this.chipComments.setTag(null);
        this.btnVote.setTag(null);
        this.lblViews.setTag(null);
        this.cardImage.setTag(null);
        this.lblShares.setTag(null);
        this.lblAuthor.setTag(null);
        this.lblVoteUp.setTag(null);
        this.rootLayout.setTag(null);
        this.mediaControls.setTag(null);
        this.previewImage.setTag(null);
        this.imgAvatar.setTag(null);
        this.lblUser.setTag(null);
        this.tagsLayout.setTag(null);
        this.lblTitle.setTag(null);
        this.imgLoading.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from the view.
        this.setRootTag(root);
        // listeners
        mCallback4 = new OnClickListener(this, 4);
        // Each callback carries a source id from 1 to 6 that _internalCallbackOnClick switches on;
        // they are attached to views only in the full-invalidation block of executeBindings.
        mCallback5 = new OnClickListener(this, 5);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        mCallback6 = new OnClickListener(this, 6);
        // Marks everything dirty and schedules the first pass, so every view is filled even before
        // any variable has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns instead of ORing: every mask in executeBindings includes 0x2000000, so this bit
        // alone makes every block run and any narrower pending bits add nothing.
        synchronized(this) {
                mDirtyFlags = 0x2000000L;
        }
        // Schedules executeBindings for later instead of running it inline, so several changes in
        // a row are handled by one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the variable bits 23 and 24 that change no
            // view by themselves.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Stays true only for the two ids this layout declares; any other id returns false so the
        // caller knows the variable was not taken.
        boolean variableSet = true;
        // Id 44 routes to the holder and 45 to the view model, the same ids the setters pass to
        // notifyPropertyChanged; an object of the wrong type throws ClassCastException on the
        // cast.
        if (44 == variableId) {
            setViewHolder((DetailViewHolder) variable);
        }
        else if (45 == variableId) {
            setViewModel((DetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewHolder(DetailViewHolder ViewHolder) {
        // Bit 23 appears in every per-field mask, so a new holder re-reads all 23 LiveData fields
        // and re-registers observers on the new holder's objects. Example: mDirtyFlags 0x0 becomes
        // 0x800000, and 0x800000 & 0x2800001 is non-zero, so hasCommented is read again from the
        // new holder.
        this.mViewHolder = ViewHolder;
        synchronized(this) {
            mDirtyFlags |= 0x800000L;
        }
        // Tells observers of this binding that the holder variable changed, then schedules a pass
        // to apply it.
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public void setViewModel(DetailViewModel ViewModel) {
        // Bit 24 appears in no per-field mask, so a new view model changes no view; it is only
        // read when one of the id-tagged callbacks fires.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000000L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewHolderHasCommented((LiveData) object, fieldId);
            case 1 :
                return onChangeViewHolderIsFavorited((LiveData) object, fieldId);
            case 2 :
                return onChangeViewHolderLblVoteUpItemTagCountText((LiveData) object, fieldId);
            case 3 :
                return onChangeViewHolderIsCommentsShown((LiveData) object, fieldId);
            case 4 :
                return onChangeViewHolderLblItemTitle((LiveData) object, fieldId);
            case 5 :
                return onChangeViewHolderCanItemBeTagged((LiveData) object, fieldId);
            case 6 :
                return onChangeViewHolderLblCommentsCountText((LiveData) object, fieldId);
            case 7 :
                return onChangeViewHolderLblItemLikeCountText((LiveData) object, fieldId);
            case 8 :
                return onChangeViewHolderLblAuthorText((LiveData) object, fieldId);
            case 9 :
                return onChangeViewHolderAuthorWithLevelLabelLiveData((SingleLiveData) object, fieldId);
            case 10 :
                return onChangeViewHolderIsImageLoaded((LiveData) object, fieldId);
            case 11 :
                return onChangeViewHolderVoteButtonEnabled((LiveData) object, fieldId);
            case 12 :
                return onChangeViewHolderIsLegacyAndLivingWithoutSound((LiveData) object, fieldId);
            case 13 :
                return onChangeViewHolderPostLevel((LiveData) object, fieldId);
            case 14 :
                return onChangeViewHolderNetVoteActionEnabled((LiveData) object, fieldId);
            case 15 :
                return onChangeViewHolderLblViewsText((LiveData) object, fieldId);
            case 16 :
                return onChangeViewHolderIsFullyShown((LiveData) object, fieldId);
            case 17 :
                return onChangeViewHolderImageRatio((LiveData) object, fieldId);
            case 18 :
                return onChangeViewHolderIsSpoilered((LiveData) object, fieldId);
            case 19 :
                return onChangeViewHolderItemUrl((LiveData) object, fieldId);
            case 20 :
                return onChangeViewHolderIsLol((LiveData) object, fieldId);
            case 21 :
                return onChangeViewHolderLblItemTagsCountText((LiveData) object, fieldId);
            case 22 :
                return onChangeViewHolderIsFeedContainingLegacyItem((MutableLiveData) object, fieldId);
        }
        // An unknown id marks nothing dirty and asks for no rebind.
        return false;
    }
    /**
     * LiveData changes arrive with fieldId 0, the whole-object id, and any other id is ignored;
     * bit 0 drives imgLoading's visibility and whether its animation runs.
     */
    private boolean onChangeViewHolderHasCommented(LiveData ViewHolderHasCommented, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1; the isFavorited value, unboxed with null as false, becomes mediaControls'
     * save-enabled state.
     */
    private boolean onChangeViewHolderIsFavorited(LiveData ViewHolderIsFavorited, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2; the count text is formatted into detail_btn_vote_up and shown on lblVoteUp.
     */
    private boolean onChangeViewHolderLblVoteUpItemTagCountText(LiveData ViewHolderLblVoteUpItemTagCountText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3; isCommentsShown decides whether btnEditTags is visible or gone.
     */
    private boolean onChangeViewHolderIsCommentsShown(LiveData ViewHolderIsCommentsShown, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4; the title value is set as lblTitle's text as a CharSequence, so spans in it are kept.
     */
    private boolean onChangeViewHolderLblItemTitle(LiveData ViewHolderLblItemTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 5; canItemBeTagged feeds btnVote's inverse checked state.
     */
    private boolean onChangeViewHolderCanItemBeTagged(LiveData ViewHolderCanItemBeTagged, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 6; the comments-count text is set directly on chipComments.
     */
    private boolean onChangeViewHolderLblCommentsCountText(LiveData ViewHolderLblCommentsCountText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 7; the like-count text is formatted into details_x_shared and shown on lblShares.
     */
    private boolean onChangeViewHolderLblItemLikeCountText(LiveData ViewHolderLblItemLikeCountText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 8; the author text is set on lblAuthor, whose visibility is driven separately by bit 18.
     */
    private boolean onChangeViewHolderLblAuthorText(LiveData ViewHolderLblAuthorText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 9; the observed object is a SingleLiveData, and the container itself, not its value, is
     * handed to bindAuthorWithLevel on cardImage.
     */
    private boolean onChangeViewHolderAuthorWithLevelLabelLiveData(SingleLiveData ViewHolderAuthorWithLevelLabelLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 10; isImageLoaded, unboxed with null as false, becomes tagsLayout's save-enabled state.
     */
    private boolean onChangeViewHolderIsImageLoaded(LiveData ViewHolderIsImageLoaded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 11; voteButtonEnabled decides whether chipComments is visible or gone.
     */
    private boolean onChangeViewHolderVoteButtonEnabled(LiveData ViewHolderVoteButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 12; the Boolean is turned into previewImage's fade duration in executeBindings.
     */
    private boolean onChangeViewHolderIsLegacyAndLivingWithoutSound(LiveData ViewHolderIsLegacyAndLivingWithoutSound, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 13; the post level drives both imgAvatar's border and lblUser's text colour.
     */
    private boolean onChangeViewHolderPostLevel(LiveData ViewHolderPostLevel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 14; one unboxed flag enables or disables btnComments, btnMore and btnVote together.
     */
    private boolean onChangeViewHolderNetVoteActionEnabled(LiveData ViewHolderNetVoteActionEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 15; the views text is formatted into details_x_views and shown on lblViews.
     */
    private boolean onChangeViewHolderLblViewsText(LiveData ViewHolderLblViewsText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 16; isFullyShown decides whether tagsLayout is visible or gone.
     */
    private boolean onChangeViewHolderIsFullyShown(LiveData ViewHolderIsFullyShown, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 17; one Float ratio is applied to both cardImage and previewImage.
     */
    private boolean onChangeViewHolderImageRatio(LiveData ViewHolderImageRatio, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 18; isSpoilered decides whether lblAuthor is visible or gone.
     */
    private boolean onChangeViewHolderIsSpoilered(LiveData ViewHolderIsSpoilered, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 19; the URL string is loaded into imgAvatar.
     */
    private boolean onChangeViewHolderItemUrl(LiveData ViewHolderItemUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 20; isLol sets btnComments' lol state.
     */
    private boolean onChangeViewHolderIsLol(LiveData ViewHolderIsLol, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 21; the tags-count text becomes lblUser's text, while its colour comes from bit 13.
     */
    private boolean onChangeViewHolderLblItemTagsCountText(LiveData ViewHolderLblItemTagsCountText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 22, the last per-field bit; the source is a MutableLiveData and its value feeds
     * previewImage's legacy-item adapter.
     */
    private boolean onChangeViewHolderIsFeedContainingLegacyItem(MutableLiveData ViewHolderIsFeedContainingLegacyItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock: the pass works only on the local copy, and a change
        // that lands while it runs sets fresh bits in mDirtyFlags and leads to another pass
        // instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass uses one holder even if setViewHolder is called while it
        // runs.
        DetailViewHolder viewHolder = mViewHolder;
        // Locals start as null or false; each read block uses the same mask as the apply block
        // that consumes its value, so a skipped read is never applied.
        OnClickListenerImpl viewHolderOnVoteButtonClickedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewHolderOnCommentsClickedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 viewHolderOnSharesClickedAndroidViewViewOnClickListener = null;
        Boolean viewHolderHasCommentedValue = null;
        boolean viewHolderIsFavoritedUnboxed = false;
        String viewHolderLblVoteUpText = null;
        Boolean viewHolderIsCommentsShownValue = null;
        CharSequence viewHolderLblItemTitleValue = null;
        Boolean viewHolderCanItemBeTaggedValue = null;
        String viewHolderLblCommentsCountTextValue = null;
        String viewHolderLblSharesText = null;
        String viewHolderLblAuthorTextValue = null;
        SingleLiveData viewHolderAuthorWithLevelLabelLiveData = null;
        boolean viewHolderIsImageLoadedUnboxed = false;
        Boolean viewHolderVoteButtonEnabledValue = null;
        int viewHolderIsLegacyAndLivingWithoutSoundInt300Int0 = 0;
        Level viewHolderPostLevelValue = null;
        boolean viewHolderNetVoteActionEnabledUnboxed = false;
        String viewHolderLblViewsText = null;
        Boolean viewHolderIsFullyShownValue = null;
        Float viewHolderImageRatioValue = null;
        Boolean viewHolderIsSpoileredValue = null;
        String viewHolderItemUrlValue = null;
        Boolean viewHolderIsLolValue = null;
        String viewHolderLblItemTagsCountTextValue = null;
        Boolean viewHolderIsFeedContainingLegacyItemValue = null;

        // True when any of bits 0 to 25 is set; with none set, the read phase is skipped.
        if ((dirtyFlags & 0x2ffffffL) != 0) {


            // Pattern shared by every read block: its own field bit, bit 23 for a new holder and
            // bit 25 for invalidateAll. Example: dirtyFlags 0x1 matches 0x2800001 but not
            // 0x2800002, so only hasCommented is read again.
            if ((dirtyFlags & 0x2800001L) != 0) {
                LiveData viewHolderHasCommented = null;
                    if (viewHolder != null) {
                        // read viewHolder.hasCommented
                        viewHolderHasCommented = viewHolder.getHasCommented();
                    }
                // Re-registers observation under id 0 on whatever LiveData the current holder
                // returns; with a null holder, null is passed and the old observer is dropped, so
                // a replaced holder's LiveData no longer triggers rebinds.
                updateLiveDataRegistration(0, viewHolderHasCommented);


                // A null LiveData or a null value leaves the Boolean null, and it is passed to the
                // adapters as null.
                if (viewHolderHasCommented != null) {
                    // read viewHolder.hasCommented.getValue()
                    viewHolderHasCommentedValue = (Boolean) viewHolderHasCommented.getValue();
                }
            }
            // safeUnbox turns a missing LiveData or a null value into false, so mediaControls then
            // gets setSaveEnabled(false).
            if ((dirtyFlags & 0x2800002L) != 0) {
                LiveData viewHolderIsFavorited = null;
                    if (viewHolder != null) {
                        // read viewHolder.isFavorited
                        viewHolderIsFavorited = viewHolder.isFavorited();
                    }
                updateLiveDataRegistration(1, viewHolderIsFavorited);


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewHolder.isFavorited.getValue())
                viewHolderIsFavoritedUnboxed = ViewDataBinding.safeUnbox(viewHolderIsFavorited != null ? (Boolean) viewHolderIsFavorited.getValue() : null);
            }
            // The format string is read from lblVoteUp's resources on every pass this block runs;
            // the count text is passed even when it is null.
            if ((dirtyFlags & 0x2800004L) != 0) {
                LiveData viewHolderLblVoteUpItemTagCountText = null;
                    if (viewHolder != null) {
                        // read viewHolder.lblVoteUpItemTagCountText
                        viewHolderLblVoteUpItemTagCountText = viewHolder.getLblVoteUpItemTagCountText();
                    }
                updateLiveDataRegistration(2, viewHolderLblVoteUpItemTagCountText);


                String viewHolderLblVoteUpItemTagCountTextValue = viewHolderLblVoteUpItemTagCountText != null ? (String) viewHolderLblVoteUpItemTagCountText.getValue() : null;
                // read String.format(@string/detail_btn_vote_up, viewHolder.lblVoteUpItemTagCountText.getValue())
                viewHolderLblVoteUpText = String.format(lblVoteUp.getResources().getString(R.string.detail_btn_vote_up), viewHolderLblVoteUpItemTagCountTextValue);
            }

            // Listener objects depend only on the holder, so they are rebuilt on a holder change
            // or full invalidation, never on a field change. With a null holder this block is
            // skipped, the three locals stay null, and the apply step under mask 0x2800000 clears
            // the four click listeners.
            if ((dirtyFlags & 0x2800000L) != 0 && viewHolder != null) {
                // reuse the cached click listeners, bound to the current view holder
                OnClickListenerImpl voteListener = cacheViewHolderOnVoteButtonClickedAndroidViewViewOnClickListener;
                if (voteListener == null) {
                    voteListener = new OnClickListenerImpl();
                    cacheViewHolderOnVoteButtonClickedAndroidViewViewOnClickListener = voteListener;
                }
                // setValue points the cached object at the new holder; because the same object may
                // already be attached, views holding it call the new holder at once.
                viewHolderOnVoteButtonClickedAndroidViewViewOnClickListener = voteListener.setValue(viewHolder);
                OnClickListenerImpl1 commentsListener = cacheViewHolderOnCommentsClickedAndroidViewViewOnClickListener;
                if (commentsListener == null) {
                    commentsListener = new OnClickListenerImpl1();
                    cacheViewHolderOnCommentsClickedAndroidViewViewOnClickListener = commentsListener;
                }
                // Same reuse for the comments listener that chipComments receives.
                viewHolderOnCommentsClickedAndroidViewViewOnClickListener = commentsListener.setValue(viewHolder);
                OnClickListenerImpl2 sharesListener = cacheViewHolderOnSharesClickedAndroidViewViewOnClickListener;
                if (sharesListener == null) {
                    sharesListener = new OnClickListenerImpl2();
                    cacheViewHolderOnSharesClickedAndroidViewViewOnClickListener = sharesListener;
                }
                // Same reuse for the shares listener that lblShares receives.
                viewHolderOnSharesClickedAndroidViewViewOnClickListener = sharesListener.setValue(viewHolder);
            }
            // isCommentsShown is kept as a nullable Boolean for the visibility adapter on
            // btnEditTags.
            if ((dirtyFlags & 0x2800008L) != 0) {
                LiveData viewHolderIsCommentsShown = null;
                    if (viewHolder != null) {
                        // read viewHolder.isCommentsShown
                        viewHolderIsCommentsShown = viewHolder.isCommentsShown();
                    }
                updateLiveDataRegistration(3, viewHolderIsCommentsShown);


                if (viewHolderIsCommentsShown != null) {
                    // read viewHolder.isCommentsShown.getValue()
                    viewHolderIsCommentsShownValue = (Boolean) viewHolderIsCommentsShown.getValue();
                }
            }
            // The title is cast to CharSequence, not String, so styled text reaches lblTitle
            // unchanged.
            if ((dirtyFlags & 0x2800010L) != 0) {
                LiveData viewHolderLblItemTitle = null;
                    if (viewHolder != null) {
                        // read viewHolder.lblItemTitle
                        viewHolderLblItemTitle = viewHolder.getLblItemTitle();
                    }
                updateLiveDataRegistration(4, viewHolderLblItemTitle);


                if (viewHolderLblItemTitle != null) {
                    // read viewHolder.lblItemTitle.getValue()
                    viewHolderLblItemTitleValue = (CharSequence) viewHolderLblItemTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x2800020L) != 0) {
                LiveData viewHolderCanItemBeTagged = null;
                    if (viewHolder != null) {
                        // read viewHolder.canItemBeTagged
                        viewHolderCanItemBeTagged = viewHolder.getCanItemBeTagged();
                    }
                updateLiveDataRegistration(5, viewHolderCanItemBeTagged);


                if (viewHolderCanItemBeTagged != null) {
                    // read viewHolder.canItemBeTagged.getValue()
                    viewHolderCanItemBeTaggedValue = (Boolean) viewHolderCanItemBeTagged.getValue();
                }
            }
            if ((dirtyFlags & 0x2800040L) != 0) {
                LiveData viewHolderLblCommentsCountText = null;
                    if (viewHolder != null) {
                        // read viewHolder.lblCommentsCountText
                        viewHolderLblCommentsCountText = viewHolder.getLblCommentsCountText();
                    }
                updateLiveDataRegistration(6, viewHolderLblCommentsCountText);


                if (viewHolderLblCommentsCountText != null) {
                    // read viewHolder.lblCommentsCountText.getValue()
                    viewHolderLblCommentsCountTextValue = (String) viewHolderLblCommentsCountText.getValue();
                }
            }
            // Despite the field name, this text ends up on lblShares through the details_x_shared
            // format string, read from lblShares' resources.
            if ((dirtyFlags & 0x2800080L) != 0) {
                LiveData viewHolderLblItemLikeCountText = null;
                    if (viewHolder != null) {
                        // read viewHolder.lblItemLikeCountText
                        viewHolderLblItemLikeCountText = viewHolder.getLblItemLikeCountText();
                    }
                updateLiveDataRegistration(7, viewHolderLblItemLikeCountText);


                String viewHolderLblItemLikeCountTextValue = viewHolderLblItemLikeCountText != null ? (String) viewHolderLblItemLikeCountText.getValue() : null;
                // read String.format(@string/details_x_shared, viewHolder.lblItemLikeCountText.getValue())
                viewHolderLblSharesText = String.format(lblShares.getResources().getString(R.string.details_x_shared), viewHolderLblItemLikeCountTextValue);
            }
            if ((dirtyFlags & 0x2800100L) != 0) {
                LiveData viewHolderLblAuthorText = null;
                    if (viewHolder != null) {
                        // read viewHolder.lblAuthorText
                        viewHolderLblAuthorText = viewHolder.getLblAuthorText();
                    }
                updateLiveDataRegistration(8, viewHolderLblAuthorText);


                if (viewHolderLblAuthorText != null) {
                    // read viewHolder.lblAuthorText.getValue()
                    viewHolderLblAuthorTextValue = (String) viewHolderLblAuthorText.getValue();
                }
            }
            // Unlike the other blocks, the container is kept in the outer local so the apply step
            // can pass the SingleLiveData itself to bindAuthorWithLevel.
            if ((dirtyFlags & 0x2800200L) != 0) {
                    if (viewHolder != null) {
                        // read viewHolder.authorWithLevelLabelLiveData
                        viewHolderAuthorWithLevelLabelLiveData = viewHolder.getAuthorWithLevelLabelLiveData();
                    }
                updateLiveDataRegistration(9, viewHolderAuthorWithLevelLabelLiveData);


                if (viewHolderAuthorWithLevelLabelLiveData != null) {
                    // read viewHolder.authorWithLevelLabelLiveData.getValue()
                    Pair viewHolderAuthorWithLevelLabelLiveDataValue = (Pair) viewHolderAuthorWithLevelLabelLiveData.getValue();
                }
            }
            // Unboxed with null as false before it reaches tagsLayout.
            if ((dirtyFlags & 0x2800400L) != 0) {
                LiveData viewHolderIsImageLoaded = null;
                    if (viewHolder != null) {
                        // read viewHolder.isImageLoaded
                        viewHolderIsImageLoaded = viewHolder.isImageLoaded();
                    }
                updateLiveDataRegistration(10, viewHolderIsImageLoaded);


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewHolder.isImageLoaded.getValue())
                viewHolderIsImageLoadedUnboxed = ViewDataBinding.safeUnbox(viewHolderIsImageLoaded != null ? (Boolean) viewHolderIsImageLoaded.getValue() : null);
            }
            if ((dirtyFlags & 0x2800800L) != 0) {
                LiveData viewHolderVoteButtonEnabled = null;
                    if (viewHolder != null) {
                        // read viewHolder.voteButtonEnabled
                        viewHolderVoteButtonEnabled = viewHolder.getVoteButtonEnabled();
                    }
                updateLiveDataRegistration(11, viewHolderVoteButtonEnabled);


                if (viewHolderVoteButtonEnabled != null) {
                    // read viewHolder.voteButtonEnabled.getValue()
                    viewHolderVoteButtonEnabledValue = (Boolean) viewHolderVoteButtonEnabled.getValue();
                }
            }
            // The unboxed Boolean is converted to a number for previewImage's fade adapter rather
            // than passed as a Boolean.
            if ((dirtyFlags & 0x2801000L) != 0) {
                LiveData viewHolderIsLegacyAndLivingWithoutSound = null;
                    if (viewHolder != null) {
                        // read viewHolder.isLegacyAndLivingWithoutSound
                        viewHolderIsLegacyAndLivingWithoutSound = viewHolder.isLegacyAndLivingWithoutSound();
                    }
                updateLiveDataRegistration(12, viewHolderIsLegacyAndLivingWithoutSound);


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewHolder.isLegacyAndLivingWithoutSound.getValue())
                boolean viewHolderIsLegacyAndLivingWithoutSoundUnboxed = ViewDataBinding.safeUnbox(viewHolderIsLegacyAndLivingWithoutSound != null ? (Boolean) viewHolderIsLegacyAndLivingWithoutSound.getValue() : null);
                if((dirtyFlags & 0x2801000L) != 0) {
                    if(viewHolderIsLegacyAndLivingWithoutSoundUnboxed) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewHolder.isLegacyAndLivingWithoutSound.getValue()) ? 300 : 0
                viewHolderIsLegacyAndLivingWithoutSoundInt300Int0 = viewHolderIsLegacyAndLivingWithoutSoundUnboxed ? 300 : 0;
            }
            // A null holder, LiveData or value leaves the Level null, and both level adapters
            // receive null.
            if ((dirtyFlags & 0x2802000L) != 0) {
                LiveData viewHolderPostLevel = null;
                    if (viewHolder != null) {
                        // read viewHolder.postLevel
                        viewHolderPostLevel = viewHolder.getPostLevel();
                    }
                updateLiveDataRegistration(13, viewHolderPostLevel);


                if (viewHolderPostLevel != null) {
                    // read viewHolder.postLevel.getValue()
                    viewHolderPostLevelValue = (Level) viewHolderPostLevel.getValue();
                }
            }
            // Unboxed with null as false, so all three buttons end up disabled when the holder or
            // value is missing.
            if ((dirtyFlags & 0x2804000L) != 0) {
                LiveData viewHolderNetVoteActionEnabled = null;
                    if (viewHolder != null) {
                        // read viewHolder.netVoteActionEnabled
                        viewHolderNetVoteActionEnabled = viewHolder.getNetVoteActionEnabled();
                    }
                updateLiveDataRegistration(14, viewHolderNetVoteActionEnabled);


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewHolder.netVoteActionEnabled.getValue())
                viewHolderNetVoteActionEnabledUnboxed = ViewDataBinding.safeUnbox(viewHolderNetVoteActionEnabled != null ? (Boolean) viewHolderNetVoteActionEnabled.getValue() : null);
            }
            // lblViews text is built from details_x_views in lblViews' resources with the views
            // text, passed even when null.
            if ((dirtyFlags & 0x2808000L) != 0) {
                LiveData viewHolderLblViewsTextData = null;
                    if (viewHolder != null) {
                        // read viewHolder.lblViewsText
                        viewHolderLblViewsTextData = viewHolder.getLblViewsText();
                    }
                updateLiveDataRegistration(15, viewHolderLblViewsTextData);


                String viewHolderLblViewsTextValue = viewHolderLblViewsTextData != null ? (String) viewHolderLblViewsTextData.getValue() : null;
                // read String.format(@string/details_x_views, viewHolder.lblViewsText.getValue())
                viewHolderLblViewsText = String.format(lblViews.getResources().getString(R.string.details_x_views), viewHolderLblViewsTextValue);
            }
            if ((dirtyFlags & 0x2810000L) != 0) {
                LiveData viewHolderIsFullyShown = null;
                    if (viewHolder != null) {
                        // read viewHolder.isFullyShown
                        viewHolderIsFullyShown = viewHolder.isFullyShown();
                    }
                updateLiveDataRegistration(16, viewHolderIsFullyShown);


                if (viewHolderIsFullyShown != null) {
                    // read viewHolder.isFullyShown.getValue()
                    viewHolderIsFullyShownValue = (Boolean) viewHolderIsFullyShown.getValue();
                }
            }
            // The Float may stay null; both ratio adapters receive it unchanged.
            if ((dirtyFlags & 0x2820000L) != 0) {
                LiveData viewHolderImageRatio = null;
                    if (viewHolder != null) {
                        // read viewHolder.imageRatio
                        viewHolderImageRatio = viewHolder.getImageRatio();
                    }
                updateLiveDataRegistration(17, viewHolderImageRatio);


                if (viewHolderImageRatio != null) {
                    // read viewHolder.imageRatio.getValue()
                    viewHolderImageRatioValue = (Float) viewHolderImageRatio.getValue();
                }
            }
            if ((dirtyFlags & 0x2840000L) != 0) {
                LiveData viewHolderIsSpoilered = null;
                    if (viewHolder != null) {
                        // read viewHolder.isSpoilered
                        viewHolderIsSpoilered = viewHolder.isSpoilered();
                    }
                updateLiveDataRegistration(18, viewHolderIsSpoilered);


                if (viewHolderIsSpoilered != null) {
                    // read viewHolder.isSpoilered.getValue()
                    viewHolderIsSpoileredValue = (Boolean) viewHolderIsSpoilered.getValue();
                }
            }
            // The URL stays null when the holder, LiveData or value is missing, and the null is
            // passed to the image loader.
            if ((dirtyFlags & 0x2880000L) != 0) {
                LiveData viewHolderItemUrl = null;
                    if (viewHolder != null) {
                        // read viewHolder.itemUrl
                        viewHolderItemUrl = viewHolder.getItemUrl();
                    }
                updateLiveDataRegistration(19, viewHolderItemUrl);


                if (viewHolderItemUrl != null) {
                    // read viewHolder.itemUrl.getValue()
                    viewHolderItemUrlValue = (String) viewHolderItemUrl.getValue();
                }
            }
            // isLol is kept as a nullable Boolean for btnComments' lol-state adapter.
            if ((dirtyFlags & 0x2900000L) != 0) {
                LiveData viewHolderIsLol = null;
                    if (viewHolder != null) {
                        // read viewHolder.isLol
                        viewHolderIsLol = viewHolder.isLol();
                    }
                updateLiveDataRegistration(20, viewHolderIsLol);


                if (viewHolderIsLol != null) {
                    // read viewHolder.isLol.getValue()
                    viewHolderIsLolValue = (Boolean) viewHolderIsLol.getValue();
                }
            }
            // The tags-count string later becomes lblUser's text.
            if ((dirtyFlags & 0x2a00000L) != 0) {
                LiveData viewHolderLblItemTagsCountText = null;
                    if (viewHolder != null) {
                        // read viewHolder.lblItemTagsCountText
                        viewHolderLblItemTagsCountText = viewHolder.getLblItemTagsCountText();
                    }
                updateLiveDataRegistration(21, viewHolderLblItemTagsCountText);


                if (viewHolderLblItemTagsCountText != null) {
                    // read viewHolder.lblItemTagsCountText.getValue()
                    viewHolderLblItemTagsCountTextValue = (String) viewHolderLblItemTagsCountText.getValue();
                }
            }
            // This LiveData is typed MutableLiveData, matching the cast in onFieldChange case 22.
            if ((dirtyFlags & 0x2c00000L) != 0) {
                LiveData viewHolderIsFeedContainingLegacyItem = null;
                    if (viewHolder != null) {
                        // read viewHolder.isFeedContainingLegacyItem
                        viewHolderIsFeedContainingLegacyItem = viewHolder.isFeedContainingLegacyItem();
                    }
                updateLiveDataRegistration(22, viewHolderIsFeedContainingLegacyItem);


                if (viewHolderIsFeedContainingLegacyItem != null) {
                    // read viewHolder.isFeedContainingLegacyItem.getValue()
                    viewHolderIsFeedContainingLegacyItemValue = (Boolean) viewHolderIsFeedContainingLegacyItem.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x2900000L) != 0) {
            // Apply phase: each view update is guarded by the same mask as the read that produced
            // its value, so a view is touched only when its input was recomputed.
            ViewBindingAdaptersKt.setLolState(this.btnComments, viewHolderIsLolValue);
        }
        if ((dirtyFlags & 0x2804000L) != 0) {
            // Three buttons share one flag; false disables all of them together.
            this.btnComments.setEnabled(viewHolderNetVoteActionEnabledUnboxed);
            this.btnMore.setEnabled(viewHolderNetVoteActionEnabledUnboxed);
            this.btnVote.setEnabled(viewHolderNetVoteActionEnabledUnboxed);
        }
        if ((dirtyFlags & 0x2000000L) != 0) {
            // Runs only on full invalidation: these six callbacks look up the holder and view
            // model when clicked, so they never need re-attaching when either variable changes.
            this.btnComments.setOnClickListener(mCallback6);
            this.btnMore.setOnClickListener(mCallback3);
            this.btnEditTags.setOnClickListener(mCallback5);
            this.cardImage.setOnClickListener(mCallback4);
            // Inset handling for rootLayout is configured only on full invalidation, never on a
            // variable or field change.
            InsetterBindingAdaptersKt.bindInsets(this.rootLayout, false, true, false, false, false, false, false, false, false, false, false, false, false, false, false, false);
            this.imgAvatar.setOnClickListener(mCallback1);
            this.lblUser.setOnClickListener(mCallback2);
            // Installs the loading drawable once; the hasCommented value later only toggles its
            // visibility and whether it animates.
            ImageBindingAdaptersKt.setAnimatedDrawable(this.imgLoading, R.drawable.avd_type_loading);
        }
        if ((dirtyFlags & 0x2800008L) != 0) {
            ViewBindingAdaptersKt.setVisibleOrGone(this.btnEditTags, viewHolderIsCommentsShownValue);
        }
        if ((dirtyFlags & 0x2800800L) != 0) {
            ViewBindingAdaptersKt.setVisibleOrGone(this.chipComments, viewHolderVoteButtonEnabledValue);
        }
        if ((dirtyFlags & 0x2800000L) != 0) {
            // btnVote and lblVoteUp receive the same vote listener, so both reach
            // onVoteButtonClicked on the current holder; null locals from a null holder clear all
            // four listeners.
            this.chipComments.setOnClickListener(viewHolderOnCommentsClickedAndroidViewViewOnClickListener);
            this.btnVote.setOnClickListener(viewHolderOnVoteButtonClickedAndroidViewViewOnClickListener);
            this.lblShares.setOnClickListener(viewHolderOnSharesClickedAndroidViewViewOnClickListener);
            this.lblVoteUp.setOnClickListener(viewHolderOnVoteButtonClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x2800040L) != 0) {
            // chipComments shows the comments-count text as is.
            TextViewBindingAdapter.setText(this.chipComments, viewHolderLblCommentsCountTextValue);
        }
        if ((dirtyFlags & 0x2800020L) != 0) {
            // btnVote's checked state comes from canItemBeTagged through the inverse adapter.
            InverseCheckableMaterialButtonKt.setInverseChecked(this.btnVote, viewHolderCanItemBeTaggedValue);
        }
        if ((dirtyFlags & 0x2808000L) != 0) {
            TextViewBindingAdapter.setText(this.lblViews, viewHolderLblViewsText);
        }
        if ((dirtyFlags & 0x2820000L) != 0) {
            // One ratio value drives both the card and the preview image.
            ViewBindingAdaptersKt.setRatio(this.cardImage, viewHolderImageRatioValue);
            ImageBindingAdaptersKt.setImageRatio(this.previewImage, viewHolderImageRatioValue);
        }
        if ((dirtyFlags & 0x2800200L) != 0) {
            // Receives the SingleLiveData container captured in the read block, not a plain value.
            ImageBindingKt.bindAuthorWithLevel(this.cardImage, viewHolderAuthorWithLevelLabelLiveData);
        }
        if ((dirtyFlags & 0x2800080L) != 0) {
            TextViewBindingAdapter.setText(this.lblShares, viewHolderLblSharesText);
        }
        if ((dirtyFlags & 0x2840000L) != 0) {
            // lblAuthor's visibility comes from isSpoilered, independently of its text set under
            // bit 8.
            ViewBindingAdaptersKt.setVisibleOrGone(this.lblAuthor, viewHolderIsSpoileredValue);
        }
        if ((dirtyFlags & 0x2800100L) != 0) {
            TextViewBindingAdapter.setText(this.lblAuthor, viewHolderLblAuthorTextValue);
        }
        if ((dirtyFlags & 0x2800004L) != 0) {
            // lblVoteUp shows the detail_btn_vote_up text built in the read phase.
            TextViewBindingAdapter.setText(this.lblVoteUp, viewHolderLblVoteUpText);
        }
        if ((dirtyFlags & 0x2800002L) != 0) {
            // mediaControls' save-enabled state follows the unboxed isFavorited value.
            this.mediaControls.setSaveEnabled(viewHolderIsFavoritedUnboxed);
        }
        if ((dirtyFlags & 0x2c00000L) != 0) {
            // previewImage receives the legacy-item flag as a nullable Boolean.
            ImageBindingAdaptersKt.setLegacyItem(this.previewImage, viewHolderIsFeedContainingLegacyItemValue);
        }
        if ((dirtyFlags & 0x2801000L) != 0) {
            // Example: isLegacyAndLivingWithoutSound true gives a fade duration of 300, while
            // false or null gives 0.
            ImageBindingAdaptersKt.setFadeDuration(this.previewImage, viewHolderIsLegacyAndLivingWithoutSoundInt300Int0);
        }
        if ((dirtyFlags & 0x2880000L) != 0) {
            // imgAvatar loads the itemUrl value; its border is set separately from the post level
            // below.
            ImageBindingKt.loadImageUrl(this.imgAvatar, viewHolderItemUrlValue);
        }
        if ((dirtyFlags & 0x2802000L) != 0) {
            // Level drives both the avatar border and the user label colour; a null level is
            // passed through to both adapters.
            LevelBindingsKt.setLevelBorder(this.imgAvatar, viewHolderPostLevelValue);
            LevelBindingsKt.setLevelTextColor(this.lblUser, viewHolderPostLevelValue);
        }
        if ((dirtyFlags & 0x2a00000L) != 0) {
            // lblUser's text is the tags-count string.
            TextViewBindingAdapter.setText(this.lblUser, viewHolderLblItemTagsCountTextValue);
        }
        if ((dirtyFlags & 0x2810000L) != 0) {
            // tagsLayout's visibility follows isFullyShown.
            ViewBindingAdaptersKt.setVisibleOrGone(this.tagsLayout, viewHolderIsFullyShownValue);
        }
        if ((dirtyFlags & 0x2800400L) != 0) {
            // tagsLayout's save-enabled state follows the unboxed isImageLoaded value.
            this.tagsLayout.setSaveEnabled(viewHolderIsImageLoadedUnboxed);
        }
        if ((dirtyFlags & 0x2800010L) != 0) {
            // lblTitle receives the CharSequence title, which may be null.
            TextViewBindingAdapter.setText(this.lblTitle, viewHolderLblItemTitleValue);
        }
        if ((dirtyFlags & 0x2800001L) != 0) {
            // Both calls take the same nullable Boolean, so visibility and animation are switched
            // from one value.
            ViewBindingAdaptersKt.setVisibleOrGone(this.imgLoading, viewHolderHasCommentedValue);
            ImageBindingAdaptersKt.setAnimationRunning(this.imgLoading, viewHolderHasCommentedValue);
        }
    }
    // callback impls
    private final OnClickListener mCallback4;
    /**
     * Created once in the constructor and never replaced, so the views keep the same callback
     * objects for the binding's lifetime.
     */
    private final OnClickListener mCallback5;
    private final OnClickListener mCallback2;
    private final OnClickListener mCallback3;
    private final OnClickListener mCallback1;
    private final OnClickListener mCallback6;
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            // Source 1 is imgAvatar; only the view model is checked, and the holder is passed to
            // onAuthorClicked as is, possibly null.
            case 1: {
                // viewHolder
                DetailViewHolder viewHolder = mViewHolder;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                DetailViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onAuthorClicked(viewHolder);
                }
                break;
            }
            // Source 4 is cardImage; with a view model present, onItemClicked gets the current
            // holder, possibly null.
            case 4: {
                // viewHolder
                DetailViewHolder viewHolder = mViewHolder;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                DetailViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onItemClicked(viewHolder);
                }
                break;
            }
            // Source 5 is btnEditTags; only the holder is needed here, so a missing view model
            // does not block this click.
            case 5: {
                // viewHolder
                DetailViewHolder viewHolder = mViewHolder;
                // viewHolder != null
                boolean viewHolderJavaLangObjectNull = false;



                viewHolderJavaLangObjectNull = (viewHolder) != (null);
                if (viewHolderJavaLangObjectNull) {




                    viewHolder.onEditTagsClicked();
                }
                break;
            }
            // Source 2 is lblUser and does the same as source 1, so tapping the name or the avatar
            // reaches onAuthorClicked.
            case 2: {
                // viewHolder
                DetailViewHolder viewHolder = mViewHolder;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                DetailViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onAuthorClicked(viewHolder);
                }
                break;
            }
            // Source 3 is btnMore; the clicked view is passed along with the holder to
            // onMoreClicked.
            case 3: {
                // viewHolder
                DetailViewHolder viewHolder = mViewHolder;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                DetailViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onMoreClicked(callbackArg_0, viewHolder);
                }
                break;
            }
            // Source 6 is btnComments; like source 5 it needs only the holder and calls
            // openCommentsWithEmptyCheck.
            case 6: {
                // viewHolder
                DetailViewHolder viewHolder = mViewHolder;
                // viewHolder != null
                boolean viewHolderJavaLangObjectNull = false;



                viewHolderJavaLangObjectNull = (viewHolder) != (null);
                if (viewHolderJavaLangObjectNull) {




                    viewHolder.openCommentsWithEmptyCheck();
                }
                break;
            }
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        /**
         * Holder this listener forwards to; each setValue call replaces it.
         */
        private DetailViewHolder value;
        /**
         * Returns null for a null holder, so executeBindings attaches no listener that would call
         * through a null value; otherwise returns this so the result can go straight to
         * setOnClickListener.
         */
        public OnClickListenerImpl setValue(DetailViewHolder value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the click and its view; this relies on setValue having stored a non-null
            // holder before the listener was attached.
            this.value.onVoteButtonClicked(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding chipComments clicks to onCommentsClicked.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private DetailViewHolder value;
        /**
         * Returns null for a null holder so chipComments ends up with no listener.
         */
        public OnClickListenerImpl1 setValue(DetailViewHolder value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onCommentsClicked(arg0);
        }
    }
    /**
     * Same pattern again, forwarding lblShares clicks to onSharesClicked.
     */
    public static class OnClickListenerImpl2 implements View.OnClickListener{
        private DetailViewHolder value;
        /**
         * Returns null for a null holder so lblShares ends up with no listener.
         */
        public OnClickListenerImpl2 setValue(DetailViewHolder value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onSharesClicked(arg0);
        }
    }

}
