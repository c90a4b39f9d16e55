package functions

import io.reactivex.rxjava3.functions.Consumer

/** Shared Rx callbacks. */
object RxFunctions {
    /** Logs an error that the caller has no other use for. */
    @JvmField
    val defaultErrorConsumer: Consumer<Throwable> = Consumer { t -> timber.log.Timber.e(t) }
}
