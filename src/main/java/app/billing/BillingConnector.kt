package app.billing

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ServiceInfo
import androidx.appcompat.app.AppCompatActivity
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.a_2
import com.android.billingclient.api.d_2
import com.android.billingclient.api.f_2
import qb.u_2
import timber.log.Timber
import z7.n_2
import z7.o_2

/**
 * Passes itself to the billing client and connects on construction, so results can arrive from the
 * first moment.
 */
class BillingConnector(val activity: AppCompatActivity) : z7.e_2, z7.d_2 {
    var listener: PurchaseListener? = null
    var billingClient: a_2 = a_2(true, activity, this)

    init {
        connect()
    }

    // Starts the billing client connection and binds to the Play Store billing service.
    private fun connect() {
        val billingClient = billingClient

        val onBillingSetupFinishedListener = BillingSetupListener()

        // An already valid connection reports success at once instead of binding a second time.
        if (billingClient.i()) {
            u_2.d("BillingClient", "Service connection is valid. No need to re-initialize.")
            onBillingSetupFinishedListener.a(f_2.g)
            return
        }
        // A client that is still connecting is turned away before any receiver is registered or
        // service bound.
        if (billingClient.a == 1) {
            u_2.e("BillingClient", "Client is already in the process of connecting to billing service.")
            onBillingSetupFinishedListener.a(f_2.c)
            return
        }
        // A closed client cannot reconnect, so a new BillingConnector is needed.
        if (billingClient.a == 3) {
            u_2.e("BillingClient", "Client was already closed and can't be reused. Please create another instance.")
            onBillingSetupFinishedListener.a(f_2.h)
            return
        }
        // Marking the client as connecting before binding makes a repeated call stop at the check
        // above.
        billingClient.a = 1
        val broadcastHolder = billingClient.d
        val intentFilter = IntentFilter("com.android.vending.billing.PURCHASES_UPDATED")
        intentFilter.addAction("com.android.vending.billing.ALTERNATIVE_BILLING")
        val localBroadcastManager = broadcastHolder.c as o_2
        val context = broadcastHolder.b as Context
        // The flag prevents the receiver from being registered twice across retries.
        if (!localBroadcastManager.c) {
            context.registerReceiver(localBroadcastManager.d.c as o_2, intentFilter)
            localBroadcastManager.c = true
        }
        u_2.d("BillingClient", "Starting in-app billing setup.")
        billingClient.g = n_2(billingClient, onBillingSetupFinishedListener)
        val intent = Intent("com.android.vending.billing.InAppBillingService.BIND")
        intent.setPackage("com.android.vending")
        // Only a service from the Play Store package is accepted. An empty result, missing service
        // info or another package counts as unavailable.
        val queryIntentServices = billingClient.e.packageManager.queryIntentServices(intent, 0)
        if (queryIntentServices != null && queryIntentServices.isNotEmpty()) {
            val resolveInfo = queryIntentServices[0]
            if (resolveInfo.serviceInfo != null) {
                val serviceInfo: ServiceInfo = resolveInfo.serviceInfo!!
                val packageName: String? = serviceInfo.packageName
                val className: String? = serviceInfo.name
                if ("com.android.vending" == packageName && className != null) {
                    val componentName = ComponentName(packageName, className)
                    val intent2 = Intent(intent)
                    intent2.component = componentName
                    intent2.putExtra("playBillingLibraryVersion", billingClient.b)
                    // Flag 1 is Context.BIND_AUTO_CREATE. A successful bind returns without a
                    // result, which comes later through the connection object.
                    if (billingClient.e.bindService(
                            intent2, billingClient.g, 1
                        )
                    ) {
                        u_2.d("BillingClient", "Service was bonded successfully.")
                        return
                    }
                    u_2.e("BillingClient", "Connection to Billing service is blocked.")
                    // Each failure path resets the state to 0, so connect can run again.
                    billingClient.a = 0
                    u_2.d("BillingClient", "Billing service unavailable on device.")
                    onBillingSetupFinishedListener.a(f_2.b)
                    return
                }
                u_2.e("BillingClient", "The device doesn't have valid Play Store.")
                billingClient.a = 0
                u_2.d("BillingClient", "Billing service unavailable on device.")
                onBillingSetupFinishedListener.a(f_2.b)
                return
            }
        }
        billingClient.a = 0
        u_2.d("BillingClient", "Billing service unavailable on device.")
        onBillingSetupFinishedListener.a(f_2.b)
    }

    /**
     * Product details are forwarded as they are, without checking the result code.
     */
    override fun a(billingResult: BillingResult, list: List<d_2>?) {
        listener?.onSkuDetailsLoaded(list)
    }

    /**
     * Response code 0 means success. Each purchase is reported separately, and a null or empty
     * list gives one call with null.
     */
    override fun b(billingResult: BillingResult, purchases: List<Purchase>?) {
        val responseCode = billingResult.a
        if (responseCode == 0) {
            Timber.i("The purchase was successful|responseCode:%d", responseCode)
            if (purchases == null || purchases.isEmpty()) {
                Timber.i("The purchases list is empty.")
                listener?.onPurchaseSuccess(billingResult, null)
            } else {
                for (purchase in purchases) {
                    Timber.i("Process successful purchase|purchase:%s", purchase.a)
                    listener?.onPurchaseSuccess(billingResult, purchase)
                }
            }
        } else {
            Timber.i("The purchase has failed|responseCode:%d", responseCode)
            listener?.onPurchaseFailed(billingResult)
        }
    }

    interface PurchaseListener {
        fun onPurchaseSuccess(result: BillingResult, purchase: Purchase?)
        fun onPurchaseFailed(result: BillingResult)
        fun onSkuDetailsLoaded(skuDetailsList: List<d_2>?)
    }
}
