package app.collision

import com.dallenia.safepath.family.core.activity.collision.CollisionActivity

/**
 * Logs, then still binds the call button with an empty list; T must be a Throwable.
 */
class FallbackErrorConsumer<T>(private val activity: CollisionActivity) : fr.e_2<T> {
    override fun accept(error: T) {
        vu.a_2.a.e(error as Throwable)
        activity.bindCallButton(emptyList(), true)
    }
}
