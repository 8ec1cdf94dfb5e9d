/*
 * Binds a CardListViewModel to a layout holding an icon and a label. The icon gets a drawable
 * resource id read from item.getEmptyIcon(), and the label gets the text from
 * item.getEmptyMessage(). Setters and LiveData change callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings later reads and clears those bits in one locked step and
 * refreshes only the views whose bits are set. Values appear only after an item is passed through
 * setItem or setVariable; with no item both views receive null.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BadgeCountBinding extends ImageTextBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout badgeLayout;
    /**
     * Dirty bits: 0x1 means the icon LiveData changed, 0x2 the label LiveData changed, 0x4 a new
     * item was set, and 0x8 a full invalidation. It starts with every bit set, and the constructor
     * then narrows it to 0x8 through invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public BadgeCountBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are found through the layout's binding tags. No included layouts or id-only
        // views are mapped, because both static tables are null.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public BadgeCountBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] views) {
        // Local field count 2 reserves observer slots 0 and 1 for updateLiveDataRegistration.
        // views[1] and views[2] become the parent's icon and label.
        super(bindingComponent, root, 2
                , (androidx.appcompat.widget.AppCompatImageView) views[1]
                , (androidx.appcompat.widget.AppCompatTextView) views[2]
        );
        this.badgeLayout = (androidx.constraintlayout.widget.ConstraintLayout) views[0];
        // Clears the tags that mapBindings used to find these views, then marks the root with this
        // binding.
        this.badgeLayout.setTag(null);
        this.icon.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings refresh both views, even before any item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh bit, which both the 0xd and 0xe masks contain, so
                // every view is rebound.
                mDirtyFlags = 0x8L;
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
        // Only variable id 50 is accepted. Any other id returns false and leaves the item
        // unchanged.
        if (50 == variableId) {
            setItem((app.ui.card.CardListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable app.ui.card.CardListViewModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x4 is part of both 0xd and 0xe, so a new item re-reads and re-registers both
            // LiveData sources.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot numbers match the updateLiveDataRegistration calls in executeBindings: 0
                // for the icon source, 1 for the label source.
                return onItemCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onItemLabel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onItemCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> ItemCount, int fieldId) {
        // Only fieldId 0, a change of the LiveData's whole value, marks the binding dirty.
        // Returning true lets the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onItemLabel(androidx.lifecycle.MutableLiveData<java.lang.String> ItemLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under the lock means a change that arrives during binding sets a
            // fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer itemCountGetValue = null;
        java.lang.String itemLabelGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> itemCount = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> itemLabel = null;
        app.ui.card.CardListViewModel item = this.mItem;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd = 0x8 | 0x4 | 0x1. Example: if only the label LiveData changed, flags are 0x2,
            // and 0x2 & 0xd = 0, so the icon is neither re-read nor rebound.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (item != null) {
                        // read item.getEmptyIcon()
                        itemCount = item.getEmptyIcon();
                    }
                // Registering on every pass points slot 0 at the current item's LiveData, so a
                // replaced item's old source no longer marks this binding dirty. With no item,
                // null is passed for the slot.
                updateLiveDataRegistration(0, itemCount);


                    if (itemCount != null) {
                        // read item.getEmptyIcon().getValue()
                        itemCountGetValue = itemCount.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (item != null) {
                        // read item.getEmptyMessage()
                        itemLabel = item.getEmptyMessage();
                    }
                updateLiveDataRegistration(1, itemLabel);


                    if (itemLabel != null) {
                        // read item.getEmptyMessage().getValue()
                        itemLabelGetValue = itemLabel.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Runs for the same bits that filled itemCountGetValue. A null here means there is no
            // item, no LiveData or no value yet.
            app.binding.ImageBindingAdapters.setResDrawable(this.icon, itemCountGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, itemLabelGetValue);
        }
    }
}
