package app.billing

import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.dallenia.safepath.family.core.data.model.BillingChangeType
import io.reactivex.rxjava3.functions.Action

/**
 * Replaces the subscribed product of [purchase] with [nextProductDetails] through the billing flow.
 * An immediate change takes effect now with time proration; a deferred one at the next renewal.
 * The result arrives through the connector's onPurchasesUpdated.
 */
class ChangeSubscriptionAction(
    private val connector: BillingConnector,
    private val type: BillingChangeType,
    private val purchase: Purchase,
    private val nextProductDetails: ProductDetails
) : Action {

    override fun run() {
        // Only the first offer's token is used, as for a new purchase.
        val offerToken = nextProductDetails.subscriptionOfferDetails?.firstOrNull()?.offerToken ?: return
        val productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(nextProductDetails)
            .setOfferToken(offerToken)
            .build()
        val prorationMode = when (type) {
            BillingChangeType.Immediate -> BillingFlowParams.ProrationMode.IMMEDIATE_WITH_TIME_PRORATION
            BillingChangeType.Deferred -> BillingFlowParams.ProrationMode.DEFERRED
        }
        val updateParams = BillingFlowParams.SubscriptionUpdateParams.newBuilder()
            .setOldPurchaseToken(purchase.purchaseToken)
            .setReplaceProrationMode(prorationMode)
            .build()
        val flowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(productDetailsParams))
            .setSubscriptionUpdateParams(updateParams)
            .build()
        connector.billingClient.launchBillingFlow(connector.activity, flowParams)
    }
}
