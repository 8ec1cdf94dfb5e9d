/*
 * Base binding for the discover list item layout. It holds the button, separator, title and
 * subtitle texts and a nested RecyclerView, plus the DiscoverViewHolder.DiscoverItems item that a
 * subclass binds through setItem. The static inflate methods inflate R.layout.discover_list_item
 * through ViewDataBinding.inflateInternal and cast the result to this type.
 */
package com.ixrito.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.ixrito.app.ui.feature.home.discover.DiscoverViewHolder;
import com.ixrito.quotes.R;

public abstract class DiscoverListItemBinding extends ViewDataBinding {

    public final MaterialButton button;
    public final RecyclerView recyclerView;
    public final View separatorView;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;

    protected DiscoverViewHolder.DiscoverItems mItem;

    /**
     * The parameter order differs from the field order, so callers must pass the views as button,
     * separator, title, subtitle, then recycler view.
     */
    protected DiscoverListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton button, View separatorView, AppCompatTextView titleText, AppCompatTextView subtitleText, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.recyclerView = recyclerView;
        this.separatorView = separatorView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    public static DiscoverListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses whatever default component DataBindingUtil currently holds.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DiscoverListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (DiscoverListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.discover_list_item, root,
                attachToRoot, component);
    }

    public abstract void setItem(DiscoverViewHolder.DiscoverItems Item);
}
