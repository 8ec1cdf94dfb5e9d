/*
 * Binds one ad row in a card list: bind stores the ad in xAdData, which the row layout reads
 * through this holder, and attach logs the impression and counts it when the row is attached. The
 * holder is its own lifecycle owner, and the view model supplies both the analytics and the
 * handling of the updated ad.
 */
package app.ui.xad

import android.graphics.drawable.ColorDrawable
import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.base.LifecycleViewHolder
import app.databinding.CardRowBinding
import app.ui.card.CardViewModel
import app.util.enumToString
import app.util.setIfChanged
import app.util.setLoadingColor
import com.ixrito.app.net.data.container.XAd

class XAdViewHolder(
    private val binding: CardRowBinding,
    private val viewModel: CardViewModel,
) : LifecycleViewHolder(binding.root) {

    init {
        // The binding observes this holder's LiveData and receives the holder and the view model
        // as layout variables.
        binding.lifecycleOwner = this
        binding.card = this
        binding.cardState = viewModel
    }

    /**
     * One drawable reused across binds and passed to setLoadingColor along with the row's
     * position.
     */
    private val placeholder = ColorDrawable()
    val xAdData = MutableLiveData<XAd>()
    /**
     * False when the bound ad's header is null or empty; it has no value until the first bind.
     */
    val hasHeader: LiveData<Boolean> = xAdData.map { HeaderNonEmptyMapper().apply(it) }

    /** logs the impression and counts it on the ad */
    override fun attach() {
        super.attach()
        // Nothing is logged if attach runs before any ad has been bound.
        val x = xAdData.value ?: return

        viewModel.analytics.logEventWithPairs(
            "user_action_xad_shown",
            "packagename" to x.packageName,
            "amount" to x.impressions,
            "from" to enumToString(x.trigger))
        // Incremented after logging, so the logged amount is the count before this impression; the
        // changed ad is then handed to the view model.
        x.impressions += 1
        viewModel.handleXAdAction(x)
    }

    /** binds the view holder to the given ad */
    fun bind(_xAd: XAd) {
        setIfChanged(xAdData, _xAd)
        setLoadingColor(binding.root.context, bindingAdapterPosition, placeholder)
        show()
    }

    class HeaderNonEmptyMapper: Function<XAd, Boolean> {
        override fun apply(input: XAd): Boolean =
            !input.header.isNullOrEmpty()
    }

    interface XAdCallback {
        fun onXAd(xAd: XAd)
    }
}
