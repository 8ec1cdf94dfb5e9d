/*
 * Binds a rules header's title and body text from a RulesHeaderItem using two dirty bits, bit 0
 * for a new item and bit 1 for a full invalidate. Nothing is observed, so the text changes only
 * when setRulesHeaderItem or invalidateAll is called.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixrito.app.net.data.rc.RulesHeaderItem;

public class RulesHeaderBinding2 extends RulesHeaderBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No included layouts and no id-only views, so mapBindings fills the three slots from the
        // layout alone.
        sViewsWithIds = null;
    }

    public RulesHeaderBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public RulesHeaderBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observer slots, because the item's fields are read through plain getters rather
        // than LiveData.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 alone is enough, because executeBindings tests 0x3, which includes it.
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
        // 19 is the variable id for the rules header item; any other id returns false.
        if (19 == variableId) {
            setRulesHeaderItem((RulesHeaderItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRulesHeaderItem(@Nullable RulesHeaderItem rulesHeaderItem) {
        this.mRulesHeaderItem = rulesHeaderItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with no registered observers, no field change can mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setRulesHeaderItem during the pass leaves
            // bit 0 set for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String rulesHeaderItemTitle = null;
        java.lang.String rulesHeaderItemBody = null;
        RulesHeaderItem rulesHeaderItem = mRulesHeaderItem;
        // Both bits share one mask, so every pass re-reads title and body together; with a null
        // item both strings stay null and null goes to setAsyncText for both views.
        if ((dirtyFlags & 0x3L) != 0) {



                if (rulesHeaderItem != null) {
                    // read rulesHeaderItem.title
                    rulesHeaderItemTitle = rulesHeaderItem.getTitle();
                    // read rulesHeaderItem.body
                    rulesHeaderItemBody = rulesHeaderItem.getBody();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            app.binding.ViewBindingAdapters2.setAsyncText(this.titleText, rulesHeaderItemTitle);
            app.binding.ViewBindingAdapters2.setAsyncText(this.subtitleText, rulesHeaderItemBody);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rulesHeaderItem
        flag 1 (0x2L): null
    flag mapping end*/
}
