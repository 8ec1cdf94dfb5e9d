/*
 * Binds a 23-view detail card to a DetailItemViewHolder uiState, whose 23 observed LiveData or
 * ObservableText slots feed the views, and to a DetailViewModel that is read only when a view is
 * clicked. Setters and change callbacks OR bits into mDirtyFlags and request a rebind.
 * executeBindings snapshots and clears those bits, re-reads only the dirty values, re-registers
 * each source under its slot, then applies the values through binding adapters. Clicks take two
 * routes: six ClickHandler objects carry codes 1 to 6 that _internalCallbackOnClick switches on,
 * and three reusable listener classes forward to uiState methods.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ixrito.app.BR;
import com.ixrito.app.R;
import com.ixrito.app.net.data.container.Level;
import app.binding.ImageBindingAdapters;
import app.binding.ImageViewBindingKt;
import app.binding.LevelBindingAdapters;
import app.binding.MaterialButtonBindingAdapters;
import app.binding.ViewBindingAdapters2;
import app.ui.detail.DetailItemViewHolder;
import app.ui.detail.UiEvent;
import com.ixrito.common.inset.InsetterBindingAdaptersKt;
import app.util.ObservableText;
import kotlin.Pair;

/**
 * This binding is passed to each ClickHandler built in the constructor, together with a code, and
 * _internalCallbackOnClick switches on those same codes. In mDirtyFlags, bits 0 to 22 stand for
 * LiveData slots 0 to 22, bit 23 (0x800000) for uiState, bit 24 (0x1000000) for viewModel and bit
 * 25 (0x2000000) for a full invalidation.
 */
public class DetailCardBindingImpl extends BaseDetailCardBinding implements app.callback.ClickHandler.ClickCallback {

