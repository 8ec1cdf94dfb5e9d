/*
 * Binds a placeholder view to a nullable tint color, applied as the view's background tint.
 * setTintColor sets bit 0x1 and requests a rebind; executeBindings takes and clears the flags and,
 * when the color or full-rebind bit is set, converts the color to a ColorStateList and applies it
 * on API 21 and above. Nothing is observed, so onFieldChange returns false.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class TintedViewBindingImpl extends SideScrollerPlaceholderBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }

    public TintedViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot and no id map: the placeholder view itself is slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public TintedViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[0]
            );
        this.placeholderView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Variable id 8 is the only one accepted; other ids return false.
        if (8 == variableId) {
            setTintColor((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTintColor(@Nullable java.lang.Integer TintColor) {
        this.tintColor = TintColor;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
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
        java.lang.Integer tintColor = this.tintColor;
        // 0x3 covers both bits, so the first full bind applies the tint too, even before any color
        // is set.
        if ((dirtyFlags & 0x3L) != 0) {
            // background tint needs API 21
            if (getBuildSdkInt() >= 21) {

                // safeUnbox turns a null Integer into 0, so an unset color becomes color 0 instead
                // of throwing.
                this.placeholderView.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(ViewDataBinding.safeUnbox(tintColor)));
            }
        }
    }
    // dirty flag bits: 0x1 tintColor, 0x2 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
