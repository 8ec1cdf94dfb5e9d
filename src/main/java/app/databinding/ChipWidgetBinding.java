/*
 * Binds a hint text, a max count, a label and a ChipActionHandler to one chip view. No LiveData is
 * observed, so only the setters mark bits in mDirtyFlags. executeBindings then sets the chip text
 * from hint and stores maxCount as the chip's view tag. A click is routed by a ClickHandler with
 * source id 1 to _internalCallbackOnClick, which gives the view, label and maxCount to the
 * handler.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ChipWidgetBinding extends TagEditBinding implements app.callback.ClickHandler.ClickCallback {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @Nullable
    public final android.view.View.OnClickListener mCallback0;

    /**
     * Dirty bits: 0x2 handler, 0x4 label, 0x8 hint, 0x10 maxCount, 0x20 full refresh. The
     * constructor's invalidateAll replaces the all-ones start with 0x20.
     */
    public long mDirtyFlags = -1L;

    public ChipWidgetBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public ChipWidgetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero LiveData slots are reserved, which is why onFieldChange can return false for every
        // change.
        super(bindingComponent, root, 0
            // views
            , (com.ixrito.common.widget.Chip) bindings[0]
            );
        this.chip.setTag(null);
        setRootTag(root);
        // listeners
        mCallback0 = new app.callback.ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
        if (3 == variableId) {
            setExtra((java.lang.Integer) variable);
        }
        else if (20 == variableId) {
            // Id 20 goes to this class's setTag overload taking a ChipActionHandler, not to
            // View.setTag.
            setTag((tagedit.ChipActionHandler) variable);
        }
        else if (32 == variableId) {
            setLabel((java.lang.String) variable);
        }
        else if (21 == variableId) {
            setLabel2((java.lang.String) variable);
        }
        else if (44 == variableId) {
            setMaxCount((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTag(@Nullable tagedit.ChipActionHandler Tag) {
        this.tag = Tag;
        synchronized(this) {
            // The handler is read only at click time, so bit 0x2 matches no mask in
            // executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setLabel2(@Nullable java.lang.String Hint) {
        // The value passed as label2 is stored in hint, which becomes the chip text.
        this.hint = Hint;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setMaxCount(@Nullable java.lang.Integer MaxCount) {
        this.maxCount = MaxCount;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    public void setLabel(@Nullable java.lang.String Label) {
        this.label = Label;
        synchronized(this) {
            // label is also read only at click time, so bit 0x4 drives no view update.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    // Only stored; does not trigger a rebind
    public void setExtra(@Nullable java.lang.Integer Extra) {
        this.extra = Extra;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String hint = this.hint;
        java.lang.Integer maxCount = this.maxCount;

        if ((dirtyFlags & 0x20L) != 0) {

            this.chip.setOnClickListener(mCallback0);
        }
        // Mask 0x30 fires for a maxCount change (0x10) or a full refresh (0x20).
        if ((dirtyFlags & 0x30L) != 0) {

            // This is View.setTag with the possibly null Integer, reusing the view tag cleared in
            // the constructor.
            this.chip.setTag(maxCount);
        }
        // Example: setLabel2 sets 0x8, and 0x8 & 0x28 is non-zero while 0x8 & 0x30 is zero, so
        // only the text is reset.
        if ((dirtyFlags & 0x28L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chip, hint);
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // callback impl #1
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // tag != null
        boolean tagJavaLangObjectNull = false;
        // tag
        tagedit.ChipActionHandler tag = this.tag;
        // label
        java.lang.String label = this.label;
        // maxCount
        java.lang.Integer maxCount = this.maxCount;



        // With a null handler the click is dropped. label and maxCount are passed even when null.
        tagJavaLangObjectNull = (tag) != (null);
        if (tagJavaLangObjectNull) {


            tag.onItemClick(callbackArg_0, label, maxCount);
        }
    }
}
