/*
 * Binds a layout made of a container view and a CircularProgressIndicator, with no bindable
 * variables. Its only work is to apply one fixed inset configuration to the indicator.
 * invalidateAll sets the single full-rebind bit, and the next executeBindings consumes that bit
 * and calls bindInsets. No other method here sets the bit, so the insets are reapplied only after
 * another invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import com.ixrito.common.inset.InsetterBindingAdaptersKt;

public class ProgressIndicatorBindingImpl extends LaunchFragmentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    public final CircularProgressIndicator progressIndicator;

    public ProgressIndicatorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects two views. Index 0 goes to the base class as its container, and
        // index 1 is the progress indicator.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ProgressIndicatorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[0]
            );
        // Clears the tags that mapBindings used to locate both views once the references are held.
        this.container.setTag(null);
        this.progressIndicator = (CircularProgressIndicator) bindings[1];
        this.progressIndicator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses, so each invalidation leads to exactly
                // one bindInsets call at the next rebind.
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
            // No variables exist here, so the call stores nothing and answers true for any id.
            return true;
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

        if ((dirtyFlags & 0x1L) != 0) {
            // Of the sixteen boolean arguments, only the twelfth is true. What each position
            // selects is defined by bindInsets.
            InsetterBindingAdaptersKt.bindInsets(this.progressIndicator, false, false, false, false, false, false, false, false, false, false, false, true, false, false, false, false);
        }
    }
    // dirty flag bit 0x1: full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
