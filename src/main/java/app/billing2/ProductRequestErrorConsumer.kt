package app.billing2

import android.widget.Toast
import logging.Logger2
import io.reactivex.rxjava3.functions.Consumer
import com.dallenia.safepath.family.core.debug.billing.InAppSubscriptionActivity

class ProductRequestErrorConsumer(
    private val activity: InAppSubscriptionActivity
) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        Logger2.d("Failed to request products. No PricePlan has subscriptions")
        Logger2.e(throwable)

        // Shows a long toast after logging, so the user also sees that no price plan has
        // subscriptions.
        Toast.makeText(activity, "No PricePlan has subscriptions", Toast.LENGTH_LONG).show()
    }
}
