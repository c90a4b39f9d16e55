package app.collision

import com.dallenia.safepath.family.core.activity.collision.CollisionActivity

/**
 * Logs a failed address lookup, then shows the description without an address.
 */
class DescriptionErrorConsumer(private val activity: CollisionActivity) : io.reactivex.rxjava3.functions.Consumer<Throwable> {
    override fun accept(error: Throwable) {
        timber.log.Timber.e(error)
        activity.showDescription("")
    }
}
