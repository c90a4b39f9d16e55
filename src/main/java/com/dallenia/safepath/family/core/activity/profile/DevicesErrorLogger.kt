package com.dallenia.safepath.family.core.activity.profile

import io.reactivex.rxjava3.functions.Consumer
import vu.Logger

class DevicesErrorLogger : Consumer<Throwable> {

    /**
     * Logs a warning and swallows the error, so a failed device load does nothing else.
     */
    override fun accept(throwable: Throwable) {
        Logger.warning("Error getting and filtering devices " + throwable)
    }
}
