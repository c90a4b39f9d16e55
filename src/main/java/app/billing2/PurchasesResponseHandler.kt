package app.billing2

import com.android.billingclient.api.PurchasesResponseListener
import logging.Logger2
import app.util.DispatchRunnable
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

        Logger2.i("Successfully got the purchases|responseCode:%d|purchasesCount:%d", responseCode, purchases?.size)

        // View.post hands the list to the UI thread.
        purchases?.let { purchasesList -> activity.binding.root.post(DispatchRunnable(activity, purchasesList, 21)) }
    }
}
