package com.dallenia.safepath.family.core.activity.history

import io.reactivex.rxjava3.functions.Consumer
import j3.a.a

object TripLoadErrorHandler : Consumer<Throwable> {
    /**
     * Logs the throwable first, then a fixed message naming the likely causes.
     */
    override fun accept(throwable: Throwable) {
        a.d.e(throwable)
        a.d.a("Price plan doesn't have drive enabled or failed to get trips.")
    }
}
