/*
 * Backs a purchase screen that offers up to three subscription options. The remote buy-panel
 * config supplies the title, descriptions and button texts, and `packages`, once set from outside,
 * yields the store products whose prices and periods feed each option's labels. Nearly every
 * property is a LiveData derived with map or LiveDataCombiner.combine, so it updates when
 * packages, the config or selectedIndex changes. selectOption moves the selection, or on a
 * repeated tap calls startPurchase, which dispatches BuyAction.START_BUY with the chosen package.
 */
package com.ixrito.app.ui.feature.buy

import android.net.Uri
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.ixrito.app.base.BaseViewModel
import app.buy.BuyAction
import app.buy.roundPrice
import com.ixrito.app.Application
import com.ixrito.app.R
import com.ixrito.app.util.Analytics
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.models.StoreProduct
import logging.Logger
import app.settings.RemoteConfigPrefs
import app.user.UserUtil
import app.util.LiveDataCombiner
import app.util.emptyToNull
import app.util.openInCustomTab
import app.util.setIfChanged

class BuyViewModel(context: Application, analytics: Analytics) : BaseViewModel<BuyAction>(context, analytics) {

    private val offerStrokeWidth: Int = context.resources.getDimensionPixelOffset(R.dimen.buy_offer_stroke)

    /**
     * Holds either the config's title or a string resource id, so whatever binds it must accept
     * both kinds.
     */
    val title: LiveData<Any> = RemoteConfigPrefs.buyPanelConfigLive.map { config -> config?.title ?: R.string.buy_title }

    val limitsConfig = RemoteConfigPrefs.getLimitsConfig()
    val dailyDownloadLimit = limitsConfig.dailyDownloadLimit.toString()
    val bookmarkLimit = limitsConfig.bookmarkLimit.toString()
    val dailyGifCommentLimit = limitsConfig.dailyGifCommentLimit.toString()

    // Input
    val screen = RemoteConfigPrefs.buyPanelConfigLive
    private val buyProducts = screen.map { it?.options }

    /**
     * Starts at the config's selectedIndex if the config is already loaded, else null. With a null
     * index, selectedSku reads index 1, while selectedProduct and startPurchase read index 0.
     */
    val selectedIndex = MutableLiveData<Int>(RemoteConfigPrefs.buyPanelConfigLive.value?.selectedIndex)
    /**
     * Only the option whose position equals selectedIndex gets the stroke width; the others get 0.
     */
    val firstOptionStrokeWidth = selectedIndex.map { if (it == 0) offerStrokeWidth else 0 }
    val secondOptionStrokeWidth = selectedIndex.map { if (it == 1) offerStrokeWidth else 0 }
    val thirdOptionStrokeWidth = selectedIndex.map { if (it == 2) offerStrokeWidth else 0 }

    val packages = MutableLiveData<List<Package>?>(null)

    /**
     * Stays null until packages is set, which productsMissing reports.
     */
    val storeProducts = packages.map { packages -> packages?.map { it.product } }

    // Sku of the store product at the selected index
    val selectedSku = (LiveDataCombiner.combine(storeProducts, selectedIndex)).map {
        (storeProducts, selectedIndex) -> storeProducts?.getOrNull(selectedIndex ?: 1)?.sku
    }

    val productsMissing = storeProducts.map { it == null }

    /**
     * Looks up the config option whose productId equals the selected sku, where a null productId
     * compares as an empty string. With no config, no sku or no match, it falls back to
     * buy_continue.
     */
    var buttonText: LiveData<String?> = (LiveDataCombiner.combine(selectedSku, buyProducts)).map { (sku, buyProducts)
        ->
        if (buyProducts == null) {
            context.getString(R.string.buy_continue)
        } else
        if (sku == null) {
            context.getString(R.string.buy_continue)
        } else {
            val confProduct = buyProducts.find { (it?.productId ?: "") == sku }
            confProduct?.buyButtonText ?: context.getString(R.string.buy_continue)
        }
    }

    val selectedProduct: LiveData<StoreProduct?> = LiveDataCombiner.combine(selectedIndex, storeProducts).map {
        (selectedIndex, products) ->
        products?.getOrNull(selectedIndex ?: 0)
    }

    val firstProduct: LiveData<StoreProduct?> = storeProducts.map { products -> products?.getOrNull(0) }
    val secondProduct: LiveData<StoreProduct?> = storeProducts.map { products -> products?.getOrNull(1) }
    val thirdProduct: LiveData<StoreProduct?> = storeProducts.map { products -> products?.getOrNull(2) }

    val firstPeriod = firstProduct.map { p -> p?.run { formatPeriod(subscriptionPeriod ?: "") } }
    val secondPeriod = secondProduct.map { p -> p?.run { formatPeriod(subscriptionPeriod ?: "") } }
    val thirdPeriod = thirdProduct.map { p -> p?.run { formatPeriod(subscriptionPeriod ?: "") } }

    val firstPrice = firstProduct.map { p -> p?.price }
    val secondPrice = secondProduct.map { p -> p?.price }
    val thirdPrice = thirdProduct.map { p -> p?.price }

    val firstPriceMicros = firstProduct.map { it?.priceAmountMicros ?: 0L }

    /**
     * Scales the first product's price from micros: 1,400,000 micros gives 30 × 1,400,000 /
     * 7,000,000 = 6.0, shown as "€6.00". The yearly figure below gives 71.2 for the same input.
     */
    val firstMonthlyAmount = firstPriceMicros.map { micros ->
        (30.0 * micros) / 7000000
    }

