/*
 * Handles a failed profile load by logging the error, notifying the details map manager, and
 * calling the optional done callback.
 */
package app.profile

import com.dallenia.safepath.family.core.activity.profile.ProfileDetailsActivity
import app.map.Callback2

internal class ProfileLoadErrorConsumer(private val activity: ProfileDetailsActivity, private val callback: Callback2?) : io.reactivex.rxjava3.functions.Consumer<Throwable> {
    override fun accept(e: Throwable) {
        timber.log.Timber.e(e)
        activity.profileDetailsMapManager.onLoadError()
        callback?.onDone()
    }
}
