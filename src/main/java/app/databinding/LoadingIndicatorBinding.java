/*
 * Binds a layout whose root container holds a circular progress indicator; it has no data
 * variables and no observed fields. Its only work is a one-time insets setup on the indicator.
 * invalidateAll sets bit 0x1 and requests a rebind. executeBindings clears the flags and calls
 * bindInsets only when that bit was set, so later passes without an invalidation do nothing.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LoadingIndicatorBinding extends LaunchFragmentBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Single dirty bit 0x1, meaning full invalidation. It starts with every bit set, and the
     * constructor resets it to 0x1.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final com.google.android.material.progressindicator.CircularProgressIndicator progressIndicator;

    public LoadingIndicatorBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public LoadingIndicatorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] views) {
        // Zero local fields means nothing is observed, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
                , (android.view.View) views[0]
        );
        this.container.setTag(null);
        this.progressIndicator = (com.google.android.material.progressindicator.CircularProgressIndicator) views[1];
        this.progressIndicator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for every variable id and stores nothing.
            return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The insets call takes sixteen fixed flags and no model data, so it reruns only after
        // invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {

            com.ixrito.common.inset.InsetterBindingAdaptersKt.bindInsets(this.progressIndicator, false, false, false, false, false, false, false, false, false, false, false, true, false, false, false, false);
        }
    }
}
