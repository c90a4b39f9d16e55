package app.service.callbacks

import app.functions.Consumer2

class SyncErrorConsumer<T>(private val service: SyncService) : Consumer2<T> {
    override fun accept(o: T) {
        // The cast throws ClassCastException when the value is not a Throwable.
        service.handleSyncError(o as Throwable)
    }
}
