/*
 * Drives a filter chip from three LiveData sources (label, selected state and visibility), a plain
 * count and a filter view model, and sends the chip's close and check events back to that view
 * model. Setters and LiveData observers only set bits in mDirtyFlags and request a rebind.
 * executeBindings then snapshots and clears those bits and updates just the chip properties whose
 * bits were set. The count is stored as the chip's tag, and both callbacks read that tag back to
 * tell the view model which filter the chip stands for.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ChipToggleBinding extends FilterChipBinding implements app.callback.ClickHandler.ClickCallback, app.callback.CheckBoxListener.CheckedCallback  {

    /**
     * Both are null because the layout has no included layouts and no views reached only by id, so
     * mapBindings finds the chip through its binding tag alone.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    public final com.google.android.material.chip.Chip chip;
    @Nullable
    public final android.view.View.OnClickListener closeIconClickListener;
    @Nullable
    public final android.widget.CompoundButton.OnCheckedChangeListener checkedChangeListener;

    public ChipToggleBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and collects the one tagged view, the chip, into an array of
        // size 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public ChipToggleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are three local field slots, one per observed LiveData: slot 0 is the label, 1 the
        // selected state and 2 the enabled state. These numbers must match both the
        // updateLiveDataRegistration calls and the onFieldChange switch.
        super(bindingComponent, root, 3
            );
        this.chip = (com.google.android.material.chip.Chip) bindings[0];
        // Clearing the lookup tag frees the chip's tag to carry the count once executeBindings
        // runs.
        this.chip.setTag(null);
        setRootTag(root);
        // Source ids 1 and 2 are handed back to the _internalCallback methods, which do not branch
        // on them.
        closeIconClickListener = new app.callback.ClickHandler(this, 1);
        checkedChangeListener = new app.callback.CheckBoxListener(this, 2);
        // Runs after both listener fields are assigned, so the first binding pass can attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. The single bit 0x20 is enough because every mask
                // tested in executeBindings includes it, so the next pass applies every property
                // and attaches both listeners.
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

    /**
     * Maps a numeric variable id to its typed setter and returns false for any id this layout does
     * not declare. A value of the wrong type fails with ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (21 == variableId) {
            setLabelData((androidx.lifecycle.LiveData<java.lang.String>) variable);
        }
        else if (7 == variableId) {
            setEnabledData((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else if (42 == variableId) {
            setCount((java.lang.Integer) variable);
        }
        else if (51 == variableId) {
            setSelectedData((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else if (12 == variableId) {
            setChipViewModel((app.ui.filter.FilterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLabelData(@Nullable androidx.lifecycle.LiveData<java.lang.String> LabelData) {
        // Moves slot 0's observer from any earlier LiveData to this one before storing it, so
        // later value changes arrive through onFieldChange with slot 0.
        updateLiveDataRegistration(0, LabelData);
        this.mLabelData = LabelData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setEnabledData(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> EnabledData) {
        updateLiveDataRegistration(2, EnabledData);
        this.mEnabledData = EnabledData;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setCount(@Nullable java.lang.Integer Count) {
        // The count is a plain value, not observed, so only its dirty bit 0x8 is set here.
        this.mCount = Count;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public void setSelectedData(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> SelectedData) {
        updateLiveDataRegistration(1, SelectedData);
        this.mSelectedData = SelectedData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    @Override
    public void setChipViewModel(@Nullable app.ui.filter.FilterViewModel ChipViewModel) {
        this.mChipViewModel = ChipViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the base class to schedule a rebind. An unknown slot returns false
        // and is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeLabelData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeCheckedData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeEnabledData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeLabelData(androidx.lifecycle.LiveData<java.lang.String> LabelData, int fieldId) {
        // Only field id 0 marks the label dirty. Any other id leaves the flags unchanged and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCheckedData(androidx.lifecycle.LiveData<java.lang.Boolean> CheckedData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeEnabledData(androidx.lifecycle.LiveData<java.lang.Boolean> EnabledData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshotting and zeroing under the lock means a change arriving while views are being
        // updated sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> labelData = this.mLabelData;
        androidx.lifecycle.LiveData<java.lang.Boolean> selectedData = this.mSelectedData;
        java.lang.Integer count = this.mCount;
        androidx.lifecycle.LiveData<java.lang.Boolean> enabledData = this.mEnabledData;
        java.lang.String labelDataValue = null;
        boolean selectedDataChecked = false;
        java.lang.Boolean enabledDataValue = null;

        // Each mask pairs one property bit with the all-bindings bit 0x20. For example, after only
        // setCount the snapshot is 0x8, so only the 0x28 test passes and only the tag is
        // rewritten.
        if ((dirtyFlags & 0x21L) != 0) {

                if (labelData != null) {
                    labelDataValue = labelData.getValue();
                }
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // safeUnbox turns a null LiveData or a null value into false, so the chip shows as
            // unchecked instead of throwing.
            selectedDataChecked = androidx.databinding.ViewDataBinding.safeUnbox(selectedData != null ? selectedData.getValue() : null);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            if (enabledData != null) {
                enabledDataValue = enabledData.getValue();
            }
        }

        if ((dirtyFlags & 0x24L) != 0) {
            // enabledDataValue stays null when there is no LiveData or no value yet, and it is
            // passed on unchanged.
            app.binding.ViewBindingAdapters2.setGoneUnless(this.chip, enabledDataValue);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.chip, selectedDataChecked);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.chip.setTag(count);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chip, labelDataValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Listeners are attached only on the full-invalidation pass because the listener
            // objects never change after construction.
            this.chip.setOnCloseIconClickListener(closeIconClickListener);
            this.chip.setOnCheckedChangeListener(checkedChangeListener);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        app.ui.filter.FilterViewModel chipViewModel = this.mChipViewModel;

        // The tag passed on is the count that executeBindings stored on the chip, so a null count
        // reaches clearFilter as null.
        if (chipViewModel != null && view != null) {
            chipViewModel.clearFilter(view.getTag());
        }
    }
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton button, boolean isChecked) {
        // localize variables for thread safety
        app.ui.filter.FilterViewModel chipViewModel = this.mChipViewModel;

        if (chipViewModel != null && button != null) {
            // Uses the same tag lookup as the click path and forwards it with the new checked
            // state. Nothing happens while no view model is set.
            chipViewModel.setFilterChecked(button.getTag(), isChecked);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): labelData
        flag 1 (0x2L): selectedData
        flag 2 (0x4L): enabledData
        flag 3 (0x8L): count
        flag 4 (0x10L): chipViewModel
        flag 5 (0x20L): all bindings
    flag mapping end*/
}
