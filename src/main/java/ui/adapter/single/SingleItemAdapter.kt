/*
 * RecyclerView adapter that always shows exactly one item, inflated from the given layout. Binding
 * does nothing, so the layout must stand on its own.
 */
package ui.adapter.single

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

class SingleItemAdapter(@LayoutRes val layoutRes: Int) : RecyclerView.Adapter<SingleItemViewHolder>() {

    override fun onBindViewHolder(holder: SingleItemViewHolder, position: Int) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SingleItemViewHolder {
        // Inflated without attaching to the parent, because RecyclerView adds the view itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(layoutRes, parent, false)
        return SingleItemViewHolder(view)
    }

    override fun getItemCount(): Int {
        return 1
    }
}
