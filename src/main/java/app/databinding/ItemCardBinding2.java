/*
 * Binds an admin card row to a RulesCardHolder state object and an ItemActionListener. Fifteen
 * LiveData fields of the state feed texts, visibilities, the thumbnail's fade, dimming and
 * transition name, and a simple-layout flag that hides several views. Setters and LiveData
 * callbacks only OR bits into mDirtyFlags; executeBindings then snapshots and clears them,
 * re-reads and re-registers each LiveData whose bit, the state bit 0x10000 or the full-rebind bit
 * 0x20000 is set, and pushes values to the matching views. Five click handlers route through
 * _internalCallbackOnClick to the listener with the state's current item.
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

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.ShapeableRatioImageView;
import com.google.android.material.button.MaterialButton;
import com.ixrito.app.R;
import com.ixrito.app.net.data.container.Item;
import com.ixrito.common.widget.EmojiTextView;

import app.binding.ImageViewBindingKt;
import app.binding.ViewBindingAdapters;
import app.di.cardadmin.RulesCardHolder;
import app.callback.ClickHandler;
import app.ui.card.CardViewHolder;
import app.ui.card.ItemActionListener;
import app.util.TriFunction;

public class ItemCardBinding2 extends CardRowAdminBinding implements ClickHandler.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These three views carry no binding expressions, so they are mapped by resource id to
        // slots 16 to 18 of the 19-slot bindings array.
        sViewsWithIds.put(R.id.guideline_card, 16);
        sViewsWithIds.put(R.id.card_title_frame, 17);
        sViewsWithIds.put(R.id.reject_group, 18);
    }
    // Bits 0..14 mark the observed LiveData fields, 0x8000/0x10000 the variables, 0x20000 a full rebind
    public long mDirtyFlags = -1L;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback0;
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback1;

    public ItemCardBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public ItemCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 15 is the number of locally observed fields, matching LiveData slots 0 to 14 in
        // onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 15
            , (MaterialButton) bindings[4]
            , (MaterialButton) bindings[3]
            , (MaterialButton) bindings[11]
            , (View) bindings[1]
            , (EmojiTextView) bindings[2]
            , (LinearLayout) bindings[17]
            , (RelativeLayout) bindings[0]
            , (AppCompatTextView) bindings[8]
            , (View) bindings[16]
            , (ShapeableRatioImageView) bindings[12]
            , (AppCompatImageView) bindings[13]
            , (FlexboxLayout) bindings[18]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[5]
            , (AppCompatImageView) bindings[14]
            , (AppCompatImageView) bindings[15]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[10]
            , (AppCompatTextView) bindings[9]
            );
        // Clears the tags mapBindings used to find these views once they are held in fields.
        this.actionButtonOne.setTag(null);
        this.actionButtonTwo.setTag(null);
        this.actionButtonThree.setTag(null);
        this.divider.setTag(null);
        this.description.setTag(null);
        this.headerLayout.setTag(null);
        this.titleView.setTag(null);
        this.thumbnail.setTag(null);
        this.icon.setTag(null);
        this.countView.setTag(null);
        this.ratingView.setTag(null);
        this.upvoteIcon.setTag(null);
        this.downvoteIcon.setTag(null);
        this.scoreView.setTag(null);
        this.dateView.setTag(null);
        this.authorView.setTag(null);
        setRootTag(root);
        // The ids 1 to 5 given to ClickHandler match the sourceId cases in
        // _internalCallbackOnClick: 3 deletes, 2 opens the menu, 4 shares, 1 and 5 report a click.
        // The field names do not follow the ids.
        mCallback2 = new ClickHandler(this, 2);
        mCallback0 = new ClickHandler(this, 3);
        mCallback4 = new ClickHandler(this, 5);
        mCallback3 = new ClickHandler(this, 4);
        mCallback1 = new ClickHandler(this, 1);
        // Sets the full-rebind bit so the first pass reads every LiveData, attaches all listeners
        // and sets the thumbnail ratio bounds.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x20000 is in every mask executeBindings tests, so any
                // pending bits are covered.
                mDirtyFlags = 0x20000L;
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
        // Variable id 23 sets the action listener and 49 the card state; any other id returns
        // false and changes nothing.
        if (23 == variableId) {
            onItemChanged((ItemActionListener) variable);
        }
        else if (49 == variableId) {
            setItemState((RulesCardHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void onItemChanged(@Nullable ItemActionListener Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x8000 lies outside every mask executeBindings tests, so a new listener updates no
            // view; the click handlers read mItem when each click happens.
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setItemState(@Nullable RulesCardHolder ItemState) {
        this.mItemState = ItemState;
        synchronized(this) {
            // 0x10000 is in each per-field mask of the form 0x3xxxx, so a new state re-reads and
            // re-registers all fifteen LiveData fields against the new holder.
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot given to updateLiveDataRegistration; an unknown id
        // returns false and schedules no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItemStateIsExpanded((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeItemStateDate((LiveData<String>) object, fieldId);
            case 2 :
                return onChangeItemStateDownvoteIconVisible((TriFunction<Item, Boolean, Boolean>) object, fieldId);
            case 3 :
                return onChangeItemStateDate2((LiveData<String>) object, fieldId);
            case 4 :
                return onChangeItemStateDownvoted((LiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeItemStateCountComments((LiveData<String>) object, fieldId);
            case 6 :
                return onChangeItemStateSimpleLayout((LiveData<Boolean>) object, fieldId);
            case 7 :
                return onChangeItemStateCountReports((LiveData<String>) object, fieldId);
            case 8 :
                return onChangeItemStateTransitionName((LiveData<String>) object, fieldId);
            case 9 :
                return onChangeItemStateCountUpdates((LiveData<String>) object, fieldId);
            case 10 :
                return onChangeItemStateUpvoted((LiveData<Boolean>) object, fieldId);
            case 11 :
                return onChangeItemStateScore((LiveData<String>) object, fieldId);
            case 12 :
                return onChangeItemStateHasAudio((LiveData<Boolean>) object, fieldId);
            case 13 :
                return onChangeItemStateVideoLike((LiveData<Boolean>) object, fieldId);
            case 14 :
                return onChangeItemStateDescription((LiveData<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeItemStateIsExpanded(MutableLiveData<Boolean> ItemStateIsExpanded, int fieldId) {
        // Each onChange method marks its slot's bit, from 0x1 for slot 0 to 0x4000 for slot 14,
        // only when fieldId is 0, and returns true so the base class requests a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeItemStateDate(LiveData<String> ItemStateDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeItemStateDownvoteIconVisible(TriFunction<Item, Boolean, Boolean> ItemStateDownvoteIconVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeItemStateDate2(LiveData<String> ItemStateDate2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeItemStateDownvoted(LiveData<Boolean> ItemStateDownvoted, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeItemStateCountComments(LiveData<String> ItemStateCountComments, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeItemStateSimpleLayout(LiveData<Boolean> ItemStateSimpleLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeItemStateCountReports(LiveData<String> ItemStateCountReports, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeItemStateTransitionName(LiveData<String> ItemStateTransitionName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeItemStateCountUpdates(LiveData<String> ItemStateCountUpdates, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeItemStateUpvoted(LiveData<Boolean> ItemStateUpvoted, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeItemStateScore(LiveData<String> ItemStateScore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeItemStateHasAudio(LiveData<Boolean> ItemStateHasAudio, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeItemStateVideoLike(LiveData<Boolean> ItemStateVideoLike, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeItemStateDescription(LiveData<String> ItemStateDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock so a change arriving during the update sets fresh bits
        // for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RulesCardHolder itemState = this.mItemState;
        String itemStateCountComments = null;
        String itemStateCountReports = null;
        int thumbnailFadeDuration = 0;
        String itemStateDescription = null;
        String itemStateDate = null;
        String itemStateDate2 = null;
        String itemStateTransitionName = null;
        Boolean itemStateIsExpanded = null;
        Boolean itemStateDownvoteIconVisible = null;
        boolean hasDescription = false;
        Boolean itemStateUpvoted = null;
        String itemStateScore = null;
        Boolean itemStateHasAudio = null;
        boolean notSimpleLayout = false;
        Boolean itemStateSimpleLayout = null;
        LiveData<Boolean> itemStateSimpleLayoutLiveData = null;
        String itemStateCountUpdates = null;
        Boolean itemStateDownvoted = null;

        // 0x37fff covers the LiveData bits 0 to 14 plus the state and full-rebind bits; the
        // listener bit 0x8000 alone skips all reads.
        if ((dirtyFlags & 0x37fffL) != 0) {
            if ((dirtyFlags & 0x30001L) != 0) {
                LiveData itemStateIsExpandedLiveData = null;
                if (itemState != null) {
                    itemStateIsExpandedLiveData = itemState.getIsExpanded();
                }
                // Registering null when there is no state drops the observer on the previous
                // holder's LiveData.
                updateLiveDataRegistration(0, itemStateIsExpandedLiveData);
                if (itemStateIsExpandedLiveData != null) {
                    itemStateIsExpanded = (Boolean) itemStateIsExpandedLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x30002L) != 0) {
                LiveData<String> itemStateDateLiveData = null;
                if (itemState != null) {
                    itemStateDateLiveData = itemState.getDate();
                }
                updateLiveDataRegistration(1, itemStateDateLiveData);
                if (itemStateDateLiveData != null) {
                    itemStateDate = itemStateDateLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x30004L) != 0) {
                LiveData itemStateDownvoteIconVisibleLiveData = null;
                if (itemState != null) {
                    itemStateDownvoteIconVisibleLiveData = itemState.getDownvoteIconVisible();
                }
                updateLiveDataRegistration(2, itemStateDownvoteIconVisibleLiveData);
                if (itemStateDownvoteIconVisibleLiveData != null) {
                    itemStateDownvoteIconVisible = (Boolean) itemStateDownvoteIconVisibleLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x30008L) != 0) {
                LiveData<String> itemStateDate2LiveData = null;
                if (itemState != null) {
                    itemStateDate2LiveData = itemState.getDate2();
                }
                updateLiveDataRegistration(3, itemStateDate2LiveData);
                if (itemStateDate2LiveData != null) {
                    itemStateDate2 = itemStateDate2LiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x30010L) != 0) {
                LiveData<Boolean> itemStateDownvotedLiveData = null;
                if (itemState != null) {
                    itemStateDownvotedLiveData = itemState.getDownvoted();
                }
                updateLiveDataRegistration(4, itemStateDownvotedLiveData);
                if (itemStateDownvotedLiveData != null) {
                    itemStateDownvoted = itemStateDownvotedLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x30020L) != 0) {
                LiveData<String> itemStateCountCommentsLiveData = null;
                if (itemState != null) {
                    itemStateCountCommentsLiveData = itemState.getCountComments();
                }
                updateLiveDataRegistration(5, itemStateCountCommentsLiveData);
                if (itemStateCountCommentsLiveData != null) {
                    itemStateCountComments = itemStateCountCommentsLiveData.getValue();
                }
            }
            // Simple layout is read here when its own bit, the state or a full rebind is dirty;
            // the same LiveData may be read again further down for the description.
            if ((dirtyFlags & 0x30040L) != 0) {
                if (itemState != null) {
                    itemStateSimpleLayoutLiveData = itemState.getSimpleLayout();
                }
                updateLiveDataRegistration(6, itemStateSimpleLayoutLiveData);
                if (itemStateSimpleLayoutLiveData != null) {
                    itemStateSimpleLayout = itemStateSimpleLayoutLiveData.getValue();
                }
                // A null value unboxes to false, so without a value the full layout is shown.
                notSimpleLayout = !ViewDataBinding.safeUnbox(itemStateSimpleLayout);
            }
            if ((dirtyFlags & 0x30080L) != 0) {
                LiveData<String> itemStateCountReportsLiveData = null;
                if (itemState != null) {
                    itemStateCountReportsLiveData = itemState.getCountReports();
                }
                updateLiveDataRegistration(7, itemStateCountReportsLiveData);
                if (itemStateCountReportsLiveData != null) {
                    itemStateCountReports = itemStateCountReportsLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x30100L) != 0) {
                LiveData<String> itemStateTransitionNameLiveData = null;
                if (itemState != null) {
                    itemStateTransitionNameLiveData = itemState.getTransitionName();
                }
                updateLiveDataRegistration(8, itemStateTransitionNameLiveData);
                if (itemStateTransitionNameLiveData != null) {
                    itemStateTransitionName = itemStateTransitionNameLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x30200L) != 0) {
                LiveData<String> itemStateCountUpdatesLiveData = null;
                if (itemState != null) {
                    itemStateCountUpdatesLiveData = itemState.getCountUpdates();
                }
                updateLiveDataRegistration(9, itemStateCountUpdatesLiveData);
                if (itemStateCountUpdatesLiveData != null) {
                    itemStateCountUpdates = itemStateCountUpdatesLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x30400L) != 0) {
                LiveData<Boolean> itemStateUpvotedLiveData = null;
                if (itemState != null) {
                    itemStateUpvotedLiveData = itemState.getUpvoted();
                }
                updateLiveDataRegistration(10, itemStateUpvotedLiveData);
                if (itemStateUpvotedLiveData != null) {
                    itemStateUpvoted = itemStateUpvotedLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x30800L) != 0) {
                LiveData<String> itemStateScoreLiveData = null;
                if (itemState != null) {
                    itemStateScoreLiveData = itemState.getScore();
                }
                updateLiveDataRegistration(11, itemStateScoreLiveData);
                if (itemStateScoreLiveData != null) {
                    itemStateScore = itemStateScoreLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x31000L) != 0) {
                LiveData<Boolean> itemStateHasAudioLiveData = null;
                if (itemState != null) {
                    itemStateHasAudioLiveData = itemState.getHasAudio();
                }
                updateLiveDataRegistration(12, itemStateHasAudioLiveData);
                if (itemStateHasAudioLiveData != null) {
                    itemStateHasAudio = itemStateHasAudioLiveData.getValue();
                }
            }
            long videoLikeDirty = dirtyFlags & 0x32000L;
            if (videoLikeDirty != 0) {
                LiveData<Boolean> itemStateVideoLikeLiveData = null;
                if (itemState != null) {
                    itemStateVideoLikeLiveData = itemState.getVideoLike();
                }
                updateLiveDataRegistration(13, itemStateVideoLikeLiveData);
                // A null LiveData or value counts as false.
                boolean itemStateVideoLike = ViewDataBinding.safeUnbox(itemStateVideoLikeLiveData != null ? itemStateVideoLikeLiveData.getValue() : null);
                if (videoLikeDirty != 0) {
                    // Records the chosen branch in the local copy of the flags: 0x80000 for true,
                    // 0x40000 for false.
                    dirtyFlags |= itemStateVideoLike ? 0x80000L : 0x40000L;
                }
                // Example: videoLike true gives a 300 fade duration for the thumbnail, false or
                // absent gives 0.
                thumbnailFadeDuration = itemStateVideoLike ? 300 : 0;
            }
            // 0x34040 includes the simple-layout bit 0x40 as well as the description bit 0x4000,
            // because showing the description depends on both values.
            long descriptionDirty = dirtyFlags & 0x34040L;
            if (descriptionDirty != 0) {
                LiveData<String> itemStateDescriptionLiveData = null;
                if (itemState != null) {
                    itemStateDescriptionLiveData = itemState.getDescription();
                }
                updateLiveDataRegistration(14, itemStateDescriptionLiveData);
                if (itemStateDescriptionLiveData != null) {
                    itemStateDescription = itemStateDescriptionLiveData.getValue();
                }
                // A null description counts as length 0, so both null and an empty string give
                // hasDescription false.
                hasDescription = (itemStateDescription != null ? itemStateDescription.length() : 0) > 0;
                if (descriptionDirty != 0) {
                    if (hasDescription) {
                        // 0x200000 triggers the simple-layout lookup below; 0x100000 marks the
                        // empty case and nothing else tests it here.
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
            }
        }
        // The description visibility also depends on the simple layout flag
        if ((dirtyFlags & 0x200000L) != 0) {
            // Needed when only the description changed: the 0x30040 block was skipped, so
            // notSimpleLayout would still hold its false default. Example: description set to "hi"
            // gives dirtyFlags 0x4000, hasDescription true, 0x200000 set, and simple layout is
            // read here.
            if (itemState != null) {
                itemStateSimpleLayoutLiveData = itemState.getSimpleLayout();
            }
            updateLiveDataRegistration(6, itemStateSimpleLayoutLiveData);
            // Falls back to the value read earlier when the LiveData is absent; a null there
            // unboxes to false.
            notSimpleLayout = !ViewDataBinding.safeUnbox(itemStateSimpleLayoutLiveData != null ? itemStateSimpleLayoutLiveData.getValue() : itemStateSimpleLayout);
        }
        long descriptionVisibilityDirty = dirtyFlags & 0x34040L;
        // True only when the description bits are dirty, the description is non-empty and the
        // layout is not simple. Example: description "abc" with simpleLayout false shows it; an
        // empty description hides it whatever the layout.
        boolean showDescription = descriptionVisibilityDirty != 0 && hasDescription ? notSimpleLayout : false;
        if ((dirtyFlags & 0x20000L) != 0) {
            // Listeners and ratio bounds never change, so they are set only on a full rebind and
            // not when the state or listener is swapped.
            this.actionButtonOne.setOnClickListener(mCallback0);
            this.actionButtonTwo.setOnClickListener(mCallback2);
            this.actionButtonThree.setOnClickListener(mCallback3);
            this.headerLayout.setOnClickListener(mCallback1);
            // Upper and lower bounds of 0.9 and 0.5 for the thumbnail's preview ratio.
            ViewBindingAdapters.setPreviewMaxRatio(this.thumbnail, 0.9f);
            ViewBindingAdapters.setPreviewMinRatio(this.thumbnail, 0.5f);
            this.thumbnail.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x30040L) != 0) {
            // The divider goes through setGoneUnless and the title, date and author views through
            // setInvisibleUnless, all keyed to notSimpleLayout.
            ViewBindingAdapters.setGoneUnless(this.divider, notSimpleLayout);
            ViewBindingAdapters.setInvisibleUnless(this.titleView, notSimpleLayout);
            ViewBindingAdapters.setInvisibleUnless(this.dateView, notSimpleLayout);
            ViewBindingAdapters.setInvisibleUnless(this.authorView, notSimpleLayout);
        }
        if (descriptionVisibilityDirty != 0) {
            ViewBindingAdapters.setGoneUnless(this.description, showDescription);
        }
        // The text tracks only the description and state bits, so a simple-layout change alone
        // does not reset it.
        if ((dirtyFlags & 0x34000L) != 0) {
            TextViewBindingAdapter.setText(this.description, itemStateDescription);
        }
        if ((dirtyFlags & 0x30020L) != 0) {
            // titleView shows the countComments value.
            ViewBindingAdapters.setAsyncText(this.titleView, itemStateCountComments);
        }
        if ((dirtyFlags & 0x32000L) != 0) {
            ImageViewBindingKt.setFadeDuration(this.thumbnail, thumbnailFadeDuration);
        }
        if ((dirtyFlags & 0x30400L) != 0) {
            ImageViewBindingKt.setDimmed(this.thumbnail, itemStateUpvoted);
        }
        // View.setTransitionName exists only from API level 21, so older platforms skip it.
        if ((dirtyFlags & 0x30100L) != 0 && ViewDataBinding.getBuildSdkInt() >= 21) {
            this.thumbnail.setTransitionName(itemStateTransitionName);
        }
        if ((dirtyFlags & 0x31000L) != 0) {
            ViewBindingAdapters.setGoneUnless(this.icon, itemStateHasAudio);
        }
        if ((dirtyFlags & 0x30080L) != 0) {
            ViewBindingAdapters.setAsyncText(this.countView, itemStateCountReports);
        }
        if ((dirtyFlags & 0x30800L) != 0) {
            ViewBindingAdapters.setAsyncText(this.ratingView, itemStateScore);
        }
        if ((dirtyFlags & 0x30001L) != 0) {
            // upvoteIcon visibility follows isExpanded.
            ViewBindingAdapters.setGoneUnless(this.upvoteIcon, itemStateIsExpanded);
        }
        if ((dirtyFlags & 0x30004L) != 0) {
            // downvoteIcon takes its visibility from downvoteIconVisible and its active state from
            // downvoted; each updates only when its own bit, the state or a full rebind is dirty.
            ViewBindingAdapters.setGoneUnless(this.downvoteIcon, itemStateDownvoteIconVisible);
        }
        if ((dirtyFlags & 0x30010L) != 0) {
            ViewBindingAdapters.setActive(this.downvoteIcon, itemStateDownvoted);
        }
        if ((dirtyFlags & 0x30200L) != 0) {
            ViewBindingAdapters.setAsyncText(this.scoreView, itemStateCountUpdates);
        }
        if ((dirtyFlags & 0x30008L) != 0) {
            // dateView shows date2 and authorView shows date.
            ViewBindingAdapters.setAsyncText(this.dateView, itemStateDate2);
        }
        if ((dirtyFlags & 0x30002L) != 0) {
            ViewBindingAdapters.setAsyncText(this.authorView, itemStateDate);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Every case needs both the listener and the state set and a non-null item LiveData; the
        // item value itself may be null and is passed on as is. An unknown sourceId does nothing.
        switch(sourceId) {
            case 2: {
                ItemActionListener item = this.mItem;
                CardViewHolder itemState = this.mItemState;
                if (item != null && itemState != null) {
                    LiveData itemStateItem = itemState.getItemState();
                    if (itemStateItem != null) {
                        item.onItemMenu((Item) itemStateItem.getValue(), callbackArg_0);
                    }
                }
                break;
            }
            case 3: {
                ItemActionListener item = this.mItem;
                CardViewHolder itemState = this.mItemState;
                if (item != null && itemState != null) {
                    LiveData itemStateItem = itemState.getItemState();
                    if (itemStateItem != null) {
                        item.onItemDelete((Item) itemStateItem.getValue(), callbackArg_0);
                    }
                }
                break;
            }
            case 4: {
                ItemActionListener item = this.mItem;
                CardViewHolder itemState = this.mItemState;
                if (item != null && itemState != null) {
                    LiveData itemStateItem = itemState.getItemState();
                    if (itemStateItem != null) {
                        item.onItemShare((Item) itemStateItem.getValue(), callbackArg_0);
                    }
                }
                break;
            }
            case 1: {
                ItemActionListener item = this.mItem;
                RulesCardHolder itemState = this.mItemState;
                if (item != null && itemState != null) {
                    LiveData itemStateItem = itemState.getItemState();
                    if (itemStateItem != null) {
                        // The position is read from the holder at click time, so it reflects the
                        // row's current layout position.
                        item.onItemClicked(
                                (Item) itemStateItem.getValue(),
                                itemState.getLayoutPosition(),
                                callbackArg_0);
                    }
                }
                break;
            }
            case 5: {
                // The thumbnail click reports the same onItemClicked call as the header click.
                ItemActionListener item = this.mItem;
                RulesCardHolder itemState = this.mItemState;
                if (item != null && itemState != null) {
                    LiveData itemStateItem = itemState.getItemState();
                    if (itemStateItem != null) {
                        item.onItemClicked(
                                (Item) itemStateItem.getValue(),
                                itemState.getLayoutPosition(),
                                callbackArg_0);
                    }
                }
                break;
            }
        }
    }
}
