/*
 * Hands each received value, cast to Throwable, to the service's sync error handling.
 */
package app.service.callbacks

import io.reactivex.rxjava3.functions.Consumer

class SyncErrorConsumer<T>(private val service: SyncService) : Consumer<T> {
    override fun accept(o: T) {
        service.handleSyncError(o as Throwable)
    }
}
