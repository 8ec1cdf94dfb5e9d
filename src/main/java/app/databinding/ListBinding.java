/*
 * Declares the abstract binding for a list layout. It holds a RelativeLayout, an
 * AppCompatImageView, a CoordinatorLayout, a RecyclerView and a plain View, plus one bindable
 * DetailItemViewHolder set through the abstract setListState. It declares no inflate factory of
 * its own.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.detail.DetailItemViewHolder;

public abstract class ListBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final AppCompatImageView emptyIcon;

    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final View divider;

    @Bindable
    public DetailItemViewHolder mListState;

    /**
     * Stores each passed view once in its final field, in parameter order; _localFieldCount sizes
     * the observed-field table of ViewDataBinding.
     */
    public ListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout rootLayout, AppCompatImageView emptyIcon, CoordinatorLayout coordinator,
        RecyclerView recyclerView, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.emptyIcon = emptyIcon;
        this.coordinator = coordinator;
        this.recyclerView = recyclerView;
        this.divider = divider;
    }

    public abstract void setListState(@Nullable DetailItemViewHolder listState);
}
