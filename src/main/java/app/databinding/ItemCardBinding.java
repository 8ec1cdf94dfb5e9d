/*
 * Drives a ten-view card layout from a CardViewHolder.UploadViewHolder that exposes seventeen
 * registered LiveData values, plus an ItemClickHandler for clicks. Replacing the holder or forcing
 * a full rebind re-fetches and re-registers every LiveData. A change in one LiveData reaches
 * onFieldChange, which sets only that value's bit, so executeBindings re-reads that one value and
 * updates only the views it drives. Every flag change happens under the object lock, and
 * executeBindings snapshots the flags before reading any data. Two ClickHandler listeners, one on
 * the container and one on the avatar view, lead to the same item-click call.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.gridlayout.widget.GridLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.ShapeableRatioImageView;
import com.google.android.material.button.MaterialButton;
import com.ixrito.app.R;
import com.ixrito.app.net.data.container.Item;
import com.ixrito.app.net.data.container.UploadState;
import com.ixrito.common.widget.EmojiTextView;

import app.binding.ImageViewBindingKt;
import app.binding.LevelBindingAdapters;
import app.binding.MaterialButtonBindingAdapters;
import app.binding.ViewBindingAdapters2;
import app.callback.ClickHandler;
import app.ui.card.CardViewHolder;
import app.ui.card.ItemClickHandler;
import app.util.TriFunction;

public class ItemCardBinding extends CardRowUploadBinding implements ClickHandler.ClickCallback {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  public static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    // Only the GridLayout at binding index 9 is found by its id; mapBindings locates the other
    // views of the ten through their binding tags.
    viewsWithIds.put(R.id.card_title_frame, 9);
  }
  @Nullable
  public final View.OnClickListener clickCallback1;
  @Nullable
  public final View.OnClickListener clickCallback2;

  // Bits 0-16 follow the LiveData registrations in executeBindings, bit 17 is cardUiState,
  // bit 18 cardItem, bit 19 a full rebind; bits 20-21 record the visibleState branch.
  public long dirtyFlags = -1L;

  public ItemCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
  }

  public ItemCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Seventeen is the number of local observable slots, one for each LiveData id 0 to 16 used by
    // updateLiveDataRegistration and onFieldChange.
    super(bindingComponent, root, 17, (EmojiTextView) bindings[1], (GridLayout) bindings[9]
        , (RelativeLayout) bindings[0], (MaterialButton) bindings[3], (AppCompatImageView) bindings[5]
        , (ShapeableRatioImageView) bindings[4], (AppCompatImageView) bindings[6]
        , (AppCompatImageView) bindings[7], (AppCompatImageView) bindings[8]
        , (MaterialButton) bindings[2]
        );
    // Clears each mapped view's layout tag once the views have been collected.
    this.title.setTag(null);
    this.container.setTag(null);
    this.button.setTag(null);
    this.image.setTag(null);
    this.avatar.setTag(null);
    this.icon.setTag(null);
    this.badge.setTag(null);
    this.overlay.setTag(null);
    this.actionButton.setTag(null);
    setRootTag(root);
    // Listener 1 goes on the container and listener 2 on the avatar view in the full-rebind step;
    // the index picks the case in _internalCallbackOnClick.
    clickCallback1 = new ClickHandler(this, 1);
    clickCallback2 = new ClickHandler(this, 2);
    // Overwrites the all-ones starting flags with only the full-rebind bit 0x80000. That bit is in
    // every read mask, so the first executeBindings fetches, registers and applies all seventeen
    // values and attaches both listeners.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Takes the pending bits and zeroes the field under the lock the setters and onChange
      // methods use, so a change arriving mid-update stays set for the next pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // The holder is read once. If it is null, every LiveData below is null,
    // updateLiveDataRegistration clears that slot's earlier registration, and the views receive
    // the null, false or 0 defaults.
    CardViewHolder.UploadViewHolder cardUiStateViewHolder = this.cardUiState;
    // Boxed values stay null when the holder, the LiveData or its value is null, and they reach
    // the adapters as null. Only pendingState, shareEnabled and visibleState go through safeUnbox,
    // which turns null into false.
    Boolean cardUiStatePlaybackStateLiveDataValue = null;
    String cardUiStateCommentsCountLiveDataValue = null;
    String cardUiStateUpVotesLiveDataValue = null;
    Boolean cardUiStatePlaybackCombinerLiveDataValue = null;
    Boolean cardUiStateCanShareLiveDataValue = null;
    Boolean cardUiStateVideoFlagLiveDataValue = null;
    Boolean cardUiStateFeaturedLiveDataValue = null;
    Boolean cardUiStateCanDownloadLiveDataValue = null;
    boolean cardUiStateNotPending = false;
    String cardUiStateTransitionNameLiveDataValue = null;
    boolean cardUiStateShareEnabledLiveDataValue = false;
    Boolean cardUiStateTitleNotEmptyLiveDataValue = null;
    Boolean cardUiStateItemStateLiveDataValue = null;
    Boolean cardUiStatePlayEnabledLiveDataValue = null;
    UploadState cardUiStateUploadStateLiveDataValue = null;
    int cardUiStateFadeDuration = 0;
    String cardUiStateTitleTextLiveDataValue = null;

    // 0xbffff is the union of every read mask below: bits 0 to 17 plus the full-rebind bit
    // 0x80000. It leaves out 0x40000, so setCardItem alone reads no data. No view step tests that
    // bit either, so it changes nothing on screen; the handler is read only at click time.
    if ((dirtyFlags & 0xbffffL) != 0) {
        // Each read mask is 0xa0000 plus one LiveData bit. A new holder (0x20000) or a full rebind
        // (0x80000) therefore re-fetches every value, while a change in one LiveData re-fetches
        // only its own. Example: onChangeUpVotes sets 0x4, so only the 0xa0004 block runs, and
        // below only actionButton's text is set.
        if((dirtyFlags & 0xa0001L) != 0) {
            LiveData cardUiStatePlaybackStateLiveData = null;
            if(cardUiStateViewHolder != null) {
                cardUiStatePlaybackStateLiveData = cardUiStateViewHolder.getPlaybackState();
            }
            // Registering under slot 0 makes a change in this LiveData come back as onFieldChange
            // with localFieldId 0; the slot used here must match the case there.
            updateLiveDataRegistration(0, cardUiStatePlaybackStateLiveData);
            if(cardUiStatePlaybackStateLiveData != null) {
                cardUiStatePlaybackStateLiveDataValue = (Boolean) cardUiStatePlaybackStateLiveData.getValue();
            }
        }
        if((dirtyFlags & 0xa0002L) != 0) {
            LiveData<String> cardUiStateCommentsCountLiveData = null;
            if(cardUiStateViewHolder != null) {
                cardUiStateCommentsCountLiveData = cardUiStateViewHolder.getCommentsCount();
            }
            updateLiveDataRegistration(1, cardUiStateCommentsCountLiveData);
            if(cardUiStateCommentsCountLiveData != null) {
                cardUiStateCommentsCountLiveDataValue = cardUiStateCommentsCountLiveData.getValue();
            }
        }
        if((dirtyFlags & 0xa0004L) != 0) {
            LiveData<String> cardUiStateUpVotesLiveData = null;
            if(cardUiStateViewHolder != null) {
                cardUiStateUpVotesLiveData = cardUiStateViewHolder.getUpVotes();
            }
            updateLiveDataRegistration(2, cardUiStateUpVotesLiveData);
            if(cardUiStateUpVotesLiveData != null) {
                cardUiStateUpVotesLiveDataValue = cardUiStateUpVotesLiveData.getValue();
            }
        }
        if((dirtyFlags & 0xa0008L) != 0) {
            LiveData cardUiStatePlaybackCombinerLiveData = null;
            if(cardUiStateViewHolder != null) {
                cardUiStatePlaybackCombinerLiveData = cardUiStateViewHolder.getPlaybackCombiner();
            }
            updateLiveDataRegistration(3, cardUiStatePlaybackCombinerLiveData);
            if(cardUiStatePlaybackCombinerLiveData != null) {
                cardUiStatePlaybackCombinerLiveDataValue = (Boolean) cardUiStatePlaybackCombinerLiveData.getValue();
            }
        }
        if((dirtyFlags & 0xa0010L) != 0) {
            LiveData<Boolean> cardUiStateCanShareLiveData = null;
            if(cardUiStateViewHolder != null) {
                cardUiStateCanShareLiveData = cardUiStateViewHolder.getCanShare();
            }
            updateLiveDataRegistration(4, cardUiStateCanShareLiveData);
            if(cardUiStateCanShareLiveData != null) {
                cardUiStateCanShareLiveDataValue = cardUiStateCanShareLiveData.getValue();
            }
        }
        if((dirtyFlags & 0xa0020L) != 0) {
            LiveData<Boolean> cardUiStateVideoFlagLiveData = null;
            if(cardUiStateViewHolder != null) {
                cardUiStateVideoFlagLiveData = cardUiStateViewHolder.getVideoFlag();
            }
            updateLiveDataRegistration(5, cardUiStateVideoFlagLiveData);
            if(cardUiStateVideoFlagLiveData != null) {
                cardUiStateVideoFlagLiveDataValue = cardUiStateVideoFlagLiveData.getValue();
            }
        }
        if((dirtyFlags & 0xa0040L) != 0) {
            LiveData<Boolean> cardUiStateFeaturedLiveData = null;
            if(cardUiStateViewHolder != null) {
                cardUiStateFeaturedLiveData = cardUiStateViewHolder.getFeatured();
            }
            updateLiveDataRegistration(6, cardUiStateFeaturedLiveData);
            if(cardUiStateFeaturedLiveData != null) {
                cardUiStateFeaturedLiveDataValue = cardUiStateFeaturedLiveData.getValue();
            }
        }
        if((dirtyFlags & 0xa0080L) != 0) {
            LiveData<Boolean> cardUiStateCanDownloadLiveData = null;
            if(cardUiStateViewHolder != null) {
                cardUiStateCanDownloadLiveData = cardUiStateViewHolder.getCanDownload();
            }
            updateLiveDataRegistration(7, cardUiStateCanDownloadLiveData);
            if(cardUiStateCanDownloadLiveData != null) {
                cardUiStateCanDownloadLiveDataValue = cardUiStateCanDownloadLiveData.getValue();
            }
        }
        if((dirtyFlags & 0xa0100L) != 0) {
            LiveData<Boolean> cardUiStatePendingStateLiveData = null;
            if(cardUiStateViewHolder != null) {
                cardUiStatePendingStateLiveData = cardUiStateViewHolder.getPendingState();
            }
            updateLiveDataRegistration(8, cardUiStatePendingStateLiveData);
            // A null holder, LiveData or value unboxes to false, which makes notPending true.
            cardUiStateNotPending = !ViewDataBinding.safeUnbox(cardUiStatePendingStateLiveData != null ? cardUiStatePendingStateLiveData.getValue() : null);
        }
        if((dirtyFlags & 0xa0200L) != 0) {
            LiveData<String> cardUiStateTransitionNameLiveData = null;
            if(cardUiStateViewHolder != null) {
                cardUiStateTransitionNameLiveData = cardUiStateViewHolder.getTransitionName();
            }
            updateLiveDataRegistration(9, cardUiStateTransitionNameLiveData);
            if(cardUiStateTransitionNameLiveData != null) {
                cardUiStateTransitionNameLiveDataValue = cardUiStateTransitionNameLiveData.getValue();
            }
        }
        if((dirtyFlags & 0xa0400L) != 0) {
            LiveData<Boolean> cardUiStateShareEnabledLiveData = null;
            if(cardUiStateViewHolder != null) {
                cardUiStateShareEnabledLiveData = cardUiStateViewHolder.getShareEnabled();
            }
            updateLiveDataRegistration(10, cardUiStateShareEnabledLiveData);
            // Null unboxes to false here as well.
            cardUiStateShareEnabledLiveDataValue = ViewDataBinding.safeUnbox(cardUiStateShareEnabledLiveData != null ? cardUiStateShareEnabledLiveData.getValue() : null);
        }
        if((dirtyFlags & 0xa0800L) != 0) {
            LiveData<Boolean> cardUiStateTitleNotEmptyLiveData = null;
            if(cardUiStateViewHolder != null) {
                cardUiStateTitleNotEmptyLiveData = cardUiStateViewHolder.getTitleNotEmpty();
            }
            updateLiveDataRegistration(11, cardUiStateTitleNotEmptyLiveData);
            if(cardUiStateTitleNotEmptyLiveData != null) {
                cardUiStateTitleNotEmptyLiveDataValue = cardUiStateTitleNotEmptyLiveData.getValue();
            }
        }
        if((dirtyFlags & 0xa1000L) != 0) {
            LiveData<Boolean> cardUiStateItemStateLiveData = null;
            if(cardUiStateViewHolder != null) {
                cardUiStateItemStateLiveData = cardUiStateViewHolder.getItemState();
            }
            updateLiveDataRegistration(12, cardUiStateItemStateLiveData);
            if(cardUiStateItemStateLiveData != null) {
                cardUiStateItemStateLiveDataValue = cardUiStateItemStateLiveData.getValue();
            }
        }
        if((dirtyFlags & 0xa2000L) != 0) {
            LiveData<Boolean> cardUiStatePlayEnabledLiveData = null;
            if(cardUiStateViewHolder != null) {
                cardUiStatePlayEnabledLiveData = cardUiStateViewHolder.getPlayEnabled();
            }
            updateLiveDataRegistration(13, cardUiStatePlayEnabledLiveData);
            if(cardUiStatePlayEnabledLiveData != null) {
                cardUiStatePlayEnabledLiveDataValue = cardUiStatePlayEnabledLiveData.getValue();
            }
        }
        if((dirtyFlags & 0xa4000L) != 0) {
            LiveData<UploadState> cardUiStateUploadStateLiveData = null;
            if(cardUiStateViewHolder != null) {
                cardUiStateUploadStateLiveData = cardUiStateViewHolder.getUploadState();
            }
            updateLiveDataRegistration(14, cardUiStateUploadStateLiveData);
            if(cardUiStateUploadStateLiveData != null) {
                cardUiStateUploadStateLiveDataValue = cardUiStateUploadStateLiveData.getValue();
            }
        }
        if((dirtyFlags & 0xa8000L) != 0) {
            LiveData<Boolean> cardUiStateVisibleStateLiveData = null;
            if(cardUiStateViewHolder != null) {
                cardUiStateVisibleStateLiveData = cardUiStateViewHolder.getVisibleState();
            }
            updateLiveDataRegistration(15, cardUiStateVisibleStateLiveData);
            // A null holder, LiveData or value counts as false.
            boolean cardUiStateVisibleStateLiveDataValue = ViewDataBinding.safeUnbox(cardUiStateVisibleStateLiveData != null ? cardUiStateVisibleStateLiveData.getValue() : null);
            if((dirtyFlags & 0xa8000L) != 0) {
                if(cardUiStateVisibleStateLiveDataValue) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }

            // Example: true gives a 300 fade duration for the avatar view; false or null gives 0.
            cardUiStateFadeDuration = ((cardUiStateVisibleStateLiveDataValue) ? (300) : (0));
        }
        // Title text uses 0xb0000, which is its own bit 0x10000 plus the holder bit and the
        // full-rebind bit.
        if((dirtyFlags & 0xb0000L) != 0) {
            LiveData<String> cardUiStateTitleTextLiveData = null;
            if(cardUiStateViewHolder != null) {
                cardUiStateTitleTextLiveData = cardUiStateViewHolder.getTitleText();
            }
            updateLiveDataRegistration(16, cardUiStateTitleTextLiveData);
            if(cardUiStateTitleTextLiveData != null) {
                cardUiStateTitleTextLiveDataValue = cardUiStateTitleTextLiveData.getValue();
            }
        }
    }
    // Each view step below tests the same mask as the read that fills its value, so a skipped
    // read's default never reaches a view. A mask changed in one place must also change in its
    // pair.
    if ((dirtyFlags & 0xa0800L) != 0) {

        // The title view takes three separate updates: visibility from titleNotEmpty, the
        // upload-state adapter, and the title text. When several are dirty they run in this order.
        ViewBindingAdapters2.setGoneUnless(this.title, cardUiStateTitleNotEmptyLiveDataValue);
    }
    if ((dirtyFlags & 0xa4000L) != 0) {

        LevelBindingAdapters.setUploadStateText(this.title, cardUiStateUploadStateLiveDataValue);
    }
    if ((dirtyFlags & 0xb0000L) != 0) {

        TextViewBindingAdapter.setText(this.title, cardUiStateTitleTextLiveDataValue);
    }
    // Runs only after invalidateAll. The listeners and the 0.5 to 2.5 ratio bounds use no data, so
    // a new holder or a LiveData change does not reapply them.
    if ((dirtyFlags & 0x80000L) != 0) {

        this.container.setOnClickListener(clickCallback1);
        ViewBindingAdapters2.setPreviewMaxRatio(this.avatar, 2.5F);
        ViewBindingAdapters2.setPreviewMinRatio(this.avatar, 0.5F);
        this.avatar.setOnClickListener(clickCallback2);
    }
    if ((dirtyFlags & 0xa0400L) != 0) {

        ViewBindingAdapters2.setInvisibleUnless(this.button, cardUiStateShareEnabledLiveDataValue);
    }
    if ((dirtyFlags & 0xa0010L) != 0) {

        MaterialButtonBindingAdapters.setStateChecked(this.button, cardUiStateCanShareLiveDataValue);
    }
    // Both buttons take the same inverted pendingState value.
    if ((dirtyFlags & 0xa0100L) != 0) {

        ViewBindingAdapters2.setVisibleUnless(this.button, cardUiStateNotPending);
        ViewBindingAdapters2.setVisibleUnless(this.actionButton, cardUiStateNotPending);
    }
    if ((dirtyFlags & 0xa0002L) != 0) {

        TextViewBindingAdapter.setText(this.button, cardUiStateCommentsCountLiveDataValue);
    }
    if ((dirtyFlags & 0xa0040L) != 0) {

        ViewBindingAdapters2.setGoneUnless(this.image, cardUiStateFeaturedLiveDataValue);
    }
    if ((dirtyFlags & 0xa8000L) != 0) {

        ImageViewBindingKt.setFadeDuration(this.avatar, cardUiStateFadeDuration);
    }
    if ((dirtyFlags & 0xa1000L) != 0) {

        ImageViewBindingKt.controlGifPlayback(this.avatar, cardUiStateItemStateLiveDataValue);
    }
    if ((dirtyFlags & 0xa0200L) != 0) {
        // View.setTransitionName exists from API 21, so older devices skip the name while its
        // LiveData stays registered.
        if (getBuildSdkInt() >= 21) {

            this.avatar.setTransitionName(cardUiStateTransitionNameLiveDataValue);
        }
    }
    if ((dirtyFlags & 0xa2000L) != 0) {

        ViewBindingAdapters2.setGoneUnless(this.icon, cardUiStatePlayEnabledLiveDataValue);
    }
    if ((dirtyFlags & 0xa0001L) != 0) {

        ViewBindingAdapters2.setGoneUnless(this.badge, cardUiStatePlaybackStateLiveDataValue);
    }
    if ((dirtyFlags & 0xa0008L) != 0) {

        ViewBindingAdapters2.setGoneUnless(this.overlay, cardUiStatePlaybackCombinerLiveDataValue);
    }
    if ((dirtyFlags & 0xa0020L) != 0) {

        ViewBindingAdapters2.setImageStateIcon(this.overlay, cardUiStateVideoFlagLiveDataValue);
    }
    if ((dirtyFlags & 0xa0080L) != 0) {

        MaterialButtonBindingAdapters.setStateChecked(this.actionButton, cardUiStateCanDownloadLiveDataValue);
    }
    if ((dirtyFlags & 0xa0004L) != 0) {

        TextViewBindingAdapter.setText(this.actionButton, cardUiStateUpVotesLiveDataValue);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int _internalCallbackViewIndex,
      android.view.View _internalCallbackClickedView) {
    // Index 1 comes from the container listener and index 2 from the avatar listener; both cases
    // make the same handler call.
    switch (_internalCallbackViewIndex) {
      case 1: {
        // local copies, the fields may change while the click is handled
        CardViewHolder.UploadViewHolder cardUiState = this.cardUiState;
        ItemClickHandler cardItem = this.cardItem;
        boolean cardItemNotNull = (cardItem) != (null);
        boolean cardUiStateNotNull = (cardUiState) != (null);

        // The click is dropped if no handler or holder is set or if the holder's item LiveData is
        // null. The item value itself may be null and is passed on with the holder's current
        // layout position. This LiveData is read here at click time and is never registered, so
        // its changes cause no rebind.
        if (cardItemNotNull && cardUiStateNotNull) {
            LiveData cardUiStateItemLiveData = cardUiState.getItem();
            if (cardUiStateItemLiveData != null) {
                cardItem.onItemClick((Item) cardUiStateItemLiveData.getValue(), cardUiState.getLayoutPosition(), _internalCallbackClickedView);
            }
        }
        break;
      }
      case 2: {
        CardViewHolder.UploadViewHolder cardUiState2 = this.cardUiState;
        ItemClickHandler cardItem2 = this.cardItem;
        boolean cardItemNotNull2 = (cardItem2) != (null);
        boolean cardUiStateNotNull2 = (cardUiState2) != (null);

        // Same guard and call as case 1, made for the avatar listener.
        if (cardItemNotNull2 && cardUiStateNotNull2) {
            LiveData cardUiStateItemLiveData2 = cardUiState2.getItem();
            if (cardUiStateItemLiveData2 != null) {
                cardItem2.onItemClick((Item) cardUiStateItemLiveData2.getValue(), cardUiState2.getLayoutPosition(), _internalCallbackClickedView);
            }
        }
        break;
      }
    }
  }

  @Override
  public void setCardItem(@Nullable ItemClickHandler cardItem) {
    // Marks 0x40000, which no mask in executeBindings tests. The requested rebind updates no view,
    // and the new handler takes effect on the next click.
    this.cardItem = cardItem;
    synchronized(this) {
      dirtyFlags |= 0x40000L;
    }
    notifyPropertyChanged(25);
    super.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void setCardUiState(@Nullable CardViewHolder.UploadViewHolder cardUiState) {
    // Marks 0x20000, which is in every read mask. The next executeBindings moves all seventeen
    // registrations to the new holder's LiveData and refreshes every data-driven view.
    this.cardUiState = cardUiState;
    synchronized(this) {
      dirtyFlags |= 0x20000L;
    }
    notifyPropertyChanged(49);
    super.requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, so single pending bits are replaced; the full-rebind bit covers
      // them because it is in every mask.
      dirtyFlags = 0x80000L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids 49 and 25 route to the two setters and any other id returns false. A value of the wrong
    // type throws ClassCastException at the cast.
    if (49 == variableId) {
      setCardUiState((CardViewHolder.UploadViewHolder) variable);
    }
    else if (25 == variableId) {
      setCardItem((ItemClickHandler) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration in executeBindings, 0 to 16;
    // any other slot reports no change.
    switch (localFieldId) {
      case 0:
        return onChangePlaybackState((MutableLiveData) object, fieldId);
      case 1:
        return onChangeCommentsCount((LiveData) object, fieldId);
      case 2:
        return onChangeUpVotes((LiveData) object, fieldId);
      case 3:
        return onChangePlaybackCombiner((TriFunction) object, fieldId);
      case 4:
        return onChangeCanShare((LiveData) object, fieldId);
      case 5:
        return onChangeVideoFlag((LiveData) object, fieldId);
      case 6:
        return onChangeFeatured((LiveData) object, fieldId);
      case 7:
        return onChangeCanDownload((LiveData) object, fieldId);
      case 8:
        return onChangePendingState((LiveData) object, fieldId);
      case 9:
        return onChangeTransitionName((LiveData) object, fieldId);
      case 10:
        return onChangeShareEnabled((LiveData) object, fieldId);
      case 11:
        return onChangeTitleNotEmpty((LiveData) object, fieldId);
      case 12:
        return onChangeItemState((LiveData) object, fieldId);
      case 13:
        return onChangePlayEnabled((LiveData) object, fieldId);
      case 14:
        return onChangeUploadState((LiveData) object, fieldId);
      case 15:
        return onChangeVisibleState((LiveData) object, fieldId);
      case 16:
        return onChangeTitleText((LiveData) object, fieldId);
      default:
        return false;
    }
  }

  /**
   * Only fieldId 0 sets the bit and returns true, which asks the binding to rebind; other field
   * ids return false. The bit is 1 shifted left by the slot number, here 0x1 for slot 0, which
   * toggles the badge.
   */
  public final boolean onChangePlaybackState(MutableLiveData<Boolean> playbackState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
        return true;
      }
    }
    return false;
  }

  /**
   * Slot 1 sets 0x2; executeBindings re-reads the comments count and sets it as the button text.
   */
  public final boolean onChangeCommentsCount(LiveData<String> commentsCount, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
        return true;
      }
    }
    return false;
  }

  /**
   * Slot 2 sets 0x4, so only the actionButton text is refreshed.
   */
  public final boolean onChangeUpVotes(LiveData<String> upVotes, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
        return true;
      }
    }
    return false;
  }

  /**
   * Slot 3 sets 0x8, which re-reads the combiner value and passes it to setGoneUnless on the
   * overlay.
   */
  public final boolean onChangePlaybackCombiner(TriFunction<Item, Boolean, Boolean> playbackCombiner, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x8L;
        return true;
      }
    }
    return false;
  }

  /**
   * Slot 4 sets 0x10, which feeds setStateChecked on the button.
   */
  public final boolean onChangeCanShare(LiveData<Boolean> canShare, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x10L;
        return true;
      }
    }
    return false;
  }

  /**
   * Slot 5 sets 0x20, which feeds setImageStateIcon on the overlay.
   */
  public final boolean onChangeVideoFlag(LiveData<Boolean> videoFlag, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x20L;
        return true;
      }
    }
    return false;
  }

  /**
   * Slot 6 sets 0x40, which feeds setGoneUnless on the image view.
   */
  public final boolean onChangeFeatured(LiveData<Boolean> featured, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x40L;
        return true;
      }
    }
    return false;
  }

  /**
   * Slot 7 sets 0x80, which feeds setStateChecked on actionButton.
   */
  public final boolean onChangeCanDownload(LiveData<Boolean> canDownload, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x80L;
        return true;
      }
    }
    return false;
  }

  /**
   * Slot 8 sets 0x100; the pending value is inverted before it reaches both buttons.
   */
  public final boolean onChangePendingState(LiveData<Boolean> pendingState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x100L;
        return true;
      }
    }
    return false;
  }

  /**
   * Slot 9 sets 0x200; the transition name is applied only on API 21 or later.
   */
  public final boolean onChangeTransitionName(LiveData<String> transitionName, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x200L;
        return true;
      }
    }
    return false;
  }

  /**
   * Slot 10 sets 0x400, which feeds setInvisibleUnless on the button.
   */
  public final boolean onChangeShareEnabled(LiveData<Boolean> shareEnabled, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x400L;
        return true;
      }
    }
    return false;
  }

  /**
   * Slot 11 sets 0x800, which feeds setGoneUnless on the title.
   */
  public final boolean onChangeTitleNotEmpty(LiveData<Boolean> titleNotEmpty, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x800L;
        return true;
      }
    }
    return false;
  }

  /**
   * Slot 12 sets 0x1000, which is passed to controlGifPlayback on the avatar view.
   */
  public final boolean onChangeItemState(LiveData<Boolean> itemState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1000L;
        return true;
      }
    }
    return false;
  }

  /**
   * Slot 13 sets 0x2000, which feeds setGoneUnless on the icon.
   */
  public final boolean onChangePlayEnabled(LiveData<Boolean> playEnabled, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2000L;
        return true;
      }
    }
    return false;
  }

  /**
   * Slot 14 sets 0x4000, which is passed to setUploadStateText on the title.
   */
  public final boolean onChangeUploadState(LiveData<UploadState> uploadState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x4000L;
        return true;
      }
    }
    return false;
  }

  /**
   * Slot 15 sets 0x8000, which recomputes the avatar fade duration as 300 or 0.
   */
  public final boolean onChangeVisibleState(LiveData<Boolean> visibleState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x8000L;
        return true;
      }
    }
    return false;
  }

  /**
   * Slot 16 sets 0x10000; the title text is re-read under mask 0xb0000 and set on the title view.
   */
  public final boolean onChangeTitleText(LiveData<String> titleText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x10000L;
        return true;
      }
    }
    return false;
  }
}
