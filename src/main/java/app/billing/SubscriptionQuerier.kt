package app.billing

import android.text.TextUtils
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.f_2
import com.dallenia.safepath.family.core.data.service.SubscriptionGateway
import accountsettings.DispatchListener
import qb.u_2
import z7.g_2
import z7.j_2

class SubscriptionQuerier(val connector: BillingConnector, val service: SubscriptionGateway) : SubscriptionRepository {

    // Queries the owned subscriptions and reports them to the given callback.
    fun querySubscriptions(block: (BillingResult, List<Purchase>) -> Unit) {
        // The callback runs on every path: either with a failure result or with the query's own
        // result.
        val client = connector.billingClient
        val listener = DispatchListener(block, 1)
        // Without a ready connection, the callback gets the f_2.h result and no query is sent.
        if (!client.i()) {
            listener.e(f_2.h, qb.b_2.e)
        } else if (TextUtils.isEmpty("subs")) {
            u_2.e("BillingClient", "Please provide a valid product type.")
            listener.e(f_2.d, qb.b_2.e)
        } else if (client.o(j_2(client, "subs", listener, 0), 30000L, g_2(listener, 0), client.k()) == null) {
            listener.e(client.m(), qb.b_2.e)
        }
    }
}
