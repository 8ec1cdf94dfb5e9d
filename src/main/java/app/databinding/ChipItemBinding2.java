/*
 * Binds a filter-group object to one Material chip: the group's padding LiveData sets the chip's
 * top margin, its name LiveData the chip text and its hipsterId LiveData the chip's transition
 * name. Setters and LiveData change callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and re-reads only the values
 * whose bits are set. A chip click goes through a ClickHandler with source id 1 to
 * _internalCallbackOnClick, which passes the group's hipsterData value and the view to the filter
 * listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ChipItemBinding2 extends FilterCardRowBinding implements app.callback.ClickHandler.ClickCallback {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;

    /**
     * Dirty bits: 0x1 padding value changed, 0x2 name value changed, 0x4 hipsterId value changed,
     * 0x8 filterGroup replaced, 0x10 filter replaced, 0x20 full refresh. It starts as all ones,
     * and the constructor's invalidateAll narrows it to 0x20.
     */
    public long mDirtyFlags = -1L;

    public ChipItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects one view, the root chip at index 0, and the second constructor
        // reads it from that array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public ChipItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves three LiveData observation slots, matching slots 0 to 2 registered in
        // executeBindings.
        super(bindingComponent, root, 3
            // views
            , (com.google.android.material.chip.Chip) bindings[0]
            );
        // Clears the tag that was used to find the chip while mapping the layout.
        this.chip.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new app.callback.ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough because bit 0x20 is in every mask in
                // executeBindings, so every binding runs again.
                mDirtyFlags = 0x20L;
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
        // An unknown id leaves variableSet false, so the caller learns that this layout has no
        // such variable.
        if (25 == variableId) {
            setFilter((app.nav.HipsterCardBinding.OnHipsterClickListener) variable);
        }
        else if (49 == variableId) {
            setFilterGroup((app.nav.HipsterCardBinding) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFilter(@Nullable app.nav.HipsterCardBinding.OnHipsterClickListener Filter) {
        this.filter = Filter;
        synchronized(this) {
            // Bit 0x10 is in none of executeBindings' masks, because filter is read only when the
            // chip is clicked.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setFilterGroup(@Nullable app.nav.HipsterCardBinding FilterGroup) {
        this.filterGroup = FilterGroup;
        synchronized(this) {
            // 0x8 is part of masks 0x29, 0x2a and 0x2c, so a new filter group re-reads and
            // re-registers all three LiveData.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing inside the lock means a change that arrives during the pass sets
            // fresh bits and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.nav.HipsterCardBinding filterGroup = this.filterGroup;
        androidx.lifecycle.LiveData<java.lang.Integer> padding1 = null;
        java.lang.Integer paddingGetValue = null;
        java.lang.String hipsterIdGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> filterGroupName = null;
        java.lang.String filterGroupNameGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> hipsterId = null;

        // 0x2f is the union of the three read masks, so a filter-only change (0x10) skips every
        // read.
        if ((dirtyFlags & 0x2fL) != 0) {


            // Example: the padding LiveData emits and onChangeCount sets 0x1. Since 0x1 & 0x29 is
            // non-zero but 0x1 & 0x2a and 0x1 & 0x2c are zero, only padding is re-read and the
            // margin reset.
            if ((dirtyFlags & 0x29L) != 0) {

                    if (filterGroup != null) {
                        // read filterGroup.padding
                        padding1 = filterGroup.getPadding();
                    }
                // Registering even a null LiveData replaces whatever slot 0 held, so a previous
                // group's padding no longer triggers rebinds here.
                updateLiveDataRegistration(0, padding1);


                if (padding1 != null) {
                    // read filterGroup.padding.getValue()
                    paddingGetValue = padding1.getValue();
                }
            }
            if ((dirtyFlags & 0x2aL) != 0) {

                    if (filterGroup != null) {
                        // read filterGroup.name
                        filterGroupName = filterGroup.getName();
                    }
                updateLiveDataRegistration(1, filterGroupName);


                if (filterGroupName != null) {
                    // read filterGroup.name.getValue()
                    filterGroupNameGetValue = filterGroupName.getValue();
                }
            }
            if ((dirtyFlags & 0x2cL) != 0) {

                    if (filterGroup != null) {
                        // read filterGroup.hipsterId
                        hipsterId = filterGroup.getHipsterId();
                    }
                updateLiveDataRegistration(2, hipsterId);


                if (hipsterId != null) {
                    // read filterGroup.hipsterId.getValue()
                    hipsterIdGetValue = hipsterId.getValue();
                }
            }
        }
        // mCallback5 is a final field, so it only needs to be attached on a full refresh.
        if ((dirtyFlags & 0x20L) != 0) {

            this.chip.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // paddingGetValue stays null when the group, its LiveData or its value is null, and
            // that null reaches the adapter unchanged.
            app.binding.ViewBindingAdapters2.setMarginTop(this.chip, paddingGetValue);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chip, filterGroupNameGetValue);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            // api target 21
            if (getBuildSdkInt() >= 21) {

                this.chip.setTransitionName(hipsterIdGetValue);
            }
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration. Slots 0, 1 and 2 are
        // padding, name and hipsterId and set bits 0x1, 0x2 and 0x4.
        switch (localFieldId) {
            case 0 :
                return onChangeCount((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeFirst((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeSecond((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeCount(androidx.lifecycle.LiveData<java.lang.Integer> FilterGroupPadding, int fieldId) {
        // fieldId 0 is the whole-value change a LiveData observer reports. Returning true makes
        // the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFirst(androidx.lifecycle.LiveData<java.lang.String> FilterGroupName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSecond(androidx.lifecycle.LiveData<java.lang.String> FilterGroupHipsterId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    // callback impl #1
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // filter != null
        boolean filterJavaLangObjectNull = false;
        // filterGroup != null
        boolean filterGroupJavaLangObjectNull = false;
        app.nav.HipsterCardBinding.OnHipsterClickListener filter = this.filter;
        app.nav.HipsterCardBinding filterGroup = this.filterGroup;
        // filterGroup.hipsterData != null
        boolean filterOnClickFilterGroupHipsterDataGetValueCallbackArg_0JavaLangObjectNull = false;
        // filterGroup.hipsterData
        androidx.lifecycle.LiveData<com.ixrito.app.net.data.container.Hipster> filterGroupHipsterData = null;



        // onClick is called only when filter, filterGroup and the group's hipsterData LiveData are
        // all non-null. The LiveData's current value may still be null and is passed through.
        filterJavaLangObjectNull = (filter) != (null);
        if (filterJavaLangObjectNull) {


            filterGroupJavaLangObjectNull = (filterGroup) != (null);
            if (filterGroupJavaLangObjectNull) {


                filterGroupHipsterData = filterGroup.getHipsterData();

                filterOnClickFilterGroupHipsterDataGetValueCallbackArg_0JavaLangObjectNull = (filterGroupHipsterData) != (null);
                if (filterOnClickFilterGroupHipsterDataGetValueCallbackArg_0JavaLangObjectNull) {


                    filter.onClick(filterGroupHipsterData.getValue(), callbackArg_0);
                }
            }
        }
    }
}
