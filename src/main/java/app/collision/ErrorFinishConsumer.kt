package app.collision

import com.dallenia.safepath.family.core.activity.collision.CollisionActivity

/**
 * Logs the received value and closes the activity; T must be a Throwable.
 */
class ErrorFinishConsumer<T>(private val activity: CollisionActivity) : fr.e_2<T> {
    override fun accept(throwable: T) {
        vu.a_2.a.e(throwable as Throwable)
        activity.finish()
    }
}
