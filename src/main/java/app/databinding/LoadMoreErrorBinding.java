/*
 * Shows a load-more error row whose button calls retry on a CardViewModel. Nothing is observed, so
 * the only binding work happens on the first pass: the button gets a ClickHandler listener and the
 * root layout gets its insets. The model is read at click time from mState rather than during
 * binding, so setState just stores it and requests a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds a CardViewModel, held in state, to a retry button. Bit 0x1 is the state and 0x2 is the
 * first binding.
 */
public class LoadMoreErrorBinding extends ActionStateBinding implements app.callback.ClickHandler.ClickCallback {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps the error text, which has no binding expressions, to slot 2 so mapBindings finds it by
     * id.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixrito.app.R.id.load_more_error_text, 2);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    // variables
    @Nullable
    public final android.view.View.OnClickListener clickListener;

    // Dirty flag
    public long dirtyFlags = -1;
    /**
     * No LiveData slots are registered (super gets 0), so no field change can mark this binding
     * dirty.
     */
    @Override
    public boolean onFieldChange(int id, Object target, int localFieldId) {
        return false;
    }

    /**
     * mapBindings fills 3 slots: 0 is the root, 1 the button, and 2 the error text found through
     * sViewsWithIds.
     */
    public LoadMoreErrorBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public LoadMoreErrorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.actionButton.setTag(null);
        // The root is kept in its own field because the superclass has none for it; the insets are
        // applied to it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new app.callback.ClickHandler(this, 1);
        // Invalidate and request a rebind if you want to recalculate the layout
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (50 == variableId) {
            setState((com.ixrito.common.cardfragment.CardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 is set here, but no block in executeBindings tests it. The new model takes effect on
     * the next click.
     */
    @Override
    public void setState(@Nullable com.ixrito.common.cardfragment.CardViewModel State) {
        this.mState = State;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only the initial bit triggers any work. The bindInsets flags are passed as fixed
        // literals.
        if ((dirtyFlags & 0x2L) != 0) {
            this.actionButton.setOnClickListener(clickListener);
            com.ixrito.common.inset.InsetterBindingAdaptersKt.bindInsets(this.mboundView0, false, false, false, false, false, false, false, false, false, false, false, true, false, false, false, false);
        }
    }
    // Callback Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.ixrito.common.cardfragment.CardViewModel state = this.mState;
        // sourceId is ignored because the only ClickHandler uses id 1. A null state makes the
        // click do nothing.
        if (state != null) {
            state.retry();
        }
    }
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): initial binding
    flag mapping end*/
}
