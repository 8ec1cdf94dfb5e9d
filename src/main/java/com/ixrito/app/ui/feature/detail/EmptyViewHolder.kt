/*
 * Holder for the single static row that EmptyAdapter inflates; it adds no members.
 */
package com.ixrito.app.ui.feature.detail

import android.view.View
import com.ixrito.app.base.LifecycleViewHolder

class EmptyViewHolder(itemView: View) : LifecycleViewHolder(itemView)
