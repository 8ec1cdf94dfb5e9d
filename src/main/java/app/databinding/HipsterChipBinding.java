/*
 * Binds an adapter view holder and a HomeViewModel to one Material chip. The holder's name
 * LiveData sets the chip text and its id LiveData the transition name. Setters and LiveData change
 * callbacks set bits in mDirtyFlags, and executeBindings re-reads only the values those bits
 * select. A click goes through a ClickHandler with source id 1 to _internalCallbackOnClick, which
 * gives the holder's hipster value and the view to HomeViewModel.handleHipster.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.feature.hipster.HipsterAdapter;

public class HipsterChipBinding extends SideScrollerItemBinding2 implements app.callback.ClickHandler.ClickCallback {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @Nullable
    public final android.view.View.OnClickListener mCallback6;

    /**
     * Dirty bits: 0x1 name value changed, 0x2 id value changed, 0x4 item replaced, 0x8
     * homeViewModel replaced, 0x10 full refresh.
     */
    public long mDirtyFlags = -1L;

    public HipsterChipBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public HipsterChipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two LiveData observation slots are reserved: slot 0 for the name and slot 1 for the id.
        super(bindingComponent, root, 2
            // views
            , (com.google.android.material.chip.Chip) bindings[0]
            );
        this.chip.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new app.callback.ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // Ids 49 and 50 route to setItem and setHomeViewModel. Any other id returns false.
        if (49 == variableId) {
            setItem((HipsterAdapter.HipsterViewHolder) variable);
        }
        else if (50 == variableId) {
            setHomeViewModel((com.ixrito.app.ui.feature.home.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable HipsterAdapter.HipsterViewHolder Item) {
        this.item = Item;
        synchronized(this) {
            // 0x4 is in masks 0x15 and 0x16, so a new holder re-reads and re-registers both
            // LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    @Override
    public void setHomeViewModel(@Nullable com.ixrito.app.ui.feature.home.HomeViewModel HomeViewModel) {
        this.homeViewModel = HomeViewModel;
        synchronized(this) {
            // homeViewModel is read only at click time, so bit 0x8 matches no mask in
            // executeBindings.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits under the lock lets changes made during this pass set
            // new bits for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String itemIdLiveDataGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> itemIdLiveData = null;
        HipsterAdapter.HipsterViewHolder item = this.item;
        androidx.lifecycle.LiveData<java.lang.String> itemNameLiveData = null;
        java.lang.String itemNameLiveDataGetValue = null;

        // 0x17 is the union of the two read masks. A change only to homeViewModel (0x8) skips all
        // reads.
        if ((dirtyFlags & 0x17L) != 0) {


            if ((dirtyFlags & 0x15L) != 0) {

                    if (item != null) {
                        // read item.nameLiveData
                        itemNameLiveData = item.getNameLiveData();
                    }
                // Registering the current LiveData, or null, replaces slot 0 so a previous
                // holder's name stops triggering rebinds.
                updateLiveDataRegistration(0, itemNameLiveData);


                if (itemNameLiveData != null) {
                    // read item.nameLiveData.getValue()
                    itemNameLiveDataGetValue = itemNameLiveData.getValue();
                }
            }
            // Example: the id LiveData emits and onChangeSubtitle sets 0x2. 0x2 & 0x15 is zero and
            // 0x2 & 0x16 is not, so only the transition name is refreshed.
            if ((dirtyFlags & 0x16L) != 0) {

                    if (item != null) {
                        // read item.idLiveData
                        itemIdLiveData = item.getIdLiveData();
                    }
                updateLiveDataRegistration(1, itemIdLiveData);


                if (itemIdLiveData != null) {
                    // read item.idLiveData.getValue()
                    itemIdLiveDataGetValue = itemIdLiveData.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // mCallback6 never changes, so it is attached only on a full refresh.
            this.chip.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // The text is null when the holder, its LiveData or its value is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chip, itemNameLiveDataGetValue);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // api target 21
            if (getBuildSdkInt() >= 21) {

                this.chip.setTransitionName(itemIdLiveDataGetValue);
            }
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 changes set bit 0x1 and slot 1 changes set bit 0x2. Other slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeSubtitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTitle(androidx.lifecycle.LiveData<java.lang.String> ItemNameLiveData, int fieldId) {
        // fieldId 0 is the whole-value change from the LiveData observer. Returning true has the
        // base class request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSubtitle(androidx.lifecycle.LiveData<java.lang.String> ItemIdLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    // callback impl #1
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        HipsterAdapter.HipsterViewHolder item = this.item;
        // homeViewModel
        com.ixrito.app.ui.feature.home.HomeViewModel homeViewModel = this.homeViewModel;
        // homeViewModel != null
        boolean homeViewModelJavaLangObjectNull = false;
        // item.hipsterLiveData != null
        boolean homeViewModelHandleHipsterItemHipsterLiveDataGetValueCallbackArg_0JavaLangObjectNull = false;
        // item.hipsterLiveData.getValue()
        com.ixrito.app.net.data.container.Hipster itemHipsterLiveDataGetValue = null;
        // item.hipsterLiveData
        androidx.lifecycle.LiveData<com.ixrito.app.net.data.container.Hipster> itemHipsterLiveData = null;



        // handleHipster runs only when item, homeViewModel and item's hipster LiveData are all
        // non-null. Otherwise the click does nothing.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {




            homeViewModelJavaLangObjectNull = (homeViewModel) != (null);
            if (homeViewModelJavaLangObjectNull) {


                itemHipsterLiveData = item.getHipsterLiveData();

                homeViewModelHandleHipsterItemHipsterLiveDataGetValueCallbackArg_0JavaLangObjectNull = (itemHipsterLiveData) != (null);
                if (homeViewModelHandleHipsterItemHipsterLiveDataGetValueCallbackArg_0JavaLangObjectNull) {


                    // The LiveData's current value can be null and is passed as is.
                    itemHipsterLiveDataGetValue = itemHipsterLiveData.getValue();

                    homeViewModel.handleHipster(itemHipsterLiveDataGetValue, callbackArg_0);
                }
            }
        }
    }
}
