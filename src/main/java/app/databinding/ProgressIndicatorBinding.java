/*
 * Binds a layout holding a FrameLayout container and a circular progress indicator; it has no
 * variables and observes nothing. Its single dirty bit is set by invalidateAll, and
 * executeBindings uses that bit to apply insets to the indicator once per full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixrito.common.inset.InsetterBindingAdaptersKt;

public class ProgressIndicatorBinding extends EmptyLoadingViewBinding  {

    /**
     * Both are null: mapBindings finds the two views from their tags alone, with no includes and
     * no id-only views.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final com.google.android.material.progressindicator.CircularProgressIndicator progressIndicator;

    public long mDirtyFlags = -1;
    public ProgressIndicatorBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two binding slots: 0 is the container passed to the base class, and 1 is the indicator.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ProgressIndicatorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so nothing is observed and onFieldChange has nothing to report.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            );
        this.container.setTag(null);
        this.progressIndicator = (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[1];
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any id while storing nothing.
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
        // Only invalidateAll sets this bit, so the insets are bound after construction and after
        // each later invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {

                // Only the twelfth of the sixteen flags is true, the same pattern used for
                // rootCoordinator in FilterScreenBinding.
                InsetterBindingAdaptersKt.bindInsets(this.progressIndicator, false, false, false, false, false, false, false, false, false, false, false, true, false, false, false, false);
        }
    }
}
