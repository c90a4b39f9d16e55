package app.profile

import com.dallenia.safepath.family.core.activity.profile.ProfileDetailsActivity
import app.map.ProfileMapDrawer.MarkerListener

class LoadFailureHandler(val activity: ProfileDetailsActivity, val callback: MarkerListener?) : fr.e_2<Throwable?> {

    override fun accept(throwable: Throwable?) {
        vu.a_2.a.e(throwable)
        // The map is told of the failure before the optional callback.
        this.activity.getProfileDetailsMapManager().onDrawError()
        // A null callback skips the listener but still logs and reports the failure.
        if (this.callback != null) {
            this.callback.onFailure()
        }
    }
}
