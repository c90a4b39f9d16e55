package app.homebase

import com.dallenia.safepath.family.core.activity.homebase.HomeBaseCheckOnlineStatusActivity
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Handles a failed online status check: logs the error with a fixed message, then closes the
 * status activity.
 */
class HomeBaseOnlineCheckErrorConsumer(private val activity: HomeBaseCheckOnlineStatusActivity) : Consumer<Any> {

    override fun accept(o: Any) {
        Timber.e(o as Throwable, "Failed to check Home Base online status.")
        activity.finish()
    }
}
