/*
 * Binds a two-text list row for a bottom sheet: a primary string, a secondary string and one click
 * listener are pushed into two AppCompatTextViews inside a LinearLayoutCompat root. Each setter
 * stores its value, raises one bit in mDirtyFlags and asks for a rebind. executeBindings later
 * takes and clears the bits under the object lock and updates only the views whose bits were
 * raised. Clicks on either text view go through numbered callback stubs into
 * _internalCallbackOnClick, which forwards them to whatever listener is stored at the moment of
 * the click.
 */
package com.ixrito.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.ixrito.app.generated.callback.OnClickListener;

public class BottomSheetDoubleListItemBindingImpl extends BottomSheetDoubleListItemBinding implements OnClickListener.Listener {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Both are null because the layout has no included layouts and no views mapped by id, so
     * mapBindings finds all three views through their binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback2;
    /**
     * The two stubs carry source ids 2 and 1, and _internalCallbackOnClick switches on that id, so
     * each id here must have a matching case there.
     */
    private final android.view.View.OnClickListener mCallback1;

    public BottomSheetDoubleListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array has three slots: index 0 is the root layout, 1 the secondary text view and 2
        // the primary text view, as the private constructor unpacks them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private BottomSheetDoubleListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // The binding tags are cleared once the views are resolved, because only mapBindings
        // needed them.
        this.primaryTextView.setTag(null);
        this.secondaryTextView.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        // This marks the whole layout dirty, so the first executeBindings attaches the listeners
        // and sets both texts; the stubs are created before this call because that pass hands them
        // to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bits are assigned rather than ORed: bit 0x8 alone stands for a full rebind,
                // and every check in executeBindings includes it, so other bits would add nothing.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any raised bit, including the full-rebind bit, means executeBindings still has work
            // to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Ids 10, 43 and 22 route to the matching setters. Any other id returns false, and a value
        // of the wrong type fails the cast.
        boolean variableSet = true;
        if (10 == variableId) {
            setPrimaryText((java.lang.String) variable);
        }
        else if (43 == variableId) {
            setSecondaryText((java.lang.String) variable);
        }
        else if (22 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPrimaryText(java.lang.String PrimaryText) {
        this.mPrimaryText = PrimaryText;
        synchronized(this) {
            // Bit 0x1 marks primaryText, and the id passed to notifyPropertyChanged is the same 10
            // that setVariable accepts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setSecondaryText(java.lang.String SecondaryText) {
        this.mSecondaryText = SecondaryText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // executeBindings never tests bit 0x4, because the click stubs read mClickListener
            // when a click happens, so a new listener takes effect without touching the views.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the base is built with a local field count of 0,
        // so there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags inside the lock means setters called during this pass
            // raise bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String primaryText = this.mPrimaryText;
        java.lang.String secondaryText = this.mSecondaryText;

        if ((dirtyFlags & 0x8L) != 0) {
            // The listeners are attached only on a full rebind and stay in place afterwards,
            // because they forward to the current mClickListener.
            this.primaryTextView.setOnClickListener(mCallback2);
            this.secondaryTextView.setOnClickListener(mCallback1);
        }
        // 0x9 is 0x8 | 0x1, so the primary text is written on a full rebind or after
        // setPrimaryText. For example, flags 0x1 give 0x1 & 0x9 = 0x1 and the text is set, while
        // flags 0x2 give 0 and it is skipped.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryTextView, primaryText);
        }
        // 0xa is 0x8 | 0x2, the same test applied to secondaryText.
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryTextView, secondaryText);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source id 1 is the stub attached to secondaryTextView.
            case 1: {
                // clickListener
                android.view.View.OnClickListener clickListener = this.mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;



                // A null listener turns the click into a no-op rather than an error.
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 2 is the stub attached to primaryTextView. Both cases hand the clicked
            // View to one listener, so a listener that must tell the two apart has to compare that
            // view.
            case 2: {
                // clickListener
                android.view.View.OnClickListener clickListener = this.mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): primaryText
        flag 1 (0x2L): secondaryText
        flag 2 (0x4L): clickListener
        flag 3 (0x8L): null
    flag mapping end*/
}
