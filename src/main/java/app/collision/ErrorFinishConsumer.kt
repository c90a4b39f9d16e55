/*
 * Rx error handler that logs the value as a Throwable and then finishes the collision activity.
 * Any other type fails the cast.
 */
package app.collision

import com.dallenia.safepath.family.core.activity.collision.CollisionActivity

class ErrorFinishConsumer<T>(private val activity: CollisionActivity) : io.reactivex.rxjava3.functions.Consumer<T> {
    override fun accept(throwable: T) {
        timber.log.Timber.e(throwable as Throwable)
        activity.finish()
    }
}
