/*
 * Binds a single radio-button layout to three variables: count goes to the button's tag, text goes
 * to its label, and selected goes to its checked state. Each setter stores its value, sets one
 * dirty bit and requests a rebind. executeBindings then copies only those values whose own bit, or
 * the full-refresh bit 0x8, is set. setVariable routes the numeric ids 42, 21 and 7 to these
 * setters.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RadioItemBinding extends BottomSheetTagBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no includes and no id-only views, the button is the root and is read from slot 0 of
        // a one-slot array.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final com.google.android.material.radiobutton.MaterialRadioButton mboundView0;

    public RadioItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public RadioItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (com.google.android.material.radiobutton.MaterialRadioButton) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setCount(@Nullable java.lang.Integer count) {
        // The value is written before the bit is set, so the pass that sees the bit reads the new
        // value.
        this.mCount = count;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public void setText(@Nullable java.lang.String text) {
        this.mText = text;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setSelected(@Nullable java.lang.Boolean selected) {
        this.mSelected = selected;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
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
        // These ids match the ones passed to notifyPropertyChanged in the setters. Any other id
        // returns false and leaves the state untouched, and a value of the wrong type fails in the
        // cast.
        if (42 == variableId) {
            setCount((java.lang.Integer) variable);
        }
        else if (21 == variableId) {
            setText((java.lang.String) variable);
        }
        else if (7 == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing replaces the all-ones start value with the single
                // full-refresh bit.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter called during the pass sets its bit again
        // for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // selected
        java.lang.Boolean selected = mSelected;
        // text
        java.lang.String text = mText;
        // count
        java.lang.Integer count = mCount;
        // selected
        boolean selectedBoolean = false;

        // 0xc is selected (0x4) plus full refresh (0x8). safeUnbox turns a null selected into
        // false, which leaves the button unchecked.
        if ((dirtyFlags & 0xcL) != 0) {
                // read selected
                selectedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(selected);
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView0, selectedBoolean);
        }
        // 0x9 is count (0x1) plus 0x8. For example, after setCount(3) only the tag changes, and
        // the label and checked state are not touched.
        if ((dirtyFlags & 0x9L) != 0) {
            this.mboundView0.setTag(count);
        }
        // 0xa is text (0x2) plus 0x8. A null text is passed on to the adapter as is.
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, text);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): count
        flag 1 (0x2L): text
        flag 2 (0x4L): selected
        flag 3 (0x8L): null
    flag mapping end*/
}
