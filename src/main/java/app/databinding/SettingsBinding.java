/*
 * Fills a settings row layout with four fixed, numbered labels and declares no variables or
 * observed data. Because nothing can change after construction, invalidateAll sets the single bit
 * 0x1 and executeBindings writes the four texts only on that pass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixrito.app.R;

public class SettingsBinding extends PreferenceRowBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These three views have ids but no binding tags, so mapBindings looks them up by id and
        // stores them at indices 5, 6 and 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.five, 5);
        sViewsWithIds.put(R.id.switchMaterial, 6);
        sViewsWithIds.put(R.id.fiveText, 7);
    }

    public SettingsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are eight slots: indices 0 to 4 come from binding tags and 5 to 7 from the id map
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public SettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero local field slots because nothing is observed. The casts follow the
        // parent constructor's parameter order, not index order.
        super(bindingComponent, root, 0
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            );
        // Only the five tagged views have their lookup tags cleared; the three views found by id
        // are left alone.
        this.hintText.setTag(null);
        this.primaryText.setTag(null);
        this.preferenceRow.setTag(null);
        this.secondaryText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit stands for the whole layout, since there are no variables to track
                // separately.
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Each label is an ordinal prefix followed by a string resource, for example "2. "
        // followed by the privacy string. The labels are built once per full invalidation and not
        // on any other pass.
        if ((dirtyFlags & 0x1L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintText, "4. " + this.hintText.getResources().getString(R.string.ads));
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryText, "1. " + this.primaryText.getResources().getString(com.tapjoy.sdk.R.string.settings));
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryText, "3. " + this.secondaryText.getResources().getString(R.string.advanced));
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, "2. " + this.valueText.getResources().getString(R.string.privacy));
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
