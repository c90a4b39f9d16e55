package app.billing2

import com.android.billingclient.api.PurchasesResponseListener
import timber.log.Timber
import app.util.collections.LambdaBase
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.dallenia.safepath.family.core.debug.billing.InAppSubscriptionActivity

class PurchasesResponseHandler(
    private val activity: InAppSubscriptionActivity
) : LambdaBase<Unit>(2), PurchasesResponseListener {

    /**
     * purchases may be null. The count is then logged as null and nothing is posted.
     */
    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>) {
        val responseCode = billingResult.responseCode

        Timber.i("Successfully got the purchases|responseCode:%d|purchasesCount:%d", responseCode, purchases?.size)

        // View.post hands the list to the UI thread.
        purchases?.let { purchasesList -> activity.binding.root.post { restore(purchasesList) } }
    }

    /**
     * An empty list shows a message; otherwise only the first purchase and its first product id
     * are used (sent as the account's subscription), and a missing id restores nothing.
     */
    private fun restore(purchases: List<Purchase>) {
        if (purchases.isEmpty()) {
            activity.showMessage("We could not find an active SafePath subscription in the store.")
            return
        }
        val purchase = purchases.first()
        Timber.i("Restoring purchase:%s", purchase.toString())
        val productId = purchase.products.firstOrNull() ?: return
        activity.sendSubscription(com.dallenia.safepath.family.core.data.model.InAppSubscription(purchase.purchaseToken, productId))
    }
}
