/*
 * Declares the abstract binding for the search_row layout. It exposes a ConstraintLayout root and
 * two TextViews, and two bindable variables: the SearchHistoryViewModel and the SearchHistoryItem
 * the row shows. A concrete subclass implements both setters, and the static inflate methods build
 * a row from R.layout.search_row.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrito.app.R;
import app.searchhistory.SearchHistoryItem;
import com.ixrito.app.ui.feature.searchhistory.SearchHistoryViewModel;

public abstract class SearchRowBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @Bindable
    public SearchHistoryViewModel mSearchHistoryViewModel;

    @Bindable
    public SearchHistoryItem mSearchItem;

    /**
     * Stores the three views once in final fields; _localFieldCount goes to ViewDataBinding for
     * its observer table.
     */
    public SearchRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout rootLayout, TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setSearchHistoryViewModel(@Nullable SearchHistoryViewModel searchHistoryViewModel);

    public abstract void setSearchItem(@Nullable SearchHistoryItem searchItem);

    /**
     * Uses the default DataBindingComponent. Passing attachToRoot false with a non-null parent
     * gives the row the parent's LayoutParams without adding it.
     */
    @NonNull
    public static SearchRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated overload with an explicit component.
     */
    @Deprecated
    @NonNull
    public static SearchRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and casts the binding to this type.
        return ViewDataBinding.<SearchRowBinding>inflateInternal(inflater, R.layout.search_row, root, attachToRoot, component);
    }
}
