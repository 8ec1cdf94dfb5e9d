/*
 * View holder for the single-item adapter; it adds nothing to LifecycleViewHolder.
 */
package ui.adapter.single

import android.view.View
import app.base.LifecycleViewHolder

class SingleItemViewHolder(itemView: View) : LifecycleViewHolder(itemView) {
}
