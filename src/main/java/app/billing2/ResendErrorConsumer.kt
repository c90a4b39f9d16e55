package app.billing2

import logging.Logger2
import io.reactivex.rxjava3.functions.Consumer

object ResendErrorConsumer : Consumer<Throwable> {
    /**
     * Only a fixed message is logged; the throwable itself is dropped.
     */
    override fun accept(throwable: Throwable) = Logger2.i("Failed to resend InAppSubscription")
}
