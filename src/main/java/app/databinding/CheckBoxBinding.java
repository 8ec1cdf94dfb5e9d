/*
 * Binds one MaterialCheckBox to a title, a count, a selected flag and a FilterViewModel, and
 * passes the box's check changes on to that view model. Setters record a dirty bit and request a
 * rebind, and executeBindings then applies only the changed inputs. No LiveData is observed, so
 * the base class tracks zero observable slots and onFieldChange always returns false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.checkbox.MaterialCheckBox;

import app.callback.CheckBoxListener;
import filterdialog.FilterViewModel;

public class CheckBoxBinding extends BottomSheetTagBinding implements CheckBoxListener.CheckedCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final MaterialCheckBox checkBox;
    @Nullable
    public final CompoundButton.OnCheckedChangeListener checkedListener;
    /**
     * Bits: 0x1 tag, 0x2 count, 0x4 title, 0x8 selected, 0x10 full refresh. All bits are set until
     * invalidateAll in the constructor leaves only 0x10.
     */
    public long mDirtyFlags = -1L;

    public CheckBoxBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public CheckBoxBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable slots.
        super(bindingComponent, root, 0);

        this.checkBox = (MaterialCheckBox) bindings[0];
        // Clears the tag mapBindings used to find the view. executeBindings later stores the count
        // in that same view tag.
        this.checkBox.setTag(null);
        setRootTag(root);
        // listeners
        checkedListener = new CheckBoxListener(this, 1);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 13, 42, 21 and 7 map to tag, count, title and selected. Any other id returns false,
        // and a value of the wrong type fails at the cast.
        if (13 == variableId) {
            setTag((FilterViewModel) variable);
        } else if (42 == variableId) {
            setCount((Integer) variable);
        } else if (21 == variableId) {
            setTitle((String) variable);
        } else if (7 == variableId) {
            setSelected((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCount(@Nullable Integer Count) {
        this.mCount = Count;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public void setSelected(@Nullable Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void setTag(@Nullable FilterViewModel Tag) {
        this.mTag = Tag;
        synchronized(this) {
            // Bit 0x1 is in no executeBindings mask, so a new view model changes no view. It is
            // read only when the box is toggled.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear happen under the lock, so a setter racing this pass sets bits for
            // the next pass.
            mDirtyFlags = 0;
        }
        final Integer count = this.mCount;
        final String title = this.mTitle;
        final Boolean selected = this.mSelected;
        // safeUnbox turns a null selected into false, so an unset flag shows the box unchecked.
        final boolean selectedSafeUnbox = ViewDataBinding.safeUnbox(selected);
        // 0x18 is the selected bit or a full refresh. On the first pass the box is checked before
        // the listener is attached further down, so the initial state is not reported to the view
        // model.
        if ((dirtyFlags & 0x18L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, selectedSafeUnbox);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // The count rides on the checkbox's own view tag, so anything handed the button can
            // read it.
            this.checkBox.setTag(count);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.checkBox, title);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.checkBox.setOnCheckedChangeListener(checkedListener);
        }
    }

    // Forwards check changes to the bound view model
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId, CompoundButton button, boolean checked) {
        FilterViewModel tag = this.mTag;
        // With no view model bound, toggles are dropped.
        boolean tagNotNull = tag != null;
        if (tagNotNull) {
            tag.onCheckedChanged(button, checked);
        }
    }
}
