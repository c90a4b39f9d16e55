package actions

import io.reactivex.rxjava3.functions.Action
import timber.log.Timber

/** Completion callbacks of Completable loads; each logs that its load finished. */
enum class CompletionActions(private val message: String) : Action {
    IN_APP_SUBSCRIPTION_LOADED("In app subscription loaded");

    override fun run() {
        Timber.i(message)
    }
}
