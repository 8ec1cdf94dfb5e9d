/*
 * Keeps a private Chip in sync using dirty bits: each setter stores its value, marks a bit and
 * requests a rebind, and executeBindings applies only the parts whose bits are set. The text shown
 * comes from setText (id 20), while the name handed over on a click comes from setName (id 30), so
 * the two can differ. Clicks travel through one callback object created in the constructor into
 * _internalCallbackOnClick.
 */
package com.ixrito.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.detail.DetailItemViewHolder;

/**
 * Binds a Chip to a tag's text and id; a click hands the name and id to the DetailItemViewHolder.
 */
public class DetailItemTagBindingImpl extends DetailItemTagBinding implements com.ixrito.app.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Taken from bindings[0]; the base class declares no view field, so only this class reaches
     * the chip.
     */
    private final com.ixrito.common.widget.Chip mboundView0;

    private final android.view.View.OnClickListener mCallback0;

    // Dirty bits: 0x1 view holder, 0x2 name, 0x4 text, 0x8 tag, 0x10 one-time listener setup
    private long mDirtyFlags = -1L;

    public DetailItemTagBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private DetailItemTagBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);

        mboundView0 = (com.ixrito.common.widget.Chip) bindings[0];
        // Clears any tag left by inflation, because executeBindings stores the numeric tag in the
        // view tag.
        mboundView0.setTag(null);

        setRootTag(root);
        // Source id 1 is ignored by _internalCallbackOnClick, since this binding has only one
        // clickable view.
        mCallback0 = new com.ixrito.app.generated.callback.OnClickListener(this, 1);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting only 0x10 is enough for a full refresh because both masks in executeBindings
            // include that bit.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so nothing outside the setters triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids map as 44 view holder, 30 name, 20 text and 40 tag; any other id returns false and
        // leaves the binding unchanged.
        if (44 == variableId) {
            setViewHolder((DetailItemViewHolder) variable);
        }
        else if (30 == variableId) {
            setName((String) variable);
        }
        else if (20 == variableId) {
            setText((String) variable);
        }
        else if (40 == variableId) {
            setTag((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setText(String text) {
        this.mText = text;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setName(String name) {
        this.mName = name;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setTag(Integer tag) {
        this.mTag = tag;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public void setViewHolder(DetailItemViewHolder viewHolder) {
        this.mViewHolder = viewHolder;
        synchronized(this) {
            // This bit only schedules a rebind; the holder itself is read when the chip is
            // clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags together under the lock keeps a concurrent setter's
            // bit for the following pass.
            mDirtyFlags = 0;
        }
        java.lang.String text = mText;
        java.lang.Integer tag = mTag;

        long dirtyFlagsText = (dirtyFlags & 0x14L);
        // Example: setTag(7) alone leaves the flags at 0x8; 0x8 & 0x18 is 0x8, so the view tag
        // becomes 7, while 0x8 & 0x14 is 0, so the text is untouched.
        long dirtyFlagsTag = (dirtyFlags & 0x18L);

        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView0.setOnClickListener(mCallback0);
        }
        if (dirtyFlagsTag != 0) {
            this.mboundView0.setTag(tag);
        }
        if (dirtyFlagsText != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, text);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // With no view holder set the click is ignored; otherwise the current name and tag are
        // passed, either of which may be null.
        final DetailItemViewHolder vh0 = mViewHolder;
        if (vh0 != null) {
            vh0.onTagClick(callbackArg_0, mName, mTag);
        }
    }
}