    /**
     * The layout has no included layouts, so mapBindings gets null for them.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views looked up by resource id, each with its index in the bindings array that mapBindings
     * fills. For example, R.id.card_likes sits at index 22, which the second constructor casts to
     * LinearLayoutCompat.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.media_controls_background, 18);
        sViewsWithIds.put(R.id.card_bottom, 19);
        sViewsWithIds.put(R.id.card_meta, 20);
        sViewsWithIds.put(R.id.card_shares_dot, 21);
        sViewsWithIds.put(R.id.card_likes, 22);
    }
    /**
     * These are created lazily in executeBindings and then reused: setItem points them at the
     * current uiState instead of allocating new listeners on every rebind.
     */
    public DetailCardBindingImpl.ToggleClickListener mToggleListener;
    public DetailCardBindingImpl.OpenShopClickListener mOpenShopListener;
    public DetailCardBindingImpl.ShareClickListener mShareListener;
    /**
     * Starts at -1, with every bit set, but the constructor's invalidateAll overwrites it with
     * 0x2000000 before the first bind. Every read and write of it happens inside
     * synchronized(this).
     */
    public long mDirtyFlags = -1L;
    /**
     * Six click handlers built once in the constructor with codes 1 to 6. executeBindings attaches
     * them only on a full invalidation. Each looks up uiState and viewModel at click time, so
     * later variable changes need no re-attach.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback6;

    /**
     * Builds the 23-entry bindings array from root, with five of its entries found through
     * sViewsWithIds, and hands it to the second constructor.
     */
    public DetailCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each bindings entry to its view type and passes them to the base class in a fixed
     * order, then clears tags, installs callbacks and schedules the first bind. If an index does
     * not match the view type in the layout, this fails here with ClassCastException.
     */
    public DetailCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 23
            , (com.google.android.material.button.MaterialButton) bindings[16]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.ixrito.common.widget.Button) bindings[11]
            , (com.ixrito.common.widget.Chip) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[15]
            , (android.widget.RelativeLayout) bindings[19]
            , (com.ixrito.common.widget.EmojiTextView) bindings[13]
            , (com.google.android.material.card.MaterialCardView) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[22]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[20]
            , (com.ixrito.common.widget.EmojiTextView) bindings[14]
            , (com.ixrito.common.widget.EmojiTextView) bindings[21]
            , (com.ixrito.common.widget.EmojiTextView) bindings[8]
            , (com.ixrito.common.widget.EmojiTextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[17]
            , (com.ixrito.common.widget.PreviewImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[18]
            , (com.ixrito.common.widget.CircularImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.google.android.flexbox.FlexboxLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            );
        // Clears the tags on the 18 views that carry binding expressions once mapBindings has
        // located them. The five views found by id are left alone.
        this.actionButton.setTag(null);
        this.cardView.setTag(null);
        this.dateText.setTag(null);
        this.footerLayout.setTag(null);
        this.iconImage.setTag(null);
        this.imageContainer.setTag(null);
        this.nameText.setTag(null);
        this.priceText.setTag(null);
        this.purchaseButton.setTag(null);
        this.ratingText.setTag(null);
        this.reportButton.setTag(null);
        this.shareButton.setTag(null);
        this.subtitleText.setTag(null);
        this.tagChip.setTag(null);
        this.titleText.setTag(null);
        this.previewImage.setTag(null);
        this.avatarImage.setTag(null);
        this.tagsLayout.setTag(null);
        // Tags root with this binding so it can be found again from the root view.
        setRootTag(root);
        // listeners
        mCallback3 = new app.callback.ClickHandler(this, 3);
        mCallback4 = new app.callback.ClickHandler(this, 4);
        mCallback1 = new app.callback.ClickHandler(this, 1);
        mCallback5 = new app.callback.ClickHandler(this, 5);
        mCallback2 = new app.callback.ClickHandler(this, 2);
        mCallback6 = new app.callback.ClickHandler(this, 6);
        // Sets only the full-invalidation bit, which every mask in executeBindings includes. The
        // first pass therefore computes every value and also runs the one-time block that attaches
        // the six callbacks.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, so any bits already pending are dropped. Nothing is lost, because
     * 0x2000000 is part of every mask that executeBindings tests.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000000L;
        }
        // requestRebind schedules executeBindings rather than running it here, so several changes
        // in a row fold into one pass.
        requestRebind();
    }

    /**
     * True while any bit is set, including the viewModel bit 0x1000000 that no view update uses.
     * executeBindings clears all bits at its start.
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
     * Routes a variable by id: 49 goes to setUiState and 50 to setViewModel, the same ids those
     * setters pass to notifyPropertyChanged. Any other id returns false and leaves the binding
     * unchanged. A value of the wrong type for 49 or 50 fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (49 == variableId) {
            setUiState((app.ui.detail.DetailItemViewHolder) variable);
        }
        else if (50 == variableId) {
            setViewModel((com.ixrito.app.ui.feature.detail.DetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new uiState before raising bit 0x800000, so the next executeBindings sees it.
     * That bit is in every mask except the one-time setup block, so every value is re-read and
     * re-registered against the new holder's LiveData, and the three listeners are retargeted. A
     * null uiState yields null, false or 0 values and clears the listeners set from it.
     */
    @Override
    public void setUiState(@Nullable app.ui.detail.DetailItemViewHolder UiState) {
        this.mUiState = UiState;
        // The bit is ORed in, so a new uiState does not cancel slot bits that are already pending.
        synchronized(this) {
            mDirtyFlags |= 0x800000L;
        }
        // Observers of this binding hear that uiState changed before the rebind is requested.
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    /**
     * Bit 0x1000000 is part of no mask in executeBindings, so this changes no view. The click
     * callbacks read mViewModel when clicked, so a new model takes effect on the next click, and a
     * null one makes codes 1 to 4 do nothing.
     */
    @Override
    public void setViewModel(@Nullable com.ixrito.app.ui.feature.detail.DetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000000L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    /**
     * Called with the slot number that executeBindings gave to updateLiveDataRegistration; each
     * case casts to that slot's type and forwards. A true result means the change was recorded and
     * a rebind is needed. An unknown slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLiked((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVoteUpEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVoteUpText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeSharedState((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeDescription((androidx.lifecycle.LiveData<java.lang.CharSequence>) object, fieldId);
            case 5 :
                return onChangeLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeTagText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeSharedText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangePriceText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeComments((app.util.ObservableText<kotlin.Pair<app.ui.detail.UiEvent, java.lang.Object>>) object, fieldId);
            case 10 :
                return onChangeLoadingState((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeFollowingState((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeDownloadable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeLevel((androidx.lifecycle.LiveData<com.ixrito.app.net.data.container.Level>) object, fieldId);
            case 14 :
                return onChangeEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 15 :
                return onChangeViewsText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeRated((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 17 :
                return onChangeRating((androidx.lifecycle.LiveData<java.lang.Float>) object, fieldId);
            case 18 :
                return onChangeFavorite((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 19 :
                return onChangeTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 20 :
                return onChangeBookmarked((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 21 :
                return onChangeFollowing((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 22 :
                return onChangeSelected((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 sets bit 0x1, which is 1 << 0, and every handler below follows that rule; slot 13,
     * for example, sets 1 << 13 = 0x2000. Only fieldId BR._all counts as a change, and any other
     * id returns false and leaves the flags alone. Slot 0 holds uiState.getShareState(), which
     * drives iconImage's visibility and animation.
     */
    public final boolean onChangeLiked(androidx.lifecycle.LiveData<java.lang.Boolean> LiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, bit 0x2: uiState.getVoteUpEnabled(), unboxed into imageContainer.setSaveEnabled.
     */
    public final boolean onChangeVoteUpEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> LiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, bit 0x4: uiState.getVoteUpText(), formatted into ratingText's label.
     */
    public final boolean onChangeVoteUpText(androidx.lifecycle.LiveData<java.lang.String> LiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, bit 0x8: uiState.getSpacerVisible(), which shows or hides actionButton.
     */
    public final boolean onChangeSharedState(androidx.lifecycle.LiveData<java.lang.Boolean> LiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, bit 0x10: uiState.getDateText(), set as dateText's text.
     */
    public final boolean onChangeDescription(androidx.lifecycle.LiveData<java.lang.CharSequence> LiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, bit 0x20: uiState.getLoading(), passed to purchaseButton's loading adapter.
     */
    public final boolean onChangeLoading(androidx.lifecycle.LiveData<java.lang.Boolean> LiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, bit 0x40: uiState.getShopText(), the text of tagChip.
     */
    public final boolean onChangeTagText(androidx.lifecycle.LiveData<java.lang.String> LiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, bit 0x80: uiState.getSharedText(), formatted into titleText.
     */
    public final boolean onChangeSharedText(androidx.lifecycle.LiveData<java.lang.String> LiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8, bit 0x100: uiState.getItemTitle(), set on priceText.
     */
    public final boolean onChangePriceText(androidx.lifecycle.LiveData<java.lang.String> LiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9, bit 0x200: uiState.getUiEvents(). A change here rebinds the double-tap listener on
     * cardView.
     */
    public final boolean onChangeComments(app.util.ObservableText<kotlin.Pair<app.ui.detail.UiEvent, java.lang.Object>> ObservableText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10, bit 0x400: uiState.getHasTags(), unboxed for tagsLayout.setSaveEnabled.
     */
    public final boolean onChangeLoadingState(androidx.lifecycle.LiveData<java.lang.Boolean> LiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11, bit 0x800: uiState.getShopVisible(), which shows or hides tagChip.
     */
    public final boolean onChangeFollowingState(androidx.lifecycle.LiveData<java.lang.Boolean> LiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12, bit 0x1000: uiState.getDownloadable(), which picks previewImage's fade duration.
     */
    public final boolean onChangeDownloadable(androidx.lifecycle.LiveData<java.lang.Boolean> LiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13, bit 0x2000: uiState.getLevel(), shared by avatarImage's level image and nameText's
     * level text.
     */
    public final boolean onChangeLevel(androidx.lifecycle.LiveData<com.ixrito.app.net.data.container.Level> LiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14, bit 0x4000: uiState.getEnabled(), which enables or disables reportButton,
     * shareButton and purchaseButton together.
     */
    public final boolean onChangeEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> LiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15, bit 0x8000: uiState.getViewsText(), formatted into subtitleText.
     */
    public final boolean onChangeViewsText(androidx.lifecycle.LiveData<java.lang.String> LiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 16, bit 0x10000: uiState.getHasTags() again, kept boxed here to show or hide
     * tagsLayout. Slots 10 and 16 observe the same getter independently.
     */
    public final boolean onChangeRated(androidx.lifecycle.LiveData<java.lang.Boolean> LiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 17, bit 0x20000: uiState.getRatio(), the aspect ratio of previewImage.
     */
    public final boolean onChangeRating(androidx.lifecycle.LiveData<java.lang.Float> LiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 18, bit 0x40000: uiState.getTitleVisible(), which shows or hides priceText.
     */
    public final boolean onChangeFavorite(androidx.lifecycle.LiveData<java.lang.Boolean> LiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 19, bit 0x80000: uiState.getAvatarUrl(), loaded into avatarImage.
     */
    public final boolean onChangeTitle(androidx.lifecycle.LiveData<java.lang.String> LiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 20, bit 0x100000: uiState.getReportVisible(), which shows or hides reportButton.
     */
    public final boolean onChangeBookmarked(androidx.lifecycle.LiveData<java.lang.Boolean> LiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 21, bit 0x200000: uiState.getUsername(), set as nameText's text.
     */
    public final boolean onChangeFollowing(androidx.lifecycle.LiveData<java.lang.String> LiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 22, bit 0x400000, the highest slot bit and the one just below uiState's 0x800000:
     * uiState.getInfoVisible(), the only MutableLiveData, passed to previewImage's state icon
     * adapter.
     */
    public final boolean onChangeSelected(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MutableLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases. First it reads each dirty value from uiState into locals; then each
     * apply block tests the same mask as its read and pushes the local into the views. A view is
     * therefore touched only in a pass that just read its value. The one exception is the listener
     * locals, which stay null when uiState is null.
     */
    @Override
    public void executeBindings() {
        // Copies and clears the flags in one locked step. A change that arrives during the pass
        // sets fresh bits in mDirtyFlags and so triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // uiState is read once, so every value in this pass comes from the same holder even if
        // setUiState runs meanwhile.
        DetailItemViewHolder uiState = this.mUiState;
        // These defaults are used when uiState or its LiveData is null: null for boxed values,
        // false for unboxed flags and 0 for the fade duration.
        DetailCardBindingImpl.ToggleClickListener uiStateToggle = null;
        DetailCardBindingImpl.OpenShopClickListener uiStateOpenShop = null;
        DetailCardBindingImpl.ShareClickListener uiStateShare = null;
        java.lang.Boolean uiStateLikedGetValue = null;
        boolean uiStateVoteUpEnabledGetValue = false;
        java.lang.String voteUpText = null;
        java.lang.Boolean uiStateSharedStateGetValue = null;
        java.lang.CharSequence uiStateDescriptionGetValue = null;
        java.lang.Boolean uiStateLoadingGetValue = null;
        java.lang.String uiStateTagTextGetValue = null;
        java.lang.String sharedText = null;
        java.lang.String uiStatePriceTextGetValue = null;
        ObservableText<Pair<UiEvent, java.lang.Object>> uiStateComments = null;
        boolean uiStateLoadingStateGetValue = false;
        java.lang.Boolean uiStateFollowingStateGetValue = null;
        int uiStateDownloadableDuration = 0;
        Level uiStateLevelGetValue = null;
        boolean uiStateEnabledGetValue = false;
        java.lang.String viewsText = null;
        java.lang.Boolean uiStateRatedGetValue = null;
        java.lang.Float uiStateRatingGetValue = null;
        java.lang.Boolean uiStateFavoriteGetValue = null;
        java.lang.String uiStateTitleGetValue = null;
        java.lang.Boolean uiStateBookmarkedGetValue = null;
        java.lang.String uiStateFollowingGetValue = null;
        java.lang.Boolean uiStateSelectedGetValue = null;

        // Skips all reads when no slot, uiState or full-invalidation bit is set. For example,
        // after only setViewModel, dirtyFlags is 0x1000000, and neither this test nor any apply
        // block matches.
        if ((dirtyFlags & 0x2ffffffL) != 0) {
            // Each read is guarded by its own bit plus 0x2800000. It reruns when its LiveData
            // fires, when uiState is replaced, or on invalidateAll. Example: 0x2800001 is 0x1
            // (shareState) | 0x800000 (uiState) | 0x2000000 (all).
            if ((dirtyFlags & 0x2800001L) != 0) {
                // read uiState.shareState
                LiveData<java.lang.Boolean> uiStateLiked = uiState != null ? uiState.getShareState() : null;
                // Puts the source in slot 0, replacing whatever slot 0 observed before, or nothing
                // when the source is null, so a replaced uiState stops driving the card. Every
                // registration below follows this rule, and each slot number must match its case
                // in onFieldChange.
                updateLiveDataRegistration(0, uiStateLiked);
                uiStateLikedGetValue = uiStateLiked != null ? uiStateLiked.getValue() : null;
            }
            if ((dirtyFlags & 0x2800002L) != 0) {
                // read uiState.voteUpEnabled
                LiveData<java.lang.Boolean> uiStateVoteUpEnabled = uiState != null ? uiState.getVoteUpEnabled() : null;
                updateLiveDataRegistration(1, uiStateVoteUpEnabled);
                // safeUnbox turns a missing value into false, so a null uiState leaves
                // imageContainer with saving disabled.
                uiStateVoteUpEnabledGetValue = ViewDataBinding.safeUnbox(uiStateVoteUpEnabled != null ? uiStateVoteUpEnabled.getValue() : null);
            }
            if ((dirtyFlags & 0x2800004L) != 0) {
                // read uiState.voteUpText
                LiveData<java.lang.String> uiStateVoteUpText = uiState != null ? uiState.getVoteUpText() : null;
                updateLiveDataRegistration(2, uiStateVoteUpText);
                java.lang.String uiStateVoteUpTextGetValue = uiStateVoteUpText != null ? uiStateVoteUpText.getValue() : null;
                // The raw value is formatted into the detail_btn_vote_up string from ratingText's
                // resources. The format still runs when the value is null, with null as its
                // argument.
                voteUpText = java.lang.String.format(this.ratingText.getResources().getString(R.string.detail_btn_vote_up), uiStateVoteUpTextGetValue);
            }
            // The three listener objects are made once and retargeted with setItem. With a null
            // uiState this block is skipped and the locals stay null, which later clears the click
            // listeners on tagChip, purchaseButton, titleText and ratingText.
            if ((dirtyFlags & 0x2800000L) != 0 && uiState != null) {
                // read uiState::toggle
                if (mToggleListener == null) {
                    mToggleListener = new DetailCardBindingImpl.ToggleClickListener();
                }
                // setItem returns the listener itself here, since uiState is non-null inside this
                // block.
                uiStateToggle = mToggleListener.setItem(uiState);
                // read uiState::openShop
                if (mOpenShopListener == null) {
                    mOpenShopListener = new DetailCardBindingImpl.OpenShopClickListener();
                }
                uiStateOpenShop = mOpenShopListener.setItem(uiState);
                // read uiState::share
                if (mShareListener == null) {
                    mShareListener = new DetailCardBindingImpl.ShareClickListener();
                }
                uiStateShare = mShareListener.setItem(uiState);
            }
            if ((dirtyFlags & 0x2800008L) != 0) {
                // read uiState.spacerVisible
                LiveData<java.lang.Boolean> uiStateSharedState = uiState != null ? uiState.getSpacerVisible() : null;
                updateLiveDataRegistration(3, uiStateSharedState);
                uiStateSharedStateGetValue = uiStateSharedState != null ? uiStateSharedState.getValue() : null;
            }
            if ((dirtyFlags & 0x2800010L) != 0) {
                // read uiState.dateText
                LiveData<java.lang.CharSequence> uiStateDescription = uiState != null ? uiState.getDateText() : null;
                updateLiveDataRegistration(4, uiStateDescription);
                uiStateDescriptionGetValue = uiStateDescription != null ? uiStateDescription.getValue() : null;
            }
            if ((dirtyFlags & 0x2800020L) != 0) {
                // read uiState.loading
                LiveData<java.lang.Boolean> uiStateLoading = uiState != null ? uiState.getLoading() : null;
                updateLiveDataRegistration(5, uiStateLoading);
                uiStateLoadingGetValue = uiStateLoading != null ? uiStateLoading.getValue() : null;
            }
            if ((dirtyFlags & 0x2800040L) != 0) {
                // read uiState.shopText
                LiveData<java.lang.String> uiStateTagText = uiState != null ? uiState.getShopText() : null;
                updateLiveDataRegistration(6, uiStateTagText);
                uiStateTagTextGetValue = uiStateTagText != null ? uiStateTagText.getValue() : null;
            }
            if ((dirtyFlags & 0x2800080L) != 0) {
                // read uiState.sharedText
                LiveData<java.lang.String> uiStateSharedText = uiState != null ? uiState.getSharedText() : null;
                updateLiveDataRegistration(7, uiStateSharedText);
                java.lang.String uiStateSharedTextGetValue = uiStateSharedText != null ? uiStateSharedText.getValue() : null;
                // Same pattern as voteUpText, using R.string.details_x_shared from titleText's
                // resources.
                sharedText = java.lang.String.format(this.titleText.getResources().getString(R.string.details_x_shared), uiStateSharedTextGetValue);
            }
            if ((dirtyFlags & 0x2800100L) != 0) {
                // read uiState.itemTitle
                LiveData<java.lang.String> uiStatePriceText = uiState != null ? uiState.getItemTitle() : null;
                updateLiveDataRegistration(8, uiStatePriceText);
                uiStatePriceTextGetValue = uiStatePriceText != null ? uiStatePriceText.getValue() : null;
            }
            if ((dirtyFlags & 0x2800200L) != 0) {
                // read uiState.uiEvents
                uiStateComments = uiState != null ? uiState.getUiEvents() : null;
                // The ObservableText object itself is observed and handed to setDoubleTapListener, not its
                // value.
                updateLiveDataRegistration(9, uiStateComments);
                if (uiStateComments != null) {
                    uiStateComments.getValue();
                }
            }
            if ((dirtyFlags & 0x2800400L) != 0) {
                // read uiState.hasTags
                LiveData<java.lang.Boolean> uiStateLoadingState = uiState != null ? uiState.getHasTags() : null;
                updateLiveDataRegistration(10, uiStateLoadingState);
                // Slot 10 unboxes hasTags, so null becomes false. Slot 16 reads the same getter
                // but keeps the Boolean.
                uiStateLoadingStateGetValue = ViewDataBinding.safeUnbox(uiStateLoadingState != null ? uiStateLoadingState.getValue() : null);
            }
            if ((dirtyFlags & 0x2800800L) != 0) {
                // read uiState.shopVisible
                LiveData<java.lang.Boolean> uiStateFollowingState = uiState != null ? uiState.getShopVisible() : null;
                updateLiveDataRegistration(11, uiStateFollowingState);
                uiStateFollowingStateGetValue = uiStateFollowingState != null ? uiStateFollowingState.getValue() : null;
            }
            if ((dirtyFlags & 0x2801000L) != 0) {
                // read uiState.downloadable
                LiveData<java.lang.Boolean> uiStateDownloadable = uiState != null ? uiState.getDownloadable() : null;
                updateLiveDataRegistration(12, uiStateDownloadable);
                // safeUnbox maps null to false, so a missing value gives a duration of 0 below,
                // while true gives 300. For example, a holder whose downloadable is false makes
                // previewImage fade in over 0.
                boolean uiStateDownloadableGetValue = ViewDataBinding.safeUnbox(uiStateDownloadable != null ? uiStateDownloadable.getValue() : null);
                if ((dirtyFlags & 0x2801000L) != 0) {
                    if (uiStateDownloadableGetValue) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
                // read uiState.downloadable.getValue() ? 300 : 0
                uiStateDownloadableDuration = ((uiStateDownloadableGetValue) ? (300) : (0));
            }
            if ((dirtyFlags & 0x2802000L) != 0) {
                // read uiState.level
                LiveData<Level> uiStateLevel = uiState != null ? uiState.getLevel() : null;
                updateLiveDataRegistration(13, uiStateLevel);
                // The Level is passed on as read. A null uiState or a null value gives both level
                // adapters null.
                uiStateLevelGetValue = uiStateLevel != null ? uiStateLevel.getValue() : null;
            }
            if ((dirtyFlags & 0x2804000L) != 0) {
                // read uiState.enabled
                LiveData<java.lang.Boolean> uiStateEnabled = uiState != null ? uiState.getEnabled() : null;
                updateLiveDataRegistration(14, uiStateEnabled);
                uiStateEnabledGetValue = ViewDataBinding.safeUnbox(uiStateEnabled != null ? uiStateEnabled.getValue() : null);
            }
            if ((dirtyFlags & 0x2808000L) != 0) {
                // read uiState.viewsText
                LiveData<java.lang.String> uiStateViewsText = uiState != null ? uiState.getViewsText() : null;
                updateLiveDataRegistration(15, uiStateViewsText);
                java.lang.String uiStateViewsTextGetValue = uiStateViewsText != null ? uiStateViewsText.getValue() : null;
                // Formatted with details_x_views from subtitleText's resources.
                viewsText = java.lang.String.format(this.subtitleText.getResources().getString(R.string.details_x_views), uiStateViewsTextGetValue);
            }
            if ((dirtyFlags & 0x2810000L) != 0) {
                // read uiState.hasTags
                LiveData<java.lang.Boolean> uiStateRated = uiState != null ? uiState.getHasTags() : null;
                updateLiveDataRegistration(16, uiStateRated);
                uiStateRatedGetValue = uiStateRated != null ? uiStateRated.getValue() : null;
            }
            if ((dirtyFlags & 0x2820000L) != 0) {
                // read uiState.ratio
                LiveData<java.lang.Float> uiStateRating = uiState != null ? uiState.getRatio() : null;
                updateLiveDataRegistration(17, uiStateRating);
                uiStateRatingGetValue = uiStateRating != null ? uiStateRating.getValue() : null;
            }
            if ((dirtyFlags & 0x2840000L) != 0) {
                // read uiState.titleVisible
                LiveData<java.lang.Boolean> uiStateFavorite = uiState != null ? uiState.getTitleVisible() : null;
                updateLiveDataRegistration(18, uiStateFavorite);
                uiStateFavoriteGetValue = uiStateFavorite != null ? uiStateFavorite.getValue() : null;
            }
            if ((dirtyFlags & 0x2880000L) != 0) {
                // read uiState.avatarUrl
                LiveData<java.lang.String> uiStateTitle = uiState != null ? uiState.getAvatarUrl() : null;
                updateLiveDataRegistration(19, uiStateTitle);
                uiStateTitleGetValue = uiStateTitle != null ? uiStateTitle.getValue() : null;
            }
            if ((dirtyFlags & 0x2900000L) != 0) {
                // read uiState.reportVisible
                LiveData<java.lang.Boolean> uiStateBookmarked = uiState != null ? uiState.getReportVisible() : null;
                updateLiveDataRegistration(20, uiStateBookmarked);
                uiStateBookmarkedGetValue = uiStateBookmarked != null ? uiStateBookmarked.getValue() : null;
            }
            if ((dirtyFlags & 0x2a00000L) != 0) {
                // read uiState.username
                LiveData<java.lang.String> uiStateFollowing = uiState != null ? uiState.getUsername() : null;
                updateLiveDataRegistration(21, uiStateFollowing);
                uiStateFollowingGetValue = uiStateFollowing != null ? uiStateFollowing.getValue() : null;
            }
            if ((dirtyFlags & 0x2c00000L) != 0) {
                // read uiState.infoVisible
                MutableLiveData<java.lang.Boolean> uiStateSelected = uiState != null ? uiState.getInfoVisible() : null;
                updateLiveDataRegistration(22, uiStateSelected);
                uiStateSelectedGetValue = uiStateSelected != null ? uiStateSelected.getValue() : null;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x2900000L) != 0) {
            // First apply step: reportButton's visibility comes from slot 20. Each apply block
            // fires on its slot's change, on a new uiState or on invalidateAll, matching the read
            // that filled its local.
            ViewBindingAdapters2.setGoneUnless(this.reportButton, uiStateBookmarkedGetValue);
        }
        if ((dirtyFlags & 0x2804000L) != 0) {
            // One enabled flag drives three buttons. A null value unboxes to false and disables
            // all three.
            this.reportButton.setEnabled(uiStateEnabledGetValue);
            this.shareButton.setEnabled(uiStateEnabledGetValue);
            this.purchaseButton.setEnabled(uiStateEnabledGetValue);
        }
        // Runs only when invalidateAll has set 0x2000000, as the constructor does. These
        // listeners, insets and the drawable do not depend on uiState, so setUiState's bit does
        // not repeat them.
        if ((dirtyFlags & 0x2000000L) != 0) {
            this.reportButton.setOnClickListener(mCallback6);
            this.shareButton.setOnClickListener(mCallback3);
            this.actionButton.setOnClickListener(mCallback5);
            this.cardView.setOnClickListener(mCallback4);
            InsetterBindingAdaptersKt.bindInsets(this.footerLayout, false, true, false, false, false, false, false, false, false, false, false, false, false, false, false, false);
            this.avatarImage.setOnClickListener(mCallback1);
            this.nameText.setOnClickListener(mCallback2);
            // iconImage gets its animated drawable once here. The shareState block at the end only
            // toggles its visibility and playback.
            ImageViewBindingKt.setAnimatedDrawable(this.iconImage, R.drawable.avd_type_loading);
        }
        if ((dirtyFlags & 0x2800008L) != 0) {
            ViewBindingAdapters2.setGoneUnless(this.actionButton, uiStateSharedStateGetValue);
        }
        if ((dirtyFlags & 0x2800800L) != 0) {
            ViewBindingAdapters2.setGoneUnless(this.tagChip, uiStateFollowingStateGetValue);
        }
        // purchaseButton and ratingText share one ToggleClickListener instance. All four locals
        // are null when uiState is null, which removes these click listeners.
        if ((dirtyFlags & 0x2800000L) != 0) {
            this.tagChip.setOnClickListener(uiStateOpenShop);
            this.purchaseButton.setOnClickListener(uiStateToggle);
            this.titleText.setOnClickListener(uiStateShare);
            this.ratingText.setOnClickListener(uiStateToggle);
        }
        if ((dirtyFlags & 0x2800040L) != 0) {
            TextViewBindingAdapter.setText(this.tagChip, uiStateTagTextGetValue);
        }
        if ((dirtyFlags & 0x2800020L) != 0) {
            MaterialButtonBindingAdapters.setLoading(this.purchaseButton, uiStateLoadingGetValue);
        }
        if ((dirtyFlags & 0x2808000L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, viewsText);
        }
        if ((dirtyFlags & 0x2800200L) != 0) {
            ImageBindingAdapters.setDoubleTapListener(this.cardView, (ObservableText) uiStateComments);
        }
        if ((dirtyFlags & 0x2800080L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, sharedText);
        }
        if ((dirtyFlags & 0x2840000L) != 0) {
            ViewBindingAdapters2.setGoneUnless(this.priceText, uiStateFavoriteGetValue);
        }
        if ((dirtyFlags & 0x2800100L) != 0) {
            // priceText shows uiState.getItemTitle() directly, with no format string.
            TextViewBindingAdapter.setText(this.priceText, uiStatePriceTextGetValue);
        }
        if ((dirtyFlags & 0x2800004L) != 0) {
            // Shows the string built in the read phase from detail_btn_vote_up.
            TextViewBindingAdapter.setText(this.ratingText, voteUpText);
        }
        if ((dirtyFlags & 0x2800002L) != 0) {
            this.imageContainer.setSaveEnabled(uiStateVoteUpEnabledGetValue);
        }
        if ((dirtyFlags & 0x2820000L) != 0) {
            // The ratio stays a boxed Float, so a null value reaches setAspectRatio unchanged.
            com.ixrito.app.ui.binding.ImageBindingAdaptersKt.setAspectRatio(this.previewImage, uiStateRatingGetValue);
        }
        if ((dirtyFlags & 0x2c00000L) != 0) {
            // infoVisible reaches setImageStateIcon as a boxed Boolean, which is null when uiState
            // is missing.
            ViewBindingAdapters2.setImageStateIcon(this.previewImage, uiStateSelectedGetValue);
        }
        if ((dirtyFlags & 0x2801000L) != 0) {
            // Receives the 300 or 0 worked out from downloadable.
            ImageViewBindingKt.setFadeDuration(this.previewImage, uiStateDownloadableDuration);
        }
        if ((dirtyFlags & 0x2880000L) != 0) {
            // avatarImage is loaded from the avatar URL string. The level block next also writes
            // to avatarImage.
            ImageBindingAdapters.loadAvatarImage(this.avatarImage, uiStateTitleGetValue);
        }
        if ((dirtyFlags & 0x2802000L) != 0) {
            // Both views take the same Level value. When this mask and the username mask fire
            // together, as on invalidateAll, setLevelText runs on nameText before its text is set
            // in the next block.
            LevelBindingAdapters.setLevelImage(this.avatarImage, uiStateLevelGetValue);
            LevelBindingAdapters.setLevelText(this.nameText, uiStateLevelGetValue);
        }
        if ((dirtyFlags & 0x2a00000L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, uiStateFollowingGetValue);
        }
        if ((dirtyFlags & 0x2810000L) != 0) {
            // hasTags controls tagsLayout twice: visibility here from slot 16, and the save flag
            // just below from slot 10.
            ViewBindingAdapters2.setGoneUnless(this.tagsLayout, uiStateRatedGetValue);
        }
        if ((dirtyFlags & 0x2800400L) != 0) {
            this.tagsLayout.setSaveEnabled(uiStateLoadingStateGetValue);
        }
        if ((dirtyFlags & 0x2800010L) != 0) {
            // dateText is the only text here that takes a CharSequence rather than a String, and
            // it is passed through unformatted.
            TextViewBindingAdapter.setText(this.dateText, uiStateDescriptionGetValue);
        }
        // Visibility and the running animation of iconImage both follow shareState. They share one
        // mask, so they always update together.
        if ((dirtyFlags & 0x2800001L) != 0) {
            ViewBindingAdapters2.setGoneUnless(this.iconImage, uiStateLikedGetValue);
            ImageViewBindingKt.playAnimation(this.iconImage, uiStateLikedGetValue);
        }
    }
    // Listener Stub Implementations
    public static class ToggleClickListener implements android.view.View.OnClickListener {
        /**
         * Forwards a click to item.toggle. setItem returns this for a non-null item and null for a
         * null one, so its result can go straight to setOnClickListener. executeBindings calls it
         * only with a non-null uiState.
         */
        public DetailItemViewHolder item;
        public ToggleClickListener setItem(DetailItemViewHolder item) {
            this.item = item;
            return (item == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // item is assigned by setItem before this listener is handed to any view.
            this.item.toggle(arg0);
        }
    }
    /**
     * Same shape as ToggleClickListener, forwarding to item.openShop. It is attached to tagChip.
     */
    public static class OpenShopClickListener implements android.view.View.OnClickListener {
        public DetailItemViewHolder item;
        public OpenShopClickListener setItem(DetailItemViewHolder item) {
            this.item = item;
            return (item == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.item.openShop(arg0);
        }
    }
    /**
     * Same shape, forwarding to item.share. It is attached to titleText.
     */
    public static class ShareClickListener implements android.view.View.OnClickListener {
        public DetailItemViewHolder item;
        public ShareClickListener setItem(DetailItemViewHolder item) {
            this.item = item;
            return (item == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.item.share(arg0);
        }
    }
    // Callback Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int code, android.view.View viewClick) {
        // Dispatches on the code each ClickHandler was built with. Codes 1 (avatarImage) and 2
        // (nameText) call viewModel.updateAvatar, 3 (shareButton) calls viewModel.showItemMenu and
        // 4 (cardView) calls viewModel.toggleVisibility. Codes 5 (actionButton) and 6
        // (reportButton) call uiState.openCommentSheet and uiState.onReportClick. An unknown code
        // does nothing.
        switch(code) {
            case 3: {
                // localize variables for thread safety
                // uiState
                app.ui.detail.DetailItemViewHolder uiState = this.mUiState;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.ixrito.app.ui.feature.detail.DetailViewModel viewModel = this.mViewModel;



                // Only viewModel is null-checked, and uiState is passed on as it is, possibly
                // null. For example, a tap on shareButton with a view model set calls showItemMenu
                // with the tapped view and the current holder.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // viewModel::showItemMenu
                    ((com.ixrito.app.ui.feature.detail.DetailViewModel) viewModel).showItemMenu(viewClick, (uiState));
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // uiState
                app.ui.detail.DetailItemViewHolder uiState = this.mUiState;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.ixrito.app.ui.feature.detail.DetailViewModel viewModel = this.mViewModel;



                // Card taps need a view model; without one, nothing happens.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // viewModel::toggleVisibility
                    ((com.ixrito.app.ui.feature.detail.DetailViewModel) viewModel).toggleVisibility((uiState));
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // uiState
                app.ui.detail.DetailItemViewHolder uiState = this.mUiState;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.ixrito.app.ui.feature.detail.DetailViewModel viewModel = this.mViewModel;



                // Same call as code 2, so avatar and name taps act alike.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // viewModel::updateAvatar
                    ((com.ixrito.app.ui.feature.detail.DetailViewModel) viewModel).updateAvatar((uiState));
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // uiState != null
                boolean uiStateJavaLangObjectNull = false;
                // uiState
                app.ui.detail.DetailItemViewHolder uiState = this.mUiState;



                // This code needs no view model: a tap on actionButton works as long as uiState is
                // set.
                uiStateJavaLangObjectNull = (uiState) != (null);
                if (uiStateJavaLangObjectNull) {


                    // uiState::openCommentSheet
                    (uiState).openCommentSheet();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // uiState
                app.ui.detail.DetailItemViewHolder uiState = this.mUiState;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.ixrito.app.ui.feature.detail.DetailViewModel viewModel = this.mViewModel;



                // Mirrors code 1, for taps on nameText.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // viewModel::updateAvatar
                    ((com.ixrito.app.ui.feature.detail.DetailViewModel) viewModel).updateAvatar((uiState));
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // uiState != null
                boolean uiStateJavaLangObjectNull = false;
                // uiState
                app.ui.detail.DetailItemViewHolder uiState = this.mUiState;



                // Only uiState is needed, as for code 5, so reportButton works even while
                // viewModel is null.
                uiStateJavaLangObjectNull = (uiState) != (null);
                if (uiStateJavaLangObjectNull) {


                    // uiState::onReportClick
                    (uiState).onReportClick();
                }
                break;
            }
        }
    }
}
