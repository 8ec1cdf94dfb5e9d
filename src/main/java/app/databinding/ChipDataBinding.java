/*
 * Binds one Chip to a HipsterCardBinding item and a click listener. Setters and LiveData change
 * callbacks OR bits into mDirtyFlags under a lock and request a rebind. executeBindings then
 * copies and clears those bits and re-reads only the LiveData whose bits are set, or all of them
 * when the item or full-refresh bit is set. It pushes the values into the chip's top margin, text
 * and transition name. The item's padding, name and hipster-id LiveData are observed under local
 * ids 0, 1 and 2. Clicks read the item and listener when the click happens, not at bind time.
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

import com.google.android.material.chip.Chip;
import com.ixrito.app.net.data.container.Hipster;

import app.binding.ViewBindingAdapters2;
import app.callback.ClickHandler;
import app.nav.HipsterCardBinding;

public class ChipDataBinding extends ChipDataBindingBase implements ClickHandler.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit layout: 0x1 padding emitted, 0x2 name emitted, 0x4 hipster id emitted, 0x8 item
     * replaced, 0x10 listener replaced, 0x20 full refresh. The field starts at -1, with all bits
     * set, until the constructor's invalidateAll replaces it with 0x20.
     */
    public long mDirtyFlags = -1L;
    @Nullable
    public final View.OnClickListener mCallback1;

    public ChipDataBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects one view, the chip, into the array that the three-argument
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    @Override
    public final void _internalCallbackOnClick(int viewId, View component) {
        // viewId is ignored. The item and listener are read at click time, so a listener set after
        // the last bind still gets the click. A null item, listener or hipster LiveData drops the
        // click, while a null LiveData value is passed on as is.
        HipsterCardBinding item = mItem;
        HipsterCardBinding.OnHipsterClickListener itemListener = mItemListener;

        if (itemListener != null && item != null) {
            LiveData<Hipster> viewStateHipsterData = item.getHipsterData();
            if (viewStateHipsterData != null) {
                itemListener.onClick(viewStateHipsterData.getValue(), component);
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the same lock the setters use means a change that arrives
        // mid-bind leaves its bit set for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        HipsterCardBinding item = mItem;
        Integer itemCountGetValue = null;
        String itemTitleGetValue = null;
        String itemSubtitleGetValue = null;

        // 0x2f is the union of the three masks below, and each mask joins one LiveData bit with
        // 0x8 and 0x20. Example: setItem leaves 0x8, which hits 0x29, 0x2a and 0x2c, so all three
        // LiveData are re-registered and read. A later padding emission leaves only 0x1, which
        // hits 0x29 alone, so only the margin changes.
        if ((dirtyFlags & 0x2fL) != 0) {
            if ((dirtyFlags & 0x29L) != 0) {
                LiveData<Integer> itemCount;
                if (item != null) {
                    itemCount = item.getPadding();
                } else {
                    itemCount = null;
                }
                // Registering under id 0 moves observation to the new LiveData, or drops it when
                // that LiveData is null, so a replaced item stops driving this chip.
                updateLiveDataRegistration(0, itemCount);
                if (itemCount != null) {
                    itemCountGetValue = itemCount.getValue();
                }
            }
            if ((dirtyFlags & 0x2aL) != 0) {
                LiveData<String> itemTitle;
                if (item != null) {
                    itemTitle = item.getName();
                } else {
                    itemTitle = null;
                }
                updateLiveDataRegistration(1, itemTitle);
                if (itemTitle != null) {
                    itemTitleGetValue = itemTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x2cL) != 0) {
                LiveData<String> itemSubtitle;
                if (item != null) {
                    itemSubtitle = item.getHipsterId();
                } else {
                    itemSubtitle = null;
                }
                updateLiveDataRegistration(2, itemSubtitle);
                if (itemSubtitle != null) {
                    itemSubtitleGetValue = itemSubtitle.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x29L) != 0) {
            ViewBindingAdapters2.setMarginTop(this.chip, itemCountGetValue);
        }
        // The click listener never changes, so it is attached only on a full refresh and not on
        // item changes.
        if ((dirtyFlags & 0x20L) != 0) {
            this.chip.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            TextViewBindingAdapter.setText(this.chip, itemTitleGetValue);
        }
        // setTransitionName exists only from API 21, so older devices skip this step.
        if ((dirtyFlags & 0x2cL) != 0 && ViewDataBinding.getBuildSdkInt() >= 21) {
            this.chip.setTransitionName(itemSubtitleGetValue);
        }
    }

    @Override
    public void setItemListener(@Nullable HipsterCardBinding.OnHipsterClickListener ItemListener) {
        this.mItemListener = ItemListener;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        // 25 is the id that setVariable maps to this setter.
        notifyPropertyChanged(25);
        super.requestRebind();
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
    public void setItem(@Nullable HipsterCardBinding Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs: 0x20 alone matches every mask, so every value is
            // rebound and the click listener is reattached.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    public final boolean onChangeItemCount(LiveData<Integer> ItemCount, int fieldId) {
        // Returning true makes the framework schedule a rebind. A fieldId other than 0 is ignored
        // and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeItemTitle(LiveData<String> ItemTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeItemSubtitle(LiveData<String> ItemSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration id: 0 is padding, 1 is name and 2 is hipster id. Any
        // other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeItemCount((LiveData<Integer>) object, fieldId);
            case 1:
                return onChangeItemTitle((LiveData<String>) object, fieldId);
            case 2:
                return onChangeItemSubtitle((LiveData<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts only 49 (item) and 25 (listener). Any other id returns false.
        if (49 == variableId) {
            setItem((HipsterCardBinding) variable);
        }
        else if (25 == variableId) {
            setItemListener((HipsterCardBinding.OnHipsterClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public ChipDataBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields, matching registration ids 0 to 2.
        super(bindingComponent, root, 3
            , (Chip) bindings[0]
            );
        // Clearing the tag removes the marker that mapBindings read. setRootTag then records this
        // binding on the root view.
        this.chip.setTag(null);
        setRootTag(root);
        mCallback1 = new ClickHandler(this, 1);
        // invalidateAll runs after mCallback1 is built, so the first full pass attaches a non-null
        // listener.
        invalidateAll();
    }
}
