/*
 * Logs the error, then calls setCallButton with an empty profile list and true. A failed
 * emergency-contacts load therefore still updates the call button, with no entries.
 */
package app.collision

import com.dallenia.safepath.family.core.activity.collision.CollisionActivity
import com.dallenia.safepath.family.core.data.model.Profile

class FallbackErrorConsumer<T>(private val activity: CollisionActivity) : io.reactivex.rxjava3.functions.Consumer<T> {
    override fun accept(error: T) {
        timber.log.Timber.e(error as Throwable)
        activity.setCallButton(emptyList<Profile>(), true)
    }
}
