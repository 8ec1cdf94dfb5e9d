/*
 * Adapter that always shows exactly one row, inflated from the layout resource given at
 * construction, with no data behind it.
 */
package com.ixrito.app.ui.feature.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

class EmptyAdapter(@LayoutRes private val layoutId: Int) :
    RecyclerView.Adapter<EmptyViewHolder>() {

    /**
     * The count is fixed at one, so the layout appears once and is never repeated.
     */
    override fun getItemCount(): Int = 1

    /**
     * Nothing to bind, because the inflated layout is static.
     */
    override fun onBindViewHolder(holder: EmptyViewHolder, position: Int) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmptyViewHolder {
        return LayoutInflater.from(parent.context)
            .inflate(layoutId, parent, false)
            .let(::EmptyViewHolder)
    }
}
