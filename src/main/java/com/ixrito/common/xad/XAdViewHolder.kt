/*
 * Binds an XAd to a card row through data binding, with this holder as the lifecycle owner. Each
 * time a bound holder is attached, it records an impression: it logs the shown event, increments
 * the ad's impression count and passes the ad to the card view model.
 */
package com.ixrito.common.xad

import android.graphics.drawable.ColorDrawable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.ixrito.app.base.LifecycleViewHolder
import com.ixrito.app.databinding.CardRowXadBinding
import com.ixrito.app.net.data.container.XAd
import com.ixrito.app.util.ext.applySurfaceDimColor
import com.ixrito.app.util.ext.enumToJson
import com.ixrito.app.util.ext.setIfChanged
import com.ixrito.common.cardfragment.CardViewModel

class XAdViewHolder(
    private val binding: CardRowXadBinding,
    private val cardItemViewModel: CardViewModel
) : LifecycleViewHolder(binding.root) {

    interface OnClickListener {
        fun onClick(xAd: XAd)
    }

    /**
     * Reused across binds; bind sets its color for each adapter position.
     */
    private val placeholder = ColorDrawable()
    val adData = MutableLiveData<XAd>()
    val hasHeader = adData.map { !it.header.isNullOrEmpty() }

    init {
        binding.lifecycleOwner = this
        binding.setViewHolder(this)
        binding.setClickListener(cardItemViewModel)
    }

    /**
     * Returns early when nothing has been bound yet. The increment comes after the log, so the
     * logged amount is the count before this impression, and it changes the XAd instance held in
     * adData.
     */
    override fun attach() {
        super.attach()
        val xad = adData.value ?: return
        cardItemViewModel.analytics.logEvent(
            "user_action_xad_shown",
            "packagename" to xad.packageName,
            "amount" to xad.impressions,
            "from" to xad.trigger.enumToJson()
        )
        xad.impressions += 1
        cardItemViewModel.performXAdAction(xad)
    }

    /**
     * markReady is called last, after the data and placeholder color are in place.
     */
    fun bind(_xAd: XAd) {
        adData.setIfChanged(_xAd)
        binding.root.context.applySurfaceDimColor(bindingAdapterPosition, placeholder)
        markReady()
    }
}
