/*
 * Binds a row made of a text view and a button. The text shows the name variable, and a tap on the
 * button is forwarded to whatever click listener is current at that moment. Setters record values
 * and raise bits in mDirtyFlags; executeBindings consumes those bits, and the button gets the
 * single ClickHandler, which calls back into _internalCallbackOnClick. Bit 0x1 marks the listener,
 * 0x2 the name and 0x4 a full refresh.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ClickableLabelBindingImpl extends BottomSheetIgnoreUserItemBinding implements app.callback.ClickHandler.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * One callback object is made per binding. It reads the listener at click time, so replacing
     * the listener does not require reattaching anything to the button.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback8;

    public ClickableLabelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ClickableLabelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.button.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, so the first executeBindings, which runs on bit 0x4, has a
        // non-null callback to attach.
        mCallback8 = new app.callback.ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Ids 24 and 45 select the listener and the name. Any other id returns false, which tells
        // the caller the variable does not belong to this layout.
        if (24 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (45 == variableId) {
            setName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        // Raising 0x1 alone changes no view in executeBindings, because the listener is read only
        // when the button is clicked.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setName(@Nullable java.lang.String Name) {
        this.name = Name;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(45);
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
        java.lang.String name = this.name;
        // The listener is attached only on a full refresh. Mask 0x6 updates the text when the name
        // changes or on a refresh; for example, flags 0x2 update the text but skip the button.
        if ((dirtyFlags & 0x4L) != 0) {
            this.button.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, name);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean clickListenerJavaLangObjectNull = false;
        android.view.View.OnClickListener clickListener = this.clickListener;

        // A null listener makes the click do nothing instead of throwing.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {
            clickListener.onClick(callbackArg_0);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
