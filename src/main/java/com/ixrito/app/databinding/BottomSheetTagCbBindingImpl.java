/*
 * Binds a single MaterialCheckBox to three values (checked state, an Integer view tag and a label)
 * and forwards the box's checked changes to a FilterDialogViewModel. Each setter stores its value,
 * sets one bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those
 * bits under the object lock and pushes only the values whose bits are set. The 0x10 bit set by
 * invalidateAll pushes everything and installs the listener. The view model is never pushed to the
 * view; the change callback reads it only when an event arrives.
 */
package com.ixrito.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BottomSheetTagCbBindingImpl extends BottomSheetTagCbBinding implements com.ixrito.app.generated.callback.OnCheckedChangeListener1.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.google.android.material.checkbox.MaterialCheckBox mboundView0;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback1;

    public BottomSheetTagCbBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The root is the checkbox itself, so mapBindings collects exactly one view at index 0,
        // with no included layouts and no views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private BottomSheetTagCbBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields: none of the variables is watched for changes, so
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (com.google.android.material.checkbox.MaterialCheckBox) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.ixrito.app.generated.callback.OnCheckedChangeListener1(this, 1);
        // Runs after the checkbox and mCallback1 exist, because the first executeBindings attaches
        // that callback. Its source id 1 is passed back on dispatch but never checked.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x10 alone matches every mask in executeBindings (0x18,
                // 0x12, 0x14, 0x10), so one full pass rebinds all values and reattaches the
                // listener.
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
        // These ids match the ones each setter passes to notifyPropertyChanged. An unknown id
        // returns false, and a value of the wrong type throws ClassCastException at the cast.
        if (13 == variableId) {
            setViewModel((com.ixrito.app.ui.feature.dialog.FilterDialogViewModel) variable);
        }
        else if (38 == variableId) {
            setTagValue((java.lang.Integer) variable);
        }
        else if (20 == variableId) {
            setLabel((java.lang.String) variable);
        }
        else if (7 == variableId) {
            setChecked((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixrito.app.ui.feature.dialog.FilterDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 appears in none of the masks in executeBindings, so a new view model alone
            // changes nothing on screen; it only takes effect on the next checked-change callback.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setTagValue(@Nullable java.lang.Integer TagValue) {
        this.mTagValue = TagValue;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setLabel(@Nullable java.lang.String Label) {
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setChecked(@Nullable java.lang.Boolean Checked) {
        this.mChecked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear inside the lock, so a setter running during the pass marks its bit
            // for the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Field Variables
        java.lang.Integer tagValue = mTagValue;
        java.lang.String label = mLabel;
        java.lang.Boolean checked = mChecked;

            // Runs for 0x8 (checked) or 0x10 (full). safeUnbox turns a null checked into false, so
            // clearing the value unchecks the box.
            if ((dirtyFlags & 0x18L) != 0) {
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView0, safeUnbox(checked));
            }

            // Stores the Integer as the view's own tag. For example, setTagValue(5) sets only bit
            // 0x2, so only this block runs and getTag() on the box returns 5.
            if ((dirtyFlags & 0x12L) != 0) {
                this.mboundView0.setTag(tagValue);
            }

            if ((dirtyFlags & 0x14L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, label);
            }
        // Only a full invalidate reaches here, so the listener is set once rather than on every
        // value change.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView0.setOnCheckedChangeListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // viewModel
        com.ixrito.app.ui.feature.dialog.FilterDialogViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Reads mViewModel at event time, so a box toggled while no view model is set is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onTypeCheckedChanged(callbackArg_0, callbackArg_1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): tagValue
        flag 2 (0x4L): label
        flag 3 (0x8L): checked
        flag 4 (0x10L): null
    flag mapping end*/
}
