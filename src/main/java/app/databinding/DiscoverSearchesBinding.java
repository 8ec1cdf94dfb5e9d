/*
 * Abstract data-binding class for the discover_searches layout. It keeps the layout's chip group,
 * horizontal scroll view and title text as final fields, and a bindable SearchViewHolder in mState
 * whose setter, setState, a subclass supplies. Both static inflate methods end in
 * ViewDataBinding.inflateInternal with R.layout.discover_searches; the three-argument one passes
 * DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;
import com.ixrito.app.R;
import ui.discover.DiscoverViewHolder;

public abstract class DiscoverSearchesBinding extends ViewDataBinding {
    @NonNull
    public final ChipGroup chipGroup;

    @NonNull
    public final HorizontalScrollView scrollView;

    @NonNull
    public final AppCompatTextView titleText;

    @Bindable
    public DiscoverViewHolder.SearchViewHolder mState;

    /**
     * The views arrive from the subclass after layout mapping, and _localFieldCount is the number
     * of observer slots that subclass uses.
     */
    public DiscoverSearchesBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ChipGroup chipGroup, HorizontalScrollView scrollView, AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chipGroup = chipGroup;
        this.scrollView = scrollView;
        this.titleText = titleText;
    }

    public abstract void setState(@Nullable DiscoverViewHolder.SearchViewHolder state);

    @NonNull
    public static DiscoverSearchesBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DiscoverSearchesBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DiscoverSearchesBinding>inflateInternal(inflater, R.layout.discover_searches, root, attachToRoot, component);
    }
}
