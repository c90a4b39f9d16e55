package app.profile

import com.dallenia.safepath.family.core.activity.profile.ProfileDetailsActivity
import com.dallenia.safepath.family.core.activity.profile.ProfileMapController.MarkerListener

class LoadFailureHandler(val activity: ProfileDetailsActivity, val callback: MarkerListener?) : io.reactivex.rxjava3.functions.Consumer<Throwable?> {

    override fun accept(throwable: Throwable?) {
        timber.log.Timber.e(throwable)
        // The map is told of the failure before the optional callback.
        this.activity.getProfileDetailsMapManager().onDrawError()
        // A null callback skips the listener but still logs and reports the failure.
        if (this.callback != null) {
            this.callback.onFailure()
        }
    }
}
