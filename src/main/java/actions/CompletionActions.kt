package actions

import io.reactivex.rxjava3.functions.Action
import logging.Logger2

/** Completion callbacks of Completable loads; each logs that its load finished. */
enum class CompletionActions(private val message: String) : Action {
    IN_APP_SUBSCRIPTION_LOADED("In app subscription loaded");

    override fun run() {
        Logger2.i(message)
    }
}
