package app.billing

import android.text.TextUtils
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.QueryPurchasesParams
import com.dallenia.safepath.family.core.data.service.SubscriptionGateway

class SubscriptionQuerier(val connector: BillingConnector, val service: SubscriptionGateway) : InAppSubscriptionManager {

    // Queries the owned subscriptions and reports them to the given callback.
    override fun querySubscriptions(block: (BillingResult, List<Purchase>) -> Unit) {
        // The callback runs on every path: either with a failure result or with the query's own
        // result.
        val client = connector.billingClient
        val listener = PurchasesResponseListener { billingResult, purchases -> block(billingResult, purchases) }
        // Without a ready connection the library answers SERVICE_DISCONNECTED with an empty list
        // and sends no query; where the service can't be reached no purchase is ever reported.
        client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("subs").build(), listener)
    }
}
