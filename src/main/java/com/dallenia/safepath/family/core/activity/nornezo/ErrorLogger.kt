package com.dallenia.safepath.family.core.activity.nornezo

import logging.Logger2 as Logger
import io.reactivex.rxjava3.functions.Consumer as Consumer2

/**
 * Error handler that only logs, so the user sees nothing.
 */
object ErrorLogger : Consumer2<Throwable> {

    override fun accept(t: Throwable) {
        Logger.instance.logError(t)
    }
}
