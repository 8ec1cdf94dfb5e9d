/*
 * Binds one thumbnail item layout (an image, an icon and a badge) to two variables: a holder that
 * exposes five LiveData values, and a handler that is used only for clicks. Setters and LiveData
 * change callbacks each OR a bit into dirtyFlags and request a rebind. executeBindings then takes
 * and clears the flags under a lock, re-reads and re-observes only the LiveData whose bits are
 * set, and pushes the values into the views through binding adapters. Clicks and long clicks on
 * the image are forwarded to the handler with the holder's current item and layout position.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemThumbnailBinding extends SideScrollerItemBinding implements app.click.LongClickCallbackListeners.LongClickCallback, app.callback.ClickHandler.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no included layouts and no id-only views, every bound view is found through its binding
     * tag alone.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    // listeners
    @Nullable
    public final android.view.View.OnLongClickListener onLongClickListener;
    /**
     * Both listeners are built once in the constructor and attached to the image only on a full
     * rebind. They read the current variables when a click arrives, so they need no re-attaching
     * when the variables change.
     */
    @Nullable
    public final android.view.View.OnClickListener onClickListener;
    // one bit per observed LiveData (0x1..0x10), itemStatus (0x20), itemData (0x40) and a full rebind (0x80)
    public long dirtyFlags = -1;

    /**
     * Inflation entry point: mapBindings collects the four tagged views into an array indexed
     * 0..3, which the second constructor unpacks.
     */
    public ItemThumbnailBinding(@Nullable androidx.databinding.DataBindingComponent root, @NonNull View view) {
        this(root, view, mapBindings(root, view, 4, sIncludes, sViewsWithIds));
    }

    public ItemThumbnailBinding(androidx.databinding.DataBindingComponent root, View view, Object[] bindings) {
        // Five local fields are reserved, one for each LiveData slot 0..4 that
        // updateLiveDataRegistration and onFieldChange use.
        super(root, view, 5, (android.widget.RelativeLayout) bindings[0], (com.google.android.material.ShapeableRatioImageView) bindings[1], (androidx.appcompat.widget.AppCompatImageView) bindings[2], (androidx.appcompat.widget.AppCompatImageView) bindings[3]);
        // mapBindings located these views through their layout tags; clearing the tags frees that
        // slot on each view.
        this.rootLayout.setTag(null);
        this.imageView.setTag(null);
        this.iconView.setTag(null);
        this.badgeView.setTag(null);
        // Associates this binding with the root view so it can be looked up from the view later.
        setRootTag(view);
        // listeners
        onLongClickListener = new app.click.LongClickCallbackListeners(this, 2);
        onClickListener = new app.callback.ClickHandler(this, 1);
        // Marks a full rebind, so the first executeBindings attaches the click listeners and reads
        // every LiveData.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are replaced rather than ORed, because 0x80 alone is enough: every
            // sub-mask in executeBindings includes it.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for ids this layout does not declare, so the caller knows the variable was not
     * applied. A value of the wrong type for id 25 or 49 fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (25 == variableId) {
            setItemData((app.ui.card.ItemClickHandler) variable);
        } else if (49 == variableId) {
            setItemStatus((ui.discover.CarouselViewHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets only bit 0x40, which the 0xbf guard in executeBindings excludes, so a new handler
     * changes no view; the handler is read only when a click arrives.
     */
    @Override
    public void setItemData(@Nullable app.ui.card.ItemClickHandler ItemData) {
        this.mItemData = ItemData;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    /**
     * Bit 0x20 is part of every per-LiveData mask (0xa1, 0xa2, 0xa4, 0xa8, 0xb0). A new holder
     * therefore re-reads and re-registers all five LiveData and re-runs bindAspectRatio.
     */
    @Override
    public void setItemStatus(@Nullable ui.discover.CarouselViewHolder ItemStatus) {
        this.mItemStatus = ItemStatus;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData emits; localFieldId is the slot that executeBindings passed
     * to updateLiveDataRegistration. Returning true makes the base class schedule a rebind, and
     * unknown slots return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItemStatusIsVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1:
                return onChangeItemStatusIsChecked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2:
                return onChangeItemStatusIsSelected((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3:
                return onChangeItemStatusShowBadge((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4:
                return onChangeItemStatusTransitionName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    /**
     * Each change handler accepts only fieldId 0, the id a LiveData change reports, and sets its
     * own bit so executeBindings refreshes just that value. The LiveData argument goes unused
     * because the value is re-read from the holder.
     */
    public final boolean onChangeItemStatusIsVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ItemStatusIsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeItemStatusIsChecked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemStatusIsChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeItemStatusIsSelected(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemStatusIsSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeItemStatusShowBadge(androidx.lifecycle.LiveData<java.lang.Boolean> ItemStatusShowBadge, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 maps to mask 0xb0, which drives only the image's transition name.
     */
    public final boolean onChangeItemStatusTransitionName(androidx.lifecycle.LiveData<java.lang.String> ItemStatusTransitionName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Example: if only the isChecked LiveData emits, dirtyFlags is 0x2. Only the 0xa2 block runs:
     * it re-registers slot 1 and reads its value, and only iconView's visibility is updated while
     * the other views keep their state.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock means a change that arrives during the bind
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ui.discover.CarouselViewHolder itemStatus = this.mItemStatus;
        java.lang.Boolean itemStatusIsVisibleGetValue = null;
        java.lang.Boolean itemStatusIsCheckedGetValue = null;
        java.lang.Boolean itemStatusIsSelectedGetValue = null;
        java.lang.Boolean itemStatusShowBadgeGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> itemStatusIsVisible = null;
        java.lang.String itemStatusTransitionNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> itemStatusIsChecked = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> itemStatusIsSelected = null;
        androidx.lifecycle.LiveData itemStatusShowBadge = null;
        androidx.lifecycle.LiveData<java.lang.String> itemStatusTransitionName = null;

        // 0xbf covers every bit except itemData's 0x40, which no view depends on.
        if ((dirtyFlags & 0xbfL) != 0) {
            if ((dirtyFlags & 0xa1L) != 0) {
                // With a null holder the LiveData stays null, so the registration below drops any
                // earlier observer and a null value flows on to the views.
                if (itemStatus != null) {
                    // read itemStatus.isVisible
                    itemStatusIsVisible = itemStatus.getAttached();
                }
                // Registration runs even for null, so slot 0 stops observing the previous holder's
                // LiveData when the holder changes.
                updateLiveDataRegistration(0, itemStatusIsVisible);

                if (itemStatusIsVisible != null) {
                    // read itemStatus.isVisible.getValue()
                    itemStatusIsVisibleGetValue = itemStatusIsVisible.getValue();
                }
            }
            if ((dirtyFlags & 0xa2L) != 0) {
                if (itemStatus != null) {
                    // read itemStatus.isChecked
                    itemStatusIsChecked = itemStatus.getSelected();
                }
                updateLiveDataRegistration(1, itemStatusIsChecked);

                if (itemStatusIsChecked != null) {
                    // read itemStatus.isChecked.getValue()
                    itemStatusIsCheckedGetValue = itemStatusIsChecked.getValue();
                }
            }
            if ((dirtyFlags & 0xa4L) != 0) {
                if (itemStatus != null) {
                    // read itemStatus.isSelected
                    itemStatusIsSelected = itemStatus.getSelectionState();
                }
                updateLiveDataRegistration(2, itemStatusIsSelected);

                if (itemStatusIsSelected != null) {
                    // read itemStatus.isSelected.getValue()
                    itemStatusIsSelectedGetValue = itemStatusIsSelected.getValue();
                }
            }
            if ((dirtyFlags & 0xa8L) != 0) {
                if (itemStatus != null) {
                    // read itemStatus.showBadge
                    itemStatusShowBadge = itemStatus.isVideo();
                }
                updateLiveDataRegistration(3, itemStatusShowBadge);

                // showBadge is held as a raw LiveData, so its value needs an explicit Boolean
                // cast, and a non-Boolean value would throw here.
                if (itemStatusShowBadge != null) {
                    // read itemStatus.showBadge.getValue()
                    itemStatusShowBadgeGetValue = (java.lang.Boolean) itemStatusShowBadge.getValue();
                }
            }
            if ((dirtyFlags & 0xb0L) != 0) {
                if (itemStatus != null) {
                    // read itemStatus.transitionName
                    itemStatusTransitionName = itemStatus.getTransitionName();
                }
                updateLiveDataRegistration(4, itemStatusTransitionName);

                if (itemStatusTransitionName != null) {
                    // read itemStatus.transitionName.getValue()
                    itemStatusTransitionNameGetValue = itemStatusTransitionName.getValue();
                }
            }
        }
        // 0xa0 is the holder bit plus the full-rebind bit: the aspect ratio depends on the holder
        // itself, not on any of its LiveData.
        if ((dirtyFlags & 0xa0L) != 0) {
            app.binding.ImageViewBindingKt.bindAspectRatio(this.imageView, itemStatus);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            app.binding.ImageViewBindingKt.controlGifPlayback(this.imageView, itemStatusIsSelectedGetValue);
        }
        // Listeners are attached only on a full rebind and are never replaced afterwards.
        if ((dirtyFlags & 0x80L) != 0) {
            this.imageView.setOnClickListener(onClickListener);
            this.imageView.setOnLongClickListener(onLongClickListener);
        }
        // A null holder or LiveData passes null, clearing any earlier transition name.
        if ((dirtyFlags & 0xb0L) != 0 && androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 21) {
            // transition names need API 21
            this.imageView.setTransitionName(itemStatusTransitionNameGetValue);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            app.binding.ViewBindingAdapters2.setGoneUnless(this.iconView, itemStatusIsCheckedGetValue);
        }
        if ((dirtyFlags & 0xa8L) != 0) {
            app.binding.ViewBindingAdapters2.setGoneUnless(this.badgeView, itemStatusShowBadgeGetValue);
        }
        // badgeView gets two adapters: visibility from showBadge (0xa8) and icon state from
        // isVisible (0xa1), each run only when its own bits change.
        if ((dirtyFlags & 0xa1L) != 0) {
            app.binding.ViewBindingAdapters2.setImageStateIcon(this.badgeView, itemStatusIsVisibleGetValue);
        }
    }

    // callback impls
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        ui.discover.CarouselViewHolder itemStatus = this.mItemStatus;
        app.ui.card.ItemClickHandler itemData = this.mItemData;
        // Stays false, reporting the long click as not consumed, when either variable or the
        // current-item LiveData is null.
        boolean itemDataOnItemLongClick = false;

        if (itemData != null && itemStatus != null) {
            // read itemStatus.getCurrentItem()
            androidx.lifecycle.LiveData<com.ixrito.app.net.data.container.Item> itemStatusCurrentItem = itemStatus.getCurrentItem();
            if (itemStatusCurrentItem != null) {
                // The item passed may be null if the LiveData has not yet been given a value; it
                // is forwarded as is.
                itemDataOnItemLongClick = itemData.onItemLongClick(itemStatusCurrentItem.getValue(), itemStatus.getLayoutPosition(), callbackArg_0);
            }
        }
        return itemDataOnItemLongClick;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        ui.discover.CarouselViewHolder itemStatus = this.mItemStatus;
        app.ui.card.ItemClickHandler itemData = this.mItemData;

        // Same lookups as the long-click path, but with no return value: a missing variable or
        // LiveData simply drops the click.
        if (itemData != null && itemStatus != null) {
            // read itemStatus.getCurrentItem()
            androidx.lifecycle.LiveData<com.ixrito.app.net.data.container.Item> itemStatusCurrentItem = itemStatus.getCurrentItem();
            if (itemStatusCurrentItem != null) {
                itemData.onItemClick(itemStatusCurrentItem.getValue(), itemStatus.getLayoutPosition(), callbackArg_0);
            }
        }
    }
}
