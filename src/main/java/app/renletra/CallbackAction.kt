package app.renletra

import io.reactivex.rxjava3.functions.Action

/**
 * Completion action that runs the given callback. kind only tells the call sites apart (save of a
 * profile, update of a platform state); both run the callback the same way.
 */
class CallbackAction(private val callback: () -> Unit, private val kind: Int) : Action {
    override fun run() {
        callback.invoke()
    }
}
