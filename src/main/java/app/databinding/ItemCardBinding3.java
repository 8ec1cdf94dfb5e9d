/*
 * Binds one card layout to a DetailCardHolder view model. Nineteen observed values from the holder
 * (slots 0 to 18) fill the text, images and visibility of the card's views, and six click
 * listeners pass the holder's current Item to an ItemActionListener. All change tracking lives in
 * one long of dirty bits: one bit per slot, one for the listener, one for the view model and one
 * for a full rebind. Setters and onChangeField methods set bits under the object's lock;
 * executeBindings takes and clears them in one step, then re-reads and re-registers only the slots
 * whose bits, or the view-model or full-rebind bits, are set. Click listeners read mTrendingItem
 * and mTrendingUser only when a click happens, so they follow a new listener or holder without any
 * rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.ShapeableRatioImageView;
import com.google.android.material.button.MaterialButton;
import com.ixrito.app.R;
import com.ixrito.app.net.data.container.Item;
import com.ixrito.app.net.data.container.Level;
import com.ixrito.common.widget.CircularImageView;
import com.ixrito.common.widget.EmojiTextView;

import app.binding.ImageBindingAdapters;
import app.binding.ImageViewBindingKt;
import app.binding.LevelBindingAdapters;
import binding.ViewBindingAdapters;
import app.callback.ClickHandler;
import app.ui.card.ItemActionListener;
import app.di.cardadmin.DetailCardHolder;
import app.util.TriFunction;

/**
 * Implements ClickHandler.ClickCallback so this binding can be given to the six ClickHandler
 * listeners as their callback; their ids 1 to 6 are the cases _internalCallbackOnClick switches
 * on.
 */
