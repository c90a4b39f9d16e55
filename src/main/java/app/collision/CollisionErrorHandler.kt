/*
 * Rx error consumer that logs each throwable through Timber, then calls the activity's
 * showDescription with an empty string.
 */
package app.collision

import com.dallenia.safepath.family.core.activity.collision.CollisionActivity
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

class CollisionErrorHandler<T : Throwable>(
    val activity: CollisionActivity
) : Consumer<T> {
    override fun accept(t: T) {
        Timber.e(t)
        activity.showDescription("")
    }
}
