/*
 * Logs the outcome of the billing connection: an info line for response code 0 and a debug line on
 * disconnect; setup failures with other codes are neither logged nor acted on.
 */
package app.billing

import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import timber.log.Timber

class BillingSetupListener : BillingClientStateListener {

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode == 0) {
            Timber.i("Billing connection was successful")
        }
    }
    override fun onBillingServiceDisconnected() {
        Timber.d("Billing connection failed")
    }

}
