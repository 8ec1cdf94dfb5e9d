/*
 * Callback pair for taps and long presses on an Item, passing its position and the clicked View;
 * only the long-press method returns a boolean.
 */
package com.ixrito.common.cardfragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrito.app.net.data.container.Item;

public interface OnClickListener<T extends RecyclerView.ViewHolder> {
    void onItemClick(Item item, int position, View view);

    boolean onItemLongClick(Item item, int position, View view);
}
