package app.profile

import com.dallenia.safepath.family.core.activity.profile.ProfileDetailsActivity
import app.map.Callback2

internal class ProfileLoadErrorConsumer(private val activity: ProfileDetailsActivity, private val callback: Callback2?) : fr.e_2<Throwable> {
    override fun accept(e: Throwable) {
        vu.a_2.a.e(e)
        activity.profileDetailsMapManager.onLoadError()
        // The callback is optional and still runs on failure, so a waiting caller is released.
        callback?.onDone()
    }
}