    val firstYearlyAmount = firstPriceMicros.map { micros ->
        (356.0 * micros) / 7000000
    }

    val firstMonthlyLabel = firstMonthlyAmount.map { amount -> "€%.2f".format(amount) }
    val firstYearlyLabel = firstYearlyAmount.map { amount -> "€%.2f".format(amount)  }

    /**
     * Finds the config option whose productId matches this product's sku; null when the config,
     * the product or a match is missing.
     */
    val secondDescription = (LiveDataCombiner.combine(buyProducts, secondProduct)).map { (confProducts, storeProduct) ->
        confProducts?.find { (it?.productId ?: "") == storeProduct?.sku }?.description
    }

    val thirdDescription = (LiveDataCombiner.combine(buyProducts, thirdProduct)).map { (confProducts, storeProduct) ->
        confProducts?.find { (it?.productId ?: "") == storeProduct?.sku }?.description
    }

    /**
     * Percent saved against firstMonthlyAmount: a second price of 4,500,000 micros is 4.5, so 1 −
     * 4.5/6.0 = 0.25, which gives 25. With no first product the divisor is 0.0, and the result is
     * NaN when the second amount is also zero.
     */
    val secondDiscountPercent = (LiveDataCombiner.combine(firstMonthlyAmount, secondProduct)).map { (firstMonthlyPrice, secondProduct) ->
        val secondAmount = (secondProduct?.priceAmountMicros ?: 0L) / 1E6
        val secondDiscount = 1.0- (secondAmount/(firstMonthlyPrice ?: 0.0))
        secondDiscount * 100
    }

    val thirdDiscountPercent = (LiveDataCombiner.combine(firstYearlyAmount, thirdProduct)).map { (firstYearlyPrice, thirdProduct) ->
        val thirdAmount = (thirdProduct?.priceAmountMicros ?: 0L) / 1E6
        val thirdDiscount = 1.0 - (thirdAmount/(firstYearlyPrice ?: 0.0))
        thirdDiscount * 100
    }

    /**
     * A null or NaN percent yields an empty label. Otherwise the rounded percent follows the
     * matching config description on a new line, if there is one.
     */
    val secondDiscountLabel = (LiveDataCombiner.combine(secondDiscountPercent, secondDescription)).map { (price, description) ->
        if (price == null || price.isNaN()) {
            ""
        } else {
            val priceLabel = roundPrice(price)
            if (description != null) "$description\n-%$priceLabel" else "-%$priceLabel"
        }
    }

    val thirdDiscountLabel = (LiveDataCombiner.combine(thirdDiscountPercent, thirdDescription)).map { (price, description) ->
        if (price == null || price.isNaN()) {
            ""
        } else {
            val priceLabel = roundPrice(price)
            if (description != null) "$description\n-%$priceLabel" else "-%$priceLabel"
        }
    }

    /**
     * Combines two flags: the selected product has a non-empty trial period, and the products are
     * loaded.
     */
    val freeTrialVisible = LiveDataCombiner.combineFlags(
        selectedProduct.map { p -> p?.freeTrialPeriod?.emptyToNull() != null },
        productsMissing.map { s -> !s }
    )

    val freeTrialText = selectedProduct.map { p ->
        val period = p?.freeTrialPeriod
        if (period != null) {
            // Only checks whether the period string contains a 3, so "P3D" gives 3 and any other
            // period, even an empty one, gives 7.
            val trial = if (period.contains("3")) 3 else 7
            context.getString(R.string.buy_offer, trial)
        } else {
            ""
        }
    }

    val billingReady = UserUtil.loggedInOrAnonLiveData

    val locale = UserUtil.username

    // UI Events
    fun agb(view: View?) {
        val uri = Uri.parse(RemoteConfigPrefs.getTerms())
        uri.openInCustomTab(view?.context)
    }

    fun gdpr(view: View?) {
        val uri = Uri.parse(RemoteConfigPrefs.getPrivacy())
        uri.openInCustomTab(view?.context)
    }

    /**
     * Recognises only P1M and P1Y. Anything else reads as a week, including the empty string the
     * period properties pass for a null period.
     */
    fun formatPeriod(period: String?): String = when (period) {
        "P1M" -> appContext.getString(R.string.buy_month)
        "P1Y" -> appContext.getString(R.string.buy_year)
        else -> appContext.getString(R.string.buy_week)
    }

    fun selectOption(index: Int) {
        // A tap on the option that is already selected starts the purchase instead of changing the
        // selection.
        if (selectedIndex.value == null || selectedIndex.value != index) {
            selectedIndex.setIfChanged(index)
        } else {
            onOptionReselected()
        }
    }

    fun startPurchase() {
        try {
            val myPackages = packages.value
            if (myPackages != null) {
                // An index past the end of the list throws, and the catch logs it and shows the
                // unknown-server-error message.
                val myPackage = myPackages[selectedIndex.value ?: 0]
                if (myPackage != null) {
                    dispatchEvent(BuyAction.START_BUY, myPackage)
                }
            }
        } catch (e: Exception) {
            Logger.d(e)
            showInfoResource(R.string.error_server_unknown)
        }
    }

    fun onOptionReselected() {
        startPurchase()
    }

    companion object
}