public class ItemCardBinding3 extends TrendingCardBinding implements ClickHandler.ClickCallback
{
    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives the two views reached by resource id the last two of the twenty binding slots, 18 and
     * 19; the array constructor reads them back from those indices as the guideline View and the
     * LinearLayout.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static
    {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.guideline_card, 18);
        ItemCardBinding3.sViewsWithIds.put(R.id.card_title_frame, 19);
    }

    /**
     * Six click listeners, each built once in the constructor with this binding as callback and
     * its own id; the id alone decides which ItemActionListener method a click ends up calling.
     */
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback5;
    @Nullable
    public final View.OnClickListener mCallback6;
    // Bits 0-18: observed LiveData fields, 0x80000: callbacks, 0x100000: view model, 0x200000: full rebind
    public long mDirtyFlags;

    /**
     * Delegates to the array constructor once mapBindings has collected the views into a
     * twenty-slot array, a size that has to cover the highest index, 19, used in sViewsWithIds.
     */
    public ItemCardBinding3(@Nullable final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 20, ItemCardBinding3.sIncludes, ItemCardBinding3.sViewsWithIds));
    }

    public ItemCardBinding3(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // The 19 passed up is the number of observable slots, matching registration ids 0 to 18 in
        // executeBindings; each array index has to hold the view type it is cast to, or the cast
        // throws ClassCastException.
        super(dataBindingComponent, view, 19, (MaterialButton)array[7], (MaterialButton)array[6], (View)array[1], (EmojiTextView)array[2], (LinearLayout)array[19], (RelativeLayout)array[0], (AppCompatTextView)array[11], (View)array[18], (ShapeableRatioImageView)array[14], (AppCompatImageView)array[15], (CircularImageView)array[3], (AppCompatTextView)array[4], (AppCompatTextView)array[10], (AppCompatTextView)array[8], (AppCompatTextView)array[5], (AppCompatImageView)array[16], (AppCompatImageView)array[17], (AppCompatTextView)array[9], (AppCompatTextView)array[13], (AppCompatTextView)array[12]);
        // This all-ones value is replaced by invalidateAll at the end of the constructor, which
        // leaves only the full-rebind bit.
        this.mDirtyFlags = -1L;
        // Clears the tag on each of the eighteen views from slots 0 to 17; the two id-located
        // views in slots 18 and 19 are not touched.
        this.button1.setTag((Object)null);
        this.button2.setTag((Object)null);
        this.divider1.setTag((Object)null);
        this.emojiText.setTag((Object)null);
        this.relativeLayout.setTag((Object)null);
        this.titleText.setTag((Object)null);
        this.shapeableImage.setTag((Object)null);
        this.iconImage.setTag((Object)null);
        this.avatarImage.setTag((Object)null);
        this.nameText.setTag((Object)null);
        this.handleText.setTag((Object)null);
        this.countText.setTag((Object)null);
        this.labelText.setTag((Object)null);
        this.badgeImage.setTag((Object)null);
        this.arrowImage.setTag((Object)null);
        this.dateText.setTag((Object)null);
        this.statusText.setTag((Object)null);
        this.footerText.setTag((Object)null);
        // Attaches this binding to the root view so it can later be found from that view.
        this.setRootTag(view);
        // Ids 1 to 6 have to stay in step with the cases of _internalCallbackOnClick and with the
        // view each listener is attached to in executeBindings.
        this.mCallback3 = (View.OnClickListener)new ClickHandler(this, 3);
        this.mCallback1 = (View.OnClickListener)new ClickHandler(this, 1);
        this.mCallback4 = (View.OnClickListener)new ClickHandler(this, 4);
        this.mCallback2 = (View.OnClickListener)new ClickHandler(this, 2);
        this.mCallback5 = (View.OnClickListener)new ClickHandler(this, 5);
        this.mCallback6 = (View.OnClickListener)new ClickHandler(this, 6);
        // Leaves only the full-rebind bit set and schedules the first pass, which attaches the
        // listeners and loads every slot.
        this.invalidateAll();
    }

    /**
     * Marks slot 0 dirty when its observed value changes. Field id 0 is the change of the value as
     * a whole; any other id returns false, so no rebind is requested. Every onChangeField method
     * follows this pattern with bit 1 shifted left by its slot number, so slot 10 sets 0x400 and
     * slot 18 sets 0x40000.
     */
    public final boolean onChangeField0(final MutableLiveData<Boolean> mutableLiveData, final int n) {
        if (n == 0) {
            // The lock guards mDirtyFlags against executeBindings, which reads and zeroes it under
            // the same monitor.
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeField1(final LiveData<String> liveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeField10(final LiveData<String> liveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x400L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeField11(final LiveData<String> liveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x800L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeField12(final LiveData<String> liveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1000L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeField13(final LiveData<Boolean> liveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2000L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeField14(final LiveData<String> liveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4000L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeField15(final LiveData<Boolean> liveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8000L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeField16(final LiveData<String> liveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10000L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeField17(final LiveData<Boolean> liveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20000L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeField18(final LiveData<String> liveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Sets bit 0x4, the bit executeBindings tests for slot 2.
     */
    public final boolean onChangeField2(final TriFunction<Item, Boolean, Boolean> triFunction, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeField3(final LiveData<String> liveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeField4(final LiveData<CharSequence> liveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeField5(final MutableLiveData<Item> mutableLiveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeField6(final LiveData<Level> liveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeField7(final LiveData<Boolean> liveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeField8(final LiveData<String> liveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeField9(final LiveData<Boolean> liveData, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x200L;
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches a click by listener id. Each case reads the current listener and holder at click
     * time and does nothing if either is null or the holder returns no item LiveData; the item
     * passed on is that LiveData's current value, which may itself be null.
     */
    @Override
    public void _internalCallbackOnClick(final int n, final View view) {
        switch (n) {
            // Id 5 comes from button1 and leads to onItemOpen.
            case 5: {
                final ItemActionListener trendingItem = this.mTrendingItem;
                final DetailCardHolder trendingUser = this.mTrendingUser;
                if (trendingItem != null && trendingUser != null) {
                    final LiveData<Item> itemLiveData = trendingUser.getItemLiveData();
                    if (itemLiveData != null) {
                        trendingItem.onItemOpen((Item)itemLiveData.getValue(), view);
                    }
                }
                return;
            }
            // Id 4 comes from button2 and leads to onItemShare.
            case 4: {
                final ItemActionListener trendingItem2 = this.mTrendingItem;
                final DetailCardHolder trendingUser2 = this.mTrendingUser;
                if (trendingItem2 != null && trendingUser2 != null) {
                    final LiveData<Item> itemLiveData2 = trendingUser2.getItemLiveData();
                    if (itemLiveData2 != null) {
                        trendingItem2.onItemShare((Item)itemLiveData2.getValue(), view);
                    }
                }
                return;
            }
            // Ids 1 and 6 come from the card's RelativeLayout and the shapeable image; both call
            // onItemClicked together with the holder's getLayoutPosition value.
            case 6:
            case 1: {
                final ItemActionListener trendingItem3 = this.mTrendingItem;
                final DetailCardHolder trendingUser3 = this.mTrendingUser;
                if (trendingItem3 != null && trendingUser3 != null) {
                    final LiveData<Item> itemLiveData3 = trendingUser3.getItemLiveData();
                    if (itemLiveData3 != null) {
                        trendingItem3.onItemClicked((Item)itemLiveData3.getValue(), trendingUser3.getLayoutPosition(), view);
                    }
                }
                return;
            }
            // Ids 3 and 2 come from nameText and the avatar; both call onItemEdit.
            case 3:
            case 2: {
                final ItemActionListener trendingItem4 = this.mTrendingItem;
                final DetailCardHolder trendingUser4 = this.mTrendingUser;
                if (trendingItem4 != null && trendingUser4 != null) {
                    final LiveData<Item> itemLiveData4 = trendingUser4.getItemLiveData();
                    if (itemLiveData4 != null) {
                        trendingItem4.onItemEdit((Item)itemLiveData4.getValue(), view);
                    }
                }
            }
        }
    }

    /**
     * Works in two phases: it first reads the values whose bits are set and re-registers their
     * LiveData, then pushes each value to its views under the same mask, so a local left null
     * because its bit was clear never reaches a view.
     */
    @Override
    public void executeBindings() {
        long mDirtyFlags;
        // Taking and clearing the flags in one locked step means a change arriving during this
        // pass sets a fresh bit and gets its own pass instead of being lost.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The holder is read once per pass; if it is null, every slot re-read here gets a null
        // LiveData, which drops its registration and yields a null value.
        final DetailCardHolder trendingUser = this.mTrendingUser;
        String commentCount;
        boolean notCollapsed;
        Boolean collapsed;
        int fadeDuration;
        boolean hasEmoji;
        String footer;
        Boolean iconState;
        String downVotes;
        CharSequence dateLabel;
        Boolean visible;
        String emojiValue;
        String reports;
        String dateCaption;
        Boolean playing;
        String avatarUrl;
        Boolean highlighted;
        String username;
        Level level;
        String transitionName;
        Boolean online;
        LiveData<Boolean> collapsedLiveData;
        String countValue;
        // 0x37ffff covers slots 0 to 18 and the view-model and full-rebind bits but not the
        // callbacks bit 0x80000. A pass with flags 0x80000 alone gives 0 here, so it falls into
        // the default branch and reloads nothing.
        if ((mDirtyFlags & 0x37ffffL) != 0L) {
            // Each slot block tests its own bit ORed with 0x300000, so a new view model or a full
            // rebind reloads every slot, while a lone change such as slot 0 setting 0x1 reloads
            // only this block.
            if ((mDirtyFlags & 0x300001L) != 0L) {
                LiveData highlightedLiveData;
                if (trendingUser != null) {
                    highlightedLiveData = trendingUser.getHighlighted();
                }
                else {
                    highlightedLiveData = null;
                }
                // Registering slot 0 with the current LiveData, or with null, replaces whatever
                // was observed there before; this is how observers move to a new holder.
                this.updateLiveDataRegistration(0, highlightedLiveData);
                if (highlightedLiveData != null) {
                    highlighted = (Boolean)highlightedLiveData.getValue();
                }
                else {
                    highlighted = null;
                }
            }
            else {
                highlighted = null;
            }
            if ((mDirtyFlags & 0x300002L) != 0L) {
                LiveData<String> footerLiveData;
                if (trendingUser != null) {
                    footerLiveData = trendingUser.getFooter();
                }
                else {
                    footerLiveData = null;
                }
                this.updateLiveDataRegistration(1, footerLiveData);
                if (footerLiveData != null) {
                    footer = footerLiveData.getValue();
                }
                else {
                    footer = null;
                }
            }
            else {
                footer = null;
            }
            if ((mDirtyFlags & 0x300004L) != 0L) {
                LiveData visibleLiveData;
                if (trendingUser != null) {
                    visibleLiveData = trendingUser.getVisibleFlag();
                }
                else {
                    visibleLiveData = null;
                }
                this.updateLiveDataRegistration(2, visibleLiveData);
                if (visibleLiveData != null) {
                    visible = (Boolean)visibleLiveData.getValue();
                }
                else {
                    visible = null;
                }
            }
            else {
                visible = null;
            }
            if ((mDirtyFlags & 0x300008L) != 0L) {
                LiveData<String> downVotesLiveData;
                if (trendingUser != null) {
                    downVotesLiveData = trendingUser.getDownVotes();
                }
                else {
                    downVotesLiveData = null;
                }
                this.updateLiveDataRegistration(3, downVotesLiveData);
                if (downVotesLiveData != null) {
                    downVotes = downVotesLiveData.getValue();
                }
                else {
                    downVotes = null;
                }
            }
            else {
                downVotes = null;
            }
            if ((mDirtyFlags & 0x300010L) != 0L) {
                LiveData<CharSequence> dateTextLiveData;
                if (trendingUser != null) {
                    dateTextLiveData = trendingUser.getDateText();
                }
                else {
                    dateTextLiveData = null;
                }
                this.updateLiveDataRegistration(4, dateTextLiveData);
                if (dateTextLiveData != null) {
                    dateLabel = dateTextLiveData.getValue();
                }
                else {
                    dateLabel = null;
                }
            }
            else {
                dateLabel = null;
            }
            // Slot 5 observes the whole Item but only its username is used here; a null LiveData
            // or a null item gives a null name.
            if ((mDirtyFlags & 0x300020L) != 0L) {
                LiveData itemLiveData;
                if (trendingUser != null) {
                    itemLiveData = trendingUser.getItemLiveData();
                }
                else {
                    itemLiveData = null;
                }
                this.updateLiveDataRegistration(5, itemLiveData);
                Item item;
                if (itemLiveData != null) {
                    item = (Item)itemLiveData.getValue();
                }
                else {
                    item = null;
                }
                if (item != null) {
                    username = item.getUsername();
                }
                else {
                    username = null;
                }
            }
            else {
                username = null;
            }
            if ((mDirtyFlags & 0x300040L) != 0L) {
                LiveData<Level> levelLiveData;
                if (trendingUser != null) {
                    levelLiveData = trendingUser.getLevel();
                }
                else {
                    levelLiveData = null;
                }
                this.updateLiveDataRegistration(6, levelLiveData);
                if (levelLiveData != null) {
                    level = levelLiveData.getValue();
                }
                else {
                    level = null;
                }
            }
            else {
                level = null;
            }
            if ((mDirtyFlags & 0x300080L) != 0L) {
                LiveData<Boolean> iconStateLiveData;
                if (trendingUser != null) {
                    iconStateLiveData = trendingUser.getIconState();
                }
                else {
                    iconStateLiveData = null;
                }
                this.updateLiveDataRegistration(7, iconStateLiveData);
                if (iconStateLiveData != null) {
                    iconState = iconStateLiveData.getValue();
                }
                else {
                    iconState = null;
                }
            }
            else {
                iconState = null;
            }
            if ((mDirtyFlags & 0x300100L) != 0L) {
                LiveData<String> commentCountLiveData;
                if (trendingUser != null) {
                    commentCountLiveData = trendingUser.getCommentCount();
                }
                else {
                    commentCountLiveData = null;
                }
                this.updateLiveDataRegistration(8, commentCountLiveData);
                if (commentCountLiveData != null) {
                    commentCount = commentCountLiveData.getValue();
                }
                else {
                    commentCount = null;
                }
            }
            else {
                commentCount = null;
            }
            // collapsedLiveData is declared outside this block because the emoji step after the
            // branch may have to register and read it again.
            if ((mDirtyFlags & 0x300200L) != 0L) {
                if (trendingUser != null) {
                    collapsedLiveData = trendingUser.getCollapsed();
                }
                else {
                    collapsedLiveData = null;
                }
                this.updateLiveDataRegistration(9, collapsedLiveData);
                if (collapsedLiveData != null) {
                    collapsed = collapsedLiveData.getValue();
                }
                else {
                    collapsed = null;
                }
                // safeUnbox turns a null Boolean into false, so collapsed true gives notCollapsed
                // false, while collapsed false or null gives true.
                notCollapsed = !ViewDataBinding.safeUnbox(collapsed);
            }
            else {
                // This false default is never pushed to the four views gated by the same 0x300200
                // mask; for the emoji case the step after the branch recomputes notCollapsed from
                // the LiveData.
                collapsed = null;
                notCollapsed = false;
                collapsedLiveData = null;
            }
            if ((mDirtyFlags & 0x300400L) != 0L) {
                LiveData<String> reportsLiveData;
                if (trendingUser != null) {
                    reportsLiveData = trendingUser.getReports();
                }
                else {
                    reportsLiveData = null;
                }
                this.updateLiveDataRegistration(10, reportsLiveData);
                if (reportsLiveData != null) {
                    reports = reportsLiveData.getValue();
                }
                else {
                    reports = null;
                }
            }
            else {
                reports = null;
            }
            if ((mDirtyFlags & 0x300800L) != 0L) {
                LiveData<String> transitionNameLiveData;
                if (trendingUser != null) {
                    transitionNameLiveData = trendingUser.getTransitionName();
                }
                else {
                    transitionNameLiveData = null;
                }
                this.updateLiveDataRegistration(11, transitionNameLiveData);
                if (transitionNameLiveData != null) {
                    transitionName = transitionNameLiveData.getValue();
                }
                else {
                    transitionName = null;
                }
            }
            else {
                transitionName = null;
            }
            if ((mDirtyFlags & 0x301000L) != 0L) {
                LiveData<String> dateCaptionLiveData;
                if (trendingUser != null) {
                    dateCaptionLiveData = trendingUser.getDateCaption();
                }
                else {
                    dateCaptionLiveData = null;
                }
                this.updateLiveDataRegistration(12, dateCaptionLiveData);
                if (dateCaptionLiveData != null) {
                    dateCaption = dateCaptionLiveData.getValue();
                }
                else {
                    dateCaption = null;
                }
            }
            else {
                dateCaption = null;
            }
            if ((mDirtyFlags & 0x302000L) != 0L) {
                LiveData<Boolean> playingLiveData;
                if (trendingUser != null) {
                    playingLiveData = trendingUser.getPlaying();
                }
                else {
                    playingLiveData = null;
                }
                this.updateLiveDataRegistration(13, playingLiveData);
                if (playingLiveData != null) {
                    playing = playingLiveData.getValue();
                }
                else {
                    playing = null;
                }
            }
            else {
                playing = null;
            }
            if ((mDirtyFlags & 0x304000L) != 0L) {
                LiveData<String> countTextLiveData;
                if (trendingUser != null) {
                    countTextLiveData = trendingUser.getCountText();
                }
                else {
                    countTextLiveData = null;
                }
                this.updateLiveDataRegistration(14, countTextLiveData);
                if (countTextLiveData != null) {
                    countValue = countTextLiveData.getValue();
                }
                else {
                    countValue = null;
                }
            }
            else {
                countValue = null;
            }
            if ((mDirtyFlags & 0x308000L) != 0L) {
                LiveData<Boolean> onlineLiveData;
                if (trendingUser != null) {
                    onlineLiveData = trendingUser.getOnlineFlag();
                }
                else {
                    onlineLiveData = null;
                }
                this.updateLiveDataRegistration(15, onlineLiveData);
                if (onlineLiveData != null) {
                    online = onlineLiveData.getValue();
                }
                else {
                    online = null;
                }
            }
            else {
                online = null;
            }
            if ((mDirtyFlags & 0x310000L) != 0L) {
                LiveData<String> avatarUrlLiveData;
                if (trendingUser != null) {
                    avatarUrlLiveData = trendingUser.getAvatarUrl();
                }
                else {
                    avatarUrlLiveData = null;
                }
                this.updateLiveDataRegistration(16, avatarUrlLiveData);
                if (avatarUrlLiveData != null) {
                    avatarUrl = avatarUrlLiveData.getValue();
                }
                else {
                    avatarUrl = null;
                }
            }
            else {
                avatarUrl = null;
            }
            // Slot 17 picks the image fade duration: true gives 300, false or null gives 0.
            final long featuredDirty = mDirtyFlags & 0x320000L;
            if (featuredDirty != 0L) {
                LiveData<Boolean> featuredLiveData;
                if (trendingUser != null) {
                    featuredLiveData = trendingUser.getFeatured();
                }
                else {
                    featuredLiveData = null;
                }
                this.updateLiveDataRegistration(17, featuredLiveData);
                final boolean featured = ViewDataBinding.safeUnbox(featuredLiveData != null ? featuredLiveData.getValue() : null);
                if (featuredDirty != 0L) {
                    // Records the featured branch in the local copy of the flags only, since the
                    // field itself was already zeroed above.
                    mDirtyFlags |= featured ? 8388608L : 4194304L;
                }
                if (featured) {
                    fadeDuration = 300;
                }
                else {
                    fadeDuration = 0;
                }
            }
            else {
                fadeDuration = 0;
            }
            // This block runs for slot 18, for slot 9 (0x200) and for the two view-model bits,
            // because whether the emoji view shows depends on the collapsed state as well as on
            // the text.
            final long emojiDirty = mDirtyFlags & 0x340200L;
            if (emojiDirty != 0L) {
                LiveData<String> emojiLiveData;
                if (trendingUser != null) {
                    emojiLiveData = trendingUser.getEmojiValue();
                }
                else {
                    emojiLiveData = null;
                }
                this.updateLiveDataRegistration(18, emojiLiveData);
                if (emojiLiveData != null) {
                    emojiValue = emojiLiveData.getValue();
                }
                else {
                    emojiValue = null;
                }
                // The emoji counts as present only with at least one character; null and the empty
                // string both give false.
                hasEmoji = (emojiValue != null ? emojiValue.length() : 0) > 0;
                // Bit 0x2000000 in the local copy triggers the collapsed re-read after the branch;
                // 0x1000000 marks the empty case.
                if (emojiDirty != 0L) {
                    if (hasEmoji) {
                        mDirtyFlags |= 0x2000000L;
                    }
                    else {
                        mDirtyFlags |= 0x1000000L;
                    }
                }
            }
            else {
                hasEmoji = false;
                emojiValue = null;
            }
        }
        else {
            // Defaults for a pass with none of the slot, view-model or full-rebind bits, such as
            // one started only by setCallbacks; none of them reaches a view, because every update
            // below is gated by a mask that is also clear.
            fadeDuration = 0;
            hasEmoji = false;
            emojiValue = null;
            playing = null;
            transitionName = null;
            online = null;
            commentCount = null;
            avatarUrl = null;
            level = null;
            username = null;
            reports = null;
            countValue = null;
            collapsedLiveData = null;
            collapsed = null;
            notCollapsed = false;
            dateLabel = null;
            highlighted = null;
            visible = null;
            iconState = null;
            dateCaption = null;
            downVotes = null;
            footer = null;
        }
        // The emoji is non-empty, so its visibility also depends on the collapsed state
        if ((mDirtyFlags & 0x2000000L) != 0L) {
            // Fetching getCollapsed again covers passes where slot 9 was not dirty, so
            // collapsedLiveData is still null, for example when only the emoji text changed.
            if (trendingUser != null) {
                collapsedLiveData = trendingUser.getCollapsed();
            }
            this.updateLiveDataRegistration(9, collapsedLiveData);
            // Without a LiveData the collapsed local is used instead; if that is null too,
            // safeUnbox gives false and notCollapsed becomes true.
            notCollapsed = !ViewDataBinding.safeUnbox(collapsedLiveData != null ? collapsedLiveData.getValue() : collapsed);
        }
        // Same mask as the emoji block, so showEmoji is computed and applied in exactly the passes
        // that re-read the emoji.
        final long emojiVisibilityDirty = mDirtyFlags & 0x340200L;
        // True only when the emoji block ran, the text is non-empty and the card is not collapsed;
        // for example a two-character emoji with collapsed false gives true, while collapsed true
        // or an empty text gives false.
        final boolean showEmoji = emojiVisibilityDirty != 0L && hasEmoji ? notCollapsed : false;
        // Listeners and the preview ratio bounds are applied only when the full-rebind bit is set;
        // setViewModel alone does not reattach them, which works because the listeners read the
        // holder at click time.
        if ((mDirtyFlags & 0x200000L) != 0x0L) {
            this.button1.setOnClickListener(this.mCallback5);
            this.button2.setOnClickListener(this.mCallback4);
            this.relativeLayout.setOnClickListener(this.mCallback1);
            ViewBindingAdapters.setPreviewMaxRatio(this.shapeableImage, 0.9f);
            ViewBindingAdapters.setPreviewMinRatio(this.shapeableImage, 0.5f);
            this.shapeableImage.setOnClickListener(this.mCallback6);
            this.avatarImage.setOnClickListener(this.mCallback2);
            this.nameText.setOnClickListener(this.mCallback3);
        }
        // The divider and the three text views driven by notCollapsed all update together whenever
        // slot 9 or either view-model bit is set.
        if ((mDirtyFlags & 0x300200L) != 0x0L) {
            ViewBindingAdapters.setGoneUnless(this.divider1, notCollapsed);
            ViewBindingAdapters.setVisibleUnless(this.titleText, notCollapsed);
            ViewBindingAdapters.setVisibleUnless(this.statusText, notCollapsed);
            ViewBindingAdapters.setVisibleUnless(this.footerText, notCollapsed);
        }
        // emojiText's visibility follows showEmoji, so a collapse change alone can hide or restore
        // it without its text being rewritten.
        if (emojiVisibilityDirty != 0L) {
            ViewBindingAdapters.setGoneUnless(this.emojiText, showEmoji);
        }
        // The emoji text is written only for slot 18 and the view-model bits (0x340000), not for a
        // collapse change, even though the emoji block re-read it.
        if ((mDirtyFlags & 0x340000L) != 0x0L) {
            TextViewBindingAdapter.setText(this.emojiText, emojiValue);
        }
        // titleText receives the value read from getCommentCount, which may be null.
        if ((mDirtyFlags & 0x300100L) != 0x0L) {
            ViewBindingAdapters.setAsyncText(this.titleText, commentCount);
        }
        if ((mDirtyFlags & 0x320000L) != 0x0L) {
            ImageViewBindingKt.setFadeDuration(this.shapeableImage, fadeDuration);
        }
        if ((mDirtyFlags & 0x302000L) != 0x0L) {
            ImageViewBindingKt.controlGifPlayback(this.shapeableImage, playing);
        }
        // View.setTransitionName exists only from API 21, so on older builds the transition name
        // is not applied.
        if ((mDirtyFlags & 0x300800L) != 0x0L && ViewDataBinding.getBuildSdkInt() >= 21) {
            this.shapeableImage.setTransitionName(transitionName);
        }
        if ((mDirtyFlags & 0x308000L) != 0x0L) {
            ViewBindingAdapters.setGoneUnless(this.iconImage, online);
        }
        if ((mDirtyFlags & 0x310000L) != 0x0L) {
            ImageBindingAdapters.loadAvatarImage(this.avatarImage, avatarUrl);
        }
        // One Level value feeds two adapters: image padding on the avatar and level text on
        // nameText, both under bit 0x40.
        if ((mDirtyFlags & 0x300040L) != 0x0L) {
            LevelBindingAdapters.setLevelImagePadding(this.avatarImage, level);
            LevelBindingAdapters.setLevelText(this.nameText, level);
        }
        // nameText can be written by both setLevelText and setAsyncText in one pass when both bits
        // are dirty; the username write runs second.
        if ((mDirtyFlags & 0x300020L) != 0x0L) {
            ViewBindingAdapters.setAsyncText(this.nameText, username);
        }
        if ((mDirtyFlags & 0x300400L) != 0x0L) {
            ViewBindingAdapters.setAsyncText(this.handleText, reports);
        }
        if ((mDirtyFlags & 0x304000L) != 0x0L) {
            ViewBindingAdapters.setAsyncText(this.countText, countValue);
        }
        if ((mDirtyFlags & 0x300010L) != 0x0L) {
            ViewBindingAdapters.setAsyncTextSequence(this.labelText, dateLabel);
        }
        // badgeImage follows slot 0, while arrowImage follows slot 2 for its visibility and slot 7
        // for its state icon.
        if ((mDirtyFlags & 0x300001L) != 0x0L) {
            ViewBindingAdapters.setGoneUnless(this.badgeImage, highlighted);
        }
        if ((mDirtyFlags & 0x300004L) != 0x0L) {
            ViewBindingAdapters.setGoneUnless(this.arrowImage, visible);
        }
        if ((mDirtyFlags & 0x300080L) != 0x0L) {
            ViewBindingAdapters.setImageStateIcon(this.arrowImage, iconState);
        }
        if ((mDirtyFlags & 0x301000L) != 0x0L) {
            ViewBindingAdapters.setAsyncText(this.dateText, dateCaption);
        }
        if ((mDirtyFlags & 0x300008L) != 0x0L) {
            ViewBindingAdapters.setAsyncText(this.statusText, downVotes);
        }
        if ((mDirtyFlags & 0x300002L) != 0x0L) {
            ViewBindingAdapters.setAsyncText(this.footerText, footer);
        }
    }

    /**
     * True while any bit is set, including the callbacks bit, even though a pass with only that
     * bit reloads no value.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Replaces all pending bits with the full-rebind bit alone; every mask in executeBindings
     * includes it, so the next pass redoes every slot and reattaches the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2097152L;
        }
        this.requestRebind();
    }

    /**
     * Routes a change from observable slot n to its onChangeField method, passing the field id n2
     * through; an unknown slot returns false, so nothing is rebound.
     */
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            default: {
                return false;
            }
            case 18: {
                return this.onChangeField18((LiveData<String>)o, n2);
            }
            case 17: {
                return this.onChangeField17((LiveData<Boolean>)o, n2);
            }
            case 16: {
                return this.onChangeField16((LiveData<String>)o, n2);
            }
            case 15: {
                return this.onChangeField15((LiveData<Boolean>)o, n2);
            }
            case 14: {
                return this.onChangeField14((LiveData<String>)o, n2);
            }
            case 13: {
                return this.onChangeField13((LiveData<Boolean>)o, n2);
            }
            case 12: {
                return this.onChangeField12((LiveData<String>)o, n2);
            }
            case 11: {
                return this.onChangeField11((LiveData<String>)o, n2);
            }
            case 10: {
                return this.onChangeField10((LiveData<String>)o, n2);
            }
            case 9: {
                return this.onChangeField9((LiveData<Boolean>)o, n2);
            }
            case 8: {
                return this.onChangeField8((LiveData<String>)o, n2);
            }
            case 7: {
                return this.onChangeField7((LiveData<Boolean>)o, n2);
            }
            case 6: {
                return this.onChangeField6((LiveData<Level>)o, n2);
            }
            case 5: {
                return this.onChangeField5((MutableLiveData<Item>)o, n2);
            }
            case 4: {
                return this.onChangeField4((LiveData<CharSequence>)o, n2);
            }
            case 3: {
                return this.onChangeField3((LiveData<String>)o, n2);
            }
            case 2: {
                return this.onChangeField2((TriFunction<Item, Boolean, Boolean>)o, n2);
            }
            case 1: {
                return this.onChangeField1((LiveData<String>)o, n2);
            }
            case 0: {
                return this.onChangeField0((MutableLiveData<Boolean>)o, n2);
            }
        }
    }

    /**
     * Stores the listener that clicks read when they happen and sets bit 0x80000; the rebind it
     * requests updates no view, since no executeBindings mask tests that bit.
     */
    @Override
    public void setCallbacks(@Nullable final ItemActionListener trendingItem) {
        this.mTrendingItem = trendingItem;
        synchronized (this) {
            this.mDirtyFlags |= 0x80000L;
        }
        // 23 is the same variable id that setVariable routes to this method.
        super.notifyPropertyChanged(23);
        super.requestRebind();
    }

    /**
     * Returns true only for ids 23 and 49; a value of the wrong type makes the cast throw
     * ClassCastException instead of returning false.
     */
    @Override
    public boolean setVariable(final int n, @Nullable final Object callbacks) {
        boolean b = true;
        if (23 == n) {
            this.setCallbacks((ItemActionListener)callbacks);
        }
        else {
            if (49 != n) {
                b = false;
                return b;
            }
            this.setViewModel((DetailCardHolder)callbacks);
        }
        return b;
    }

    /**
     * A new holder sets 0x100000, which is part of every slot mask, so the next pass re-reads and
     * re-registers all nineteen values from it; a null holder drops every registration and leaves
     * each value null.
     */
    @Override
    public void setViewModel(@Nullable final DetailCardHolder trendingUser) {
        this.mTrendingUser = trendingUser;
        synchronized (this) {
            this.mDirtyFlags |= 0x100000L;
        }
        super.notifyPropertyChanged(49);
        super.requestRebind();
    }
}
