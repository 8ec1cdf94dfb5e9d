/*
 * Declares the views of the detail bottom sheet layout and a viewHolder variable. A subclass fills
 * the view fields once in its constructor and implements setViewHolder.
 */
package com.ixrito.app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrito.app.ui.feature.detail.DetailViewHolder;

public abstract class DetailItemBottomSheetBinding extends ViewDataBinding {

    /**
     * Set by the subclass's setViewHolder and read there during each binding pass.
     */
    protected DetailViewHolder viewHolder;

    public final RelativeLayout container;

    public final AppCompatImageView draggableCrown;

    public final CoordinatorLayout coordinator;

    public final RecyclerView recyclerView;

    public final View divider;

    protected DetailItemBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout container, AppCompatImageView draggableCrown, CoordinatorLayout coordinator,
        RecyclerView recyclerView, View divider) {
        // _localFieldCount is the number of LiveData slots the subclass observes.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.draggableCrown = draggableCrown;
        this.coordinator = coordinator;
        this.recyclerView = recyclerView;
        this.divider = divider;
    }

    /**
     * Implementations store the holder and schedule a rebind.
     */
    public abstract void setViewHolder(DetailViewHolder viewHolder);
}
