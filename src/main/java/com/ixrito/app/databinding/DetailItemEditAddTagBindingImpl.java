/*
 * Implements the add-tag chip binding. Setters store the tag label, id, name and click listener
 * and set dirty bits. executeBindings copies only the label and the id onto the chip and attaches
 * its click listener once. A click reads the current listener, name and id at that moment and
 * passes them, with the chip view, to the listener. Nothing here observes LiveData, so changes
 * reach the chip only through the setters.
 */
package com.ixrito.app.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixrito.app.generated.callback.OnClickListener;
import com.ixrito.app.ui.feature.admin.tag.OnTagClick;
import com.ixrito.common.widget.Chip;

public class DetailItemEditAddTagBindingImpl extends DetailItemEditAddTagBinding implements com.ixrito.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * The bits are 0x2 for the listener, 0x4 for the name, 0x8 for the label, 0x10 for the id and
     * 0x20 for a full invalidation. The starting value of -1 keeps every bit pending until
     * invalidateAll narrows it.
     */
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener chipClickListener;

    public DetailItemEditAddTagBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 means a single tagged view: the chip, which is also the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private DetailItemEditAddTagBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since no observable value is tracked.
        super(bindingComponent, root, 0
            , (Chip) bindings[0]
            );
        this.chip.setTag(null);
        setRootTag(root);
        // listeners
        chipClickListener = new OnClickListener(this, 1);
        // Sets 0x20 so the first pass attaches the click listener and binds the label and the id.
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

    @SuppressLint("RestrictedApi")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 19, 30, 20 and 40 are the ids the matching setters pass to notifyPropertyChanged.
        // Any id not listed returns false.
        if (3 == variableId) {
            setTagPosition((java.lang.Integer) variable);
        }
        else if (19 == variableId) {
            setTagClickListener((OnTagClick) variable);
        }
        else if (30 == variableId) {
            setTagName((java.lang.String) variable);
        }
        else if (20 == variableId) {
            setTagLabel((java.lang.String) variable);
        }
        else if (40 == variableId) {
            setTagId((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTagPosition(@Nullable java.lang.Integer TagPosition) {
        this.mTagPosition = TagPosition;
    }
    @Override
    public void setTagClickListener(@Nullable OnTagClick TagClickListener) {
        // The listener and the name only mark the binding dirty. No view changes with them,
        // because the click callback reads both fresh when the chip is tapped.
        this.mTagClickListener = TagClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public void setTagName(@Nullable java.lang.String TagName) {
        this.mTagName = TagName;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setTagLabel(@Nullable java.lang.String TagLabel) {
        this.mTagLabel = TagLabel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setTagId(@Nullable java.lang.Integer TagId) {
        this.mTagId = TagId;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tagLabel = mTagLabel;
        java.lang.Integer tagId = mTagId;

        // 0x28 is the label bit plus full invalidation, so the text is reset only when the label
        // changes or everything is invalidated.
        if ((dirtyFlags & 0x28L) != 0) {
            TextViewBindingAdapter.setText(this.chip, tagLabel);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The id goes into the chip's plain tag, replacing the null set in the constructor; a
            // null id clears it again.
            this.chip.setTag(tagId);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The listener object never changes, so it is attached only on a full invalidation.
            this.chip.setOnClickListener(chipClickListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // tagClickListener
                OnTagClick tagClickListener = mTagClickListener;
                // tagId
                java.lang.Integer tagId = mTagId;
                // tagName
                java.lang.String tagName = mTagName;
                // tagClickListener != null
                boolean tagClickListenerJavaLangObjectNull = false;

                // Without a listener the click is ignored. The name and the id may still be null
                // and are passed on as they are.
                tagClickListenerJavaLangObjectNull = (tagClickListener) != (null);
                if (tagClickListenerJavaLangObjectNull) {
                    tagClickListener.onTagClick(callbackArg_0, tagName, tagId);
                }
                break;
            }
        }
    }

}
