/*
 * Wraps a Play Billing client for one activity and opens the connection as soon as the object is
 * constructed. The client is built with this object as its purchase listener, so purchase results
 * arrive in onPurchasesUpdated, which passes them on to the optional PurchaseListener. Product
 * detail responses go straight through to the same listener. BillingSetupListener only logs the
 * connection outcome, so callers are not told when the client becomes ready.
 */
package app.billing

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ServiceInfo
import androidx.appcompat.app.AppCompatActivity
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import timber.log.Timber

class BillingConnector(@JvmField val activity: AppCompatActivity) : PurchasesUpdatedListener, ProductDetailsResponseListener {
    var purchaseListener: PurchaseListener? = null
    /**
     * Initialized before init runs, because Kotlin runs initializers in declaration order, so
     * connect already finds a built client.
     */
    @JvmField
    var billingClient: BillingClient = BillingClient.newBuilder(activity).enablePendingPurchases().setListener(this).build()

    init {
        connect()
    }

    // Starts the billing client connection and binds to the Play Store billing service.
    private fun connect() {
        val billingClient = billingClient

        val onBillingSetupFinishedListener = BillingSetupListener()

        // The library binds to the Play Store billing service; where none can be reached (no
        // Play Store, blocked bind) it reports BILLING_SERVICE_UNAVAILABLE to the listener.
        billingClient.startConnection(onBillingSetupFinishedListener)
    }

    override fun onProductDetailsResponse(billingResult: BillingResult, list: List<ProductDetails>) {
        // The response code is not checked here; the list is forwarded whatever the outcome.
        purchaseListener?.onSkuDetailsLoaded(list)
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        val responseCode = billingResult.responseCode
        // 0 is BillingResponseCode.OK; every other code, including a user cancel, goes to
        // onPurchaseFailed.
        if (responseCode == 0) {
            Timber.i("The purchase was successful|responseCode:%d", responseCode)
            if (purchases == null || purchases.isEmpty()) {
                Timber.i("The purchases list is empty.")
                // A success with no purchases still produces one onPurchaseSuccess call, with a
                // null purchase.
                purchaseListener?.onPurchaseSuccess(billingResult, null)
            } else {
                for (purchase in purchases) {
                    Timber.i("Process successful purchase|purchase:%s", purchase.originalJson)
                    // Each purchase gets its own callback with the same BillingResult, so two
                    // purchases give two calls.
                    purchaseListener?.onPurchaseSuccess(billingResult, purchase)
                }
            }
        } else {
            Timber.i("The purchase has failed|responseCode:%d", responseCode)
            purchaseListener?.onPurchaseFailed(billingResult)
        }
    }

    interface PurchaseListener {
        fun onPurchaseSuccess(result: BillingResult?, purchase: Purchase?)
        fun onPurchaseFailed(result: BillingResult?)
        fun onSkuDetailsLoaded(skuDetailsList: List<ProductDetails>?)
    }
}
