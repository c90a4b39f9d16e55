package app.billing

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

/**
 * Manages the in-app subscriptions of the billing screen: queries the subscriptions the user owns.
 */
interface InAppSubscriptionManager {

    // Reports the owned subscriptions (or the failure result with an empty list) to the callback.
    fun querySubscriptions(block: (BillingResult, List<Purchase>) -> Unit)
}
