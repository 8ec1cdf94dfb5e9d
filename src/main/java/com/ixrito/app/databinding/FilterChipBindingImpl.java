/*
 * Drives a single Material Chip from three LiveData (label text, checked state, visibility) and an
 * Integer tag, and sends the chip's checked changes and close-icon clicks to a view model. The
 * setters register LiveData in slots 0 to 2 and OR one dirty bit each; executeBindings takes and
 * clears the bits and updates only the affected chip properties. The callbacks recover the filter
 * key from the chip's view tag, which executeBindings copies from `tag`. A FilterChipViewModel,
 * when set, takes precedence; the chip view model given to setChipViewModel is consulted only when
 * it is null.
 */
package com.ixrito.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.material.chip.Chip;
import com.ixrito.app.base.FilterChipViewModel;
import com.ixrito.app.generated.callback.OnCheckedChangeListener1;
import com.ixrito.app.generated.callback.OnClickListener;
import com.ixrito.app.ui.binding.ViewBindingAdaptersKt;

public class FilterChipBindingImpl extends FilterChipBinding implements OnClickListener.Listener, OnCheckedChangeListener1.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // With both tables null, mapBindings finds the root chip through its binding tag alone.
        includedLayouts = null;
        viewsWithIds = null;
    }

    // views
    @NonNull
    private final Chip chip;
    // listeners
    @Nullable
    private final View.OnClickListener closeIconClickListener;
    /**
     * Both listeners are built once in the constructor and attached to the chip only on passes
     * that carry bit 0x20.
     */
    @Nullable
    private final CompoundButton.OnCheckedChangeListener checkedChangeListener;

    /**
     * The count 1 means the array holds only the root chip, at index 0.
     */
    public FilterChipBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 1, includedLayouts, viewsWithIds));
    }

    private FilterChipBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // 3 LiveData slots: text 0, checked 1, enabled 2.
        super(bindingComponent, root, 3);
        this.chip = (Chip) bindings[0];
        this.chip.setTag(null);
        setRootTag(root);
        // listeners
        this.closeIconClickListener = new OnClickListener(this, 1);
        // The listener wrappers call back into this binding with source ids 1 and 2. The callbacks
        // below ignore the id and act on the view argument.
        this.checkedChangeListener = new OnCheckedChangeListener1(this, 2);
        // Runs after the listeners exist, so the first pass can attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x20 alone triggers every block, since each mask tested in executeBindings
            // contains 0x20.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Maps binding ids to setters: 20 text, 7 checked, 38 tag, 46 enabled, 12 view model. Any
        // other id returns false.
        if (20 == variableId) {
            setTextData((LiveData) variable);
        } else if (7 == variableId) {
            setCheckedData((LiveData) variable);
        } else if (38 == variableId) {
            setTag((Integer) variable);
        } else if (46 == variableId) {
            setEnabledData((LiveData) variable);
        } else if (12 == variableId) {
            setViewModel((FilterChipViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCheckedData(@Nullable LiveData CheckedData) {
        // Here registration happens in the setter rather than during the pass. Passing null stops
        // observing slot 1, and the next pass then unchecks the chip, because safeUnbox maps null
        // to false.
        updateLiveDataRegistration(1, CheckedData);
        this.checkedData = CheckedData;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable FilterChipViewModel ViewModel) {
        // No mask in executeBindings tests 0x10, so a pass caused by this bit alone changes no
        // views. The view model is only read when a callback fires.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setTextData(@Nullable LiveData TextData) {
        updateLiveDataRegistration(0, TextData);
        this.textData = TextData;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setTag(@Nullable Integer Tag) {
        // The chip's own view tag changes only when the next pass handles bit 0x8, so callbacks
        // keep seeing the old key until then.
        this.tag = Tag;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setEnabledData(@Nullable LiveData EnabledData) {
        updateLiveDataRegistration(2, EnabledData);
        this.enabledData = EnabledData;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    // The search screen binds this layout through the app.databinding.FilterChipBinding base; its
    // variables land on the same views: label as text, count as tag, selected as checked.
    @Override
    public void setChipViewModel(@Nullable app.ui.filter.FilterViewModel ChipViewModel) {
        // Stored with no dirty bit and no rebind, because only the callbacks read it.
        this.mChipViewModel = ChipViewModel;
    }

    @Override
    public void setLabelData(@Nullable LiveData<String> LabelData) {
        // Delegating keeps one slot and one flag per chip property, so label data arriving under
        // either name ends up in slot 0.
        setTextData(LabelData);
    }

    @Override
    public void setCount(@Nullable Integer Count) {
        setTag(Count);
    }

    @Override
    public void setSelectedData(@Nullable LiveData<Boolean> SelectedData) {
        setCheckedData(SelectedData);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot sets flag 1 << id: text 0x1, checked 0x2, enabled 0x4.
        switch (localFieldId) {
            case 0:
                return onChangeTextData((LiveData) object, fieldId);
            case 1:
                return onChangeCheckedData((LiveData) object, fieldId);
            case 2:
                return onChangeEnabledData((LiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTextData(LiveData TextData, int fieldId) {
        // Only fieldId 0, a whole-value change, marks the bit; returning true makes the base class
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCheckedData(LiveData CheckedData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEnabledData(LiveData EnabledData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a change made during the pass leads
        // to another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String textDataJavaLangObjectNull = null;
        Boolean checkedDataJavaLangObjectNull = null;
        Boolean enabledDataGetValueJavaLangObjectNull = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxCheckedDataGetValueJavaLangBooleanFalse = false;

        LiveData textData = this.textData;
        LiveData checkedData = this.checkedData;
        Integer tag = this.tag;
        LiveData enabledData = this.enabledData;

        if ((dirtyFlags & 0x21L) != 0) {
            if (textData != null) {
                textDataJavaLangObjectNull = (String) textData.getValue();
            }
        }
        // A missing or null checked value becomes false through safeUnbox, because setChecked
        // takes a primitive.
        if ((dirtyFlags & 0x22L) != 0) {
            if (checkedData != null) {
                checkedDataJavaLangObjectNull = (Boolean) checkedData.getValue();
            }
            androidxDatabindingViewDataBindingSafeUnboxCheckedDataGetValueJavaLangBooleanFalse = ViewDataBinding.safeUnbox(checkedDataJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            if (enabledData != null) {
                enabledDataGetValueJavaLangObjectNull = (Boolean) enabledData.getValue();
            }
        }
        // The enabled LiveData controls visibility, not the enabled state, and is passed as a
        // nullable Boolean.
        if ((dirtyFlags & 0x24L) != 0) {
            ViewBindingAdaptersKt.bindVisibleWhenTrue(this.chip, enabledDataGetValueJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.chip, androidxDatabindingViewDataBindingSafeUnboxCheckedDataGetValueJavaLangBooleanFalse);
        }
        // Copies the bound Integer onto the chip's view tag; the callbacks read the filter key
        // from there.
        if ((dirtyFlags & 0x28L) != 0) {
            this.chip.setTag(tag);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            TextViewBindingAdapter.setText(this.chip, textDataJavaLangObjectNull);
        }
        // Attached only when bit 0x20 is set, which only invalidateAll does.
        if ((dirtyFlags & 0x20L) != 0) {
            this.chip.setOnCloseIconClickListener(this.closeIconClickListener);
            this.chip.setOnCheckedChangeListener(this.checkedChangeListener);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId, CompoundButton callbackArg_0, boolean callbackArg_1) {
        // Example: tag 3 and the chip becomes checked, so toggleFilter(3, true) is called. If the
        // FilterChipViewModel is set but the tag is null, nothing happens; the else-if means the
        // chip view model is not tried.
        FilterChipViewModel viewModel = this.viewModel;
        if (viewModel != null && callbackArg_0 != null) {
            // The cast requires the view tag to be an Integer, as set from `tag` in
            // executeBindings.
            Integer chipTag = (Integer) callbackArg_0.getTag();
            if (chipTag != null) {
                viewModel.toggleFilter(chipTag, callbackArg_1);
            }
        }
        else if (this.mChipViewModel != null && callbackArg_0 != null) {
            // The fallback path passes the raw tag object without casting or null-checking it.
            this.mChipViewModel.setFilterChecked(callbackArg_0.getTag(), callbackArg_1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        FilterChipViewModel viewModel = this.viewModel;
        // A close-icon click clears the filter for the chip's tag. The precedence is the same as
        // for checked changes, and a null tag again means no call.
        if (viewModel != null && callbackArg_0 != null) {
            Integer chipTag = (Integer) callbackArg_0.getTag();
            if (chipTag != null) {
                viewModel.clearFilter(chipTag);
            }
        }
        else if (this.mChipViewModel != null && callbackArg_0 != null) {
            this.mChipViewModel.clearFilter(callbackArg_0.getTag());
        }
    }

    /* flag mapping
        flag 0 (0x1L): textData
        flag 1 (0x2L): checkedData
        flag 2 (0x4L): enabledData
        flag 3 (0x8L): tag
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): initial bindings and listeners
    flag mapping end*/
    private long mDirtyFlags = 0xffffffffffffffffL;
}
