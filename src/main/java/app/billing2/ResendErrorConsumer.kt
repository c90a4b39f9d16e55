package app.billing2

import app.logging.Logger2
import app.rx.functions.Consumer2

object ResendErrorConsumer : Consumer2<Throwable> {
    /**
     * Only a fixed message is logged; the throwable itself is dropped.
     */
    override fun accept(throwable: Throwable) = Logger2.i("Failed to resend InAppSubscription")
}
