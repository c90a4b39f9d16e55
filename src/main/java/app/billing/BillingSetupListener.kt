package app.billing

import com.android.billingclient.api.BillingResult
import timber.log.Timber

class BillingSetupListener : z7.c_2 {

    override fun a(billingResult: BillingResult) {
        // Only response code 0 is logged; other setup results are ignored.
        if (billingResult.a == 0) {
            Timber.i("Billing connection was successful")
        }
    }
    override fun b() {
        Timber.d("Billing connection failed")
    }

}
