/*
 * Reacts to a chosen BillingChangeType by logging the type with the current and next product ids.
 * It then wraps ChangeSubscriptionAction in Completable.fromAction and hands it to RxHelpers.g.
 * The action gets the activity's connector, the change type, the existing purchase and the next
 * product details. The current product details are used only in the log line.
 */
package app.billing2

import androidx.compose.ui.platform.RxHelpers
import app.billing.ChangeSubscriptionAction
import app.billing.SubscriptionQuerier
import timber.log.Timber
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Consumer
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.dallenia.safepath.family.core.data.model.BillingChangeType
import com.dallenia.safepath.family.core.debug.billing.InAppSubscriptionActivity

class PurchaseChangeConsumer(
    private val activity: InAppSubscriptionActivity,
    private val purchase: Purchase,
    private val currentProductDetails: ProductDetails,
    private val nextProductDetails: ProductDetails
) : Consumer<BillingChangeType> {

    override fun accept(type: BillingChangeType) {
        (activity.inAppSubscriptionManager as SubscriptionQuerier).connector.run {
            Timber.i(
                "Change subscribed product|billingChangeType:%s|currentProduct:%s|nextProduct:%s",
                type.name,
                currentProductDetails.productId,
                nextProductDetails.productId
            )

            RxHelpers.g(Completable.fromAction(ChangeSubscriptionAction(this, type, purchase, nextProductDetails)))
        }
    }
}
