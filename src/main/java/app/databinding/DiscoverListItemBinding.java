/*
 * Holds the views of a discover list row (a button, a divider, title and subtitle texts and a
 * nested RecyclerView) plus the DiscoverItems the row shows. A concrete subclass implements
 * setItem. Callers get an instance from inflate, which inflates R.layout.discover_list_item with
 * the default binding component unless one is passed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.ixrito.app.R;
import ui.discover.DiscoverViewHolder.DiscoverItems;

public abstract class DiscoverListItemBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton button;
    @NonNull
    public final View divider;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final RecyclerView recyclerView;
    @Bindable
    public DiscoverItems mItem;
    /**
     * Views are stored strictly in argument order; titleText and subtitleText share a type, so
     * swapping them at a call site compiles but binds the wrong view.
     */
    public DiscoverListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialButton button, View divider, AppCompatTextView titleText,
        AppCompatTextView subtitleText, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.divider = divider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.recyclerView = recyclerView;
    }
    public abstract void setItem(@Nullable DiscoverItems item);

    @NonNull
    public static DiscoverListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DiscoverListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast throws ClassCastException if the inflated layout's binding is not a
        // DiscoverListItemBinding.
        return (DiscoverListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.discover_list_item, root, attachToRoot, component);
    }
}
