/*
 * Handles a loaded price-plan list by storing it on the activity and appending every non-null
 * product id to the caller's list. The list is mutated in place, so the owner sees the ids. It
 * then builds a Completable that fails when the connector has no purchase listener, or otherwise
 * runs UiTask over the ids, and passes it to RxHelpers.g.
 */
package app.billing2

import androidx.compose.ui.platform.RxHelpers
import app.billing.SubscriptionQuerier
import timber.log.Timber
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Consumer
import app.ui.callbacks.UiTask
import com.dallenia.safepath.family.core.data.model.PricePlan
import com.dallenia.safepath.family.core.debug.billing.InAppSubscriptionActivity

class ProductRequestConsumer(
    private val activity: InAppSubscriptionActivity,
    private val productIds: MutableList<String>
) : Consumer<List<PricePlan>> {

    override fun accept(pricePlans: List<PricePlan>) {
        activity.pricePlans = pricePlans

        pricePlans.forEach { pricePlan -> pricePlan.productId?.let { productIds += it } }

        val connector = (activity.inAppSubscriptionManager as SubscriptionQuerier).connector
        // A non-null result from RxHelpers.g is logged as the failure, and null logs success.
        RxHelpers.g(
            if (connector.purchaseListener == null)
                Completable.error(UnsupportedOperationException("SubscriptionsListener cannot be null"))
            else
                Completable.fromAction(UiTask(productIds, connector, 4))
        )?.let {
            Timber.i("Failed to request products")
            Timber.e(it)
        } ?: Timber.i("Successfully requested products")
    }
}
