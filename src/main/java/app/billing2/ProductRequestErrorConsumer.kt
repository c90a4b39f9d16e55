/*
 * Handles a failed product request: logs the throwable, then shows a long Toast on the activity
 * with a fixed message.
 */
package app.billing2

import android.widget.Toast
import timber.log.Timber
import io.reactivex.rxjava3.functions.Consumer
import com.dallenia.safepath.family.core.debug.billing.InAppSubscriptionActivity

class ProductRequestErrorConsumer(
    private val activity: InAppSubscriptionActivity
) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        Timber.d("Failed to request products. No PricePlan has subscriptions")
        Timber.e(throwable)

        Toast.makeText(activity, "No PricePlan has subscriptions", Toast.LENGTH_LONG).show()
    }
}
