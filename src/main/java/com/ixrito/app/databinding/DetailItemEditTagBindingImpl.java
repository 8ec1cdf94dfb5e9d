/*
 * Binds one Chip to a tag's name and id and forwards its clicks to an OnTagClick listener. Each
 * variable setter stores the value, sets a dirty bit and requests a rebind. Later, executeBindings
 * consumes those bits under a lock, writing the name into the chip's text and the id into its view
 * tag. Clicks pass through a single callback object into _internalCallbackOnClick, which reads the
 * listener, label and id as they are at the moment of the click.
 */
package com.ixrito.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrito.app.ui.feature.admin.tag.OnTagClick;

public class DetailItemEditTagBindingImpl extends DetailItemEditTagBinding implements com.ixrito.app.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Created once in the constructor with source id 1 and attached to the chip on the first
     * binding pass; it routes every chip click to _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback0;

    // Dirty bits: 0x1 click listener, 0x2 label, 0x4 name, 0x8 id, 0x10 one-time listener setup
    private long mDirtyFlags = -1L;

    public DetailItemEditTagBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects exactly one view, so bindings[0] is the chip that serves as the
        // root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private DetailItemEditTagBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (com.ixrito.common.widget.Chip) bindings[0]);

        // Clears any tag left on the chip by inflation, since executeBindings later reuses the
        // view tag to hold the tag id.
        chip.setTag(null);

        setRootTag(root);
        mCallback0 = new com.ixrito.app.generated.callback.OnClickListener(this, 1);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags instead of OR-ing them; the 0x10 bit alone is enough because both
            // masks in executeBindings include it, so the listener, text and id are all applied on
            // the next pass.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the listener and label bits whose values
            // are only read at click time.
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding tracks no observable fields, so only the setters ever trigger a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids map to setters as 19 listener, 30 label, 20 name and 40 id; an unknown id returns
        // false and changes nothing, while a value of the wrong type fails the cast with
        // ClassCastException.
        if (19 == variableId) {
            setTagClickListener((OnTagClick) variable);
        }
        else if (30 == variableId) {
            setTagLabel((String) variable);
        }
        else if (20 == variableId) {
            setTagName((String) variable);
        }
        else if (40 == variableId) {
            setTagId((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTagClickListener(OnTagClick tagClickListener) {
        this.mTagClickListener = tagClickListener;
        synchronized(this) {
            // The listener and label bits (0x1, 0x2) only schedule a rebind; executeBindings never
            // tests them because the click callback reads those fields directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setTagName(String tagName) {
        this.mTagName = tagName;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setTagId(Integer tagId) {
        this.mTagId = tagId;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public void setTagLabel(String tagLabel) {
        this.mTagLabel = tagLabel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock means a setter called during binding sets
            // its bit for the next pass instead of having it lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tagName = mTagName;
        java.lang.Integer tagId = mTagId;

        // Example: after setTagName alone the flags are 0x4; 0x4 & 0x14 is nonzero so the text
        // updates, while 0x4 & 0x18 is 0 so the view tag is left alone.
        long dirtyFlagsTagName = (dirtyFlags & 0x14L);
        long dirtyFlagsTagId = (dirtyFlags & 0x18L);

        if ((dirtyFlags & 0x10L) != 0) {
            this.chip.setOnClickListener(mCallback0);
        }
        if (dirtyFlagsTagId != 0) {
            this.chip.setTag(tagId);
        }
        if (dirtyFlagsTagName != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chip, tagName);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Fields are read at click time, so later setter calls take effect even before a rebind;
        // with no listener the click is ignored, and a null id is passed through unchanged.
        final OnTagClick tagClick0 = mTagClickListener;
        if (tagClick0 != null) {
            tagClick0.onTagClick(callbackArg_0, mTagLabel, mTagId);
        }
    }
}
