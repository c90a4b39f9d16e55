package app.collision

import com.dallenia.safepath.family.core.activity.collision.CollisionActivity

/**
 * Logs, then continues setup with Pair(null, false); T must be a Throwable.
 */
class ErrorResetConsumer<T>(private val activity: CollisionActivity) : fr.e_2<T> {
    override fun accept(error: T) {
        vu.a_2.a.e(error as Throwable)
        CollisionActivity.navigateSetup(activity, Pair(null, false))
    }
}
