package app.homebase

import com.dallenia.safepath.family.core.activity.homebase.HomeBaseConnectHotspotActivity
import io.reactivex.rxjava3.functions.BiPredicate

/** Allows a retry while fewer than 10 attempts have been made and the activity is started. */
class HotspotRetryPredicate(
    val activity: HomeBaseConnectHotspotActivity
) : BiPredicate<Any, Any> {

    override fun test(retryAttempts: Any, throwable: Any): Boolean {
        throwable as Throwable
        // A count of 9 still passes and 10 fails; a stopped activity ends retries regardless of
        // count.
        return (retryAttempts as Number).toInt() < 10L &&
                activity.isStarted
    }
}
