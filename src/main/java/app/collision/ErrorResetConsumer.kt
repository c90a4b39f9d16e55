/*
 * Logs the error and resets the navigate button with Pair(null, false). The collision setup uses
 * it for call-status lookup failures.
 */
package app.collision

import com.dallenia.safepath.family.core.activity.collision.CollisionActivity

class ErrorResetConsumer<T>(private val activity: CollisionActivity) : io.reactivex.rxjava3.functions.Consumer<T> {
    override fun accept(error: T) {
        timber.log.Timber.e(error as Throwable)
        activity.setNavigateButton(Pair(null, false))
    }
}
