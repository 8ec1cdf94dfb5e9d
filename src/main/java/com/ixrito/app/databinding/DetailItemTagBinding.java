/*
 * Abstract binding for a tag item with four variables: display text, a name, a numeric tag and the
 * DetailItemViewHolder that receives clicks; a subclass supplies each setter.
 */
package com.ixrito.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.detail.DetailItemViewHolder;

public abstract class DetailItemTagBinding extends ViewDataBinding {
    protected String mText;
    protected String mName;
    protected Integer mTag;
    protected DetailItemViewHolder mViewHolder;

    protected DetailItemTagBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setText(String text);

    public abstract void setName(String name);

    public abstract void setTag(Integer tag);

    public abstract void setViewHolder(DetailItemViewHolder viewHolder);
}
