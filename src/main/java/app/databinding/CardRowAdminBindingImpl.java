/*
 * Binds a two-line row that shows a primary and a secondary text and sends taps on either text
 * view to one shared View.OnClickListener. Each setter stores its value, marks a bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears the flags under the
 * object lock and updates only the views whose bits were set. Both text views get fixed
 * ClickHandler callbacks on a full rebind, and each callback looks up the current listener at
 * click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.callback.ClickHandler;

public class CardRowAdminBindingImpl extends com.ixrito.app.databinding.BottomSheetDoubleListItemBinding implements ClickHandler.ClickCallback {

    /**
     * Both tables are null because the row has no included layouts and no extra views mapped by
     * ID.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    public final LinearLayoutCompat container;

    public CardRowAdminBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the three tagged views into an array. Index 0 is the container, and
        // indices 2 and 1 go to the base constructor's two text view parameters.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public CardRowAdminBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[1]
            );
        // The tags that mapBindings used to find these views are cleared once the references are
        // stored.
        this.primaryTextView.setTag(null);
        this.secondaryTextView.setTag(null);
        this.container = (LinearLayoutCompat) bindings[0];
        this.container.setTag(null);
        // Links the root view back to this binding so DataBindingUtil can find the binding from
        // the view.
        setRootTag(root);
        // Source ids 2 and 1 select the branch in _internalCallbackOnClick. Both callbacks are
        // created before invalidateAll, so they exist when the first rebind attaches them.
        mCallback2 = new ClickHandler(this, 2);
        mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags, rather than ORing into them, with only the full-rebind bit.
                // Because 0x8 lies inside both the 0x9 and 0xa masks, a full rebind also sets both
                // texts.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true while any setter or invalidation has marked work that executeBindings has
            // not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 10, 47 and 24 match the values passed to notifyPropertyChanged for primary text,
        // secondary text and click listener. Any other id returns false, and an object of the
        // wrong type throws ClassCastException.
        if (10 == variableId) {
            setPrimaryText((String) variable);
        }
        else if (47 == variableId) {
            setSecondaryText((String) variable);
        }
        else if (24 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPrimaryText(@Nullable String Title) {
        // The field is written before the flag, and executeBindings reads the fields after taking
        // the flags, so a rebind never sees a flag without its value.
        this.mPrimaryText = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setSecondaryText(@Nullable String Subtitle) {
        this.mSecondaryText = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        // No mask in executeBindings includes bit 0x4. The new listener takes effect because both
        // callbacks read mClickListener on every tap.
        this.mClickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there are no observed fields and nothing to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and zeroed inside the lock, so a setter called while the views update
        // marks new work instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = this.mPrimaryText;
        String subtitle = this.mSecondaryText;

        // Example: after setSecondaryText alone the flags are 0x2. Masking with 0x8, 0x9 and 0xa
        // gives 0, 0 and 2, so only the secondary text is rewritten.
        if ((dirtyFlags & 0x8L) != 0) {
            this.primaryTextView.setOnClickListener(mCallback2);
            this.secondaryTextView.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.primaryTextView, title);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.secondaryTextView, subtitle);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        View.OnClickListener androidViewViewOnClickListenerNull3 = null;
        boolean androidViewViewOnClickListenerNull3Null0 = false;
        View.OnClickListener androidViewViewOnClickListenerNull2 = null;
        boolean androidViewViewOnClickListenerNull2Null1 = false;
        View.OnClickListener androidViewViewOnClickListenerNull4 = null;

        switch(sourceId) {
            case 1: {
                androidViewViewOnClickListenerNull2 = this.mClickListener;
                androidViewViewOnClickListenerNull2Null1 = (androidViewViewOnClickListenerNull2) != (null);
                androidViewViewOnClickListenerNull4 = androidViewViewOnClickListenerNull2;
                if (androidViewViewOnClickListenerNull2Null1) {
                    androidViewViewOnClickListenerNull4.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                androidViewViewOnClickListenerNull3 = this.mClickListener;
                androidViewViewOnClickListenerNull3Null0 = (androidViewViewOnClickListenerNull3) != (null);
                androidViewViewOnClickListenerNull4 = androidViewViewOnClickListenerNull3;
                if (androidViewViewOnClickListenerNull3Null0) {
                    androidViewViewOnClickListenerNull4.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    /**
     * Each callback is built with this binding as its ClickCallback and a source id that
     * _internalCallbackOnClick switches on.
     */
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback1;
    // dirty flag bits: 0x1 title, 0x2 subtitle, 0x4 click listener, 0x8 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
