/*
 * Returns the formatted price of the first pricing phase of the product's first subscription
 * offer, or an empty string when any step is null.
 */
package app.billing2

import collections.ListUtils
import com.android.billingclient.api.ProductDetails

object PriceFormatter {

    @JvmStatic
    fun getFormattedPrice(productDetails: ProductDetails): String =
        productDetails.subscriptionOfferDetails
            ?.let { ListUtils.firstOrNull(it) }
            ?.pricingPhases
            ?.pricingPhaseList
            ?.let { ListUtils.firstOrNull(it) }
            ?.formattedPrice
            .orEmpty()
}
