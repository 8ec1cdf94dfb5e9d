package com.ixrito.app.ui.feature.detail

import timber.log.Timber

/**
 * A class that handles the pageShown state of a [DetailViewHolder].
 *
 * @param holder The [DetailViewHolder] instance to handle.
 */
class PageShownHandler(
    private val holder: DetailViewHolder
) : Function1<Boolean?, Unit> {
    override fun invoke(pageShown: Boolean?) = onPageShownChanged(pageShown)

    fun onPageShownChanged(pageShown: Boolean?) {
        // Log the hash code, position, and pageShown state of the holder.
        Timber.wtf(
            "${holder.hashCode()} position: ${holder.pagePosition.value} === ${holder.layoutPosition} === ${holder.bindingAdapterPosition} pageShown $pageShown"
        )

        // A null pageShown does nothing; the impression is logged only while the shop is visible.
        if (pageShown == null) return
        if (pageShown && holder.shopVisible.value == true) {
            // Handle impressions.
            holder.viewModel.analytics.logEvent("user_action_shop_impression", "from" to "detail")
        }
        // This runs for both true and false, after any impression event.
        holder.updatePageShown(pageShown)
    }
}
