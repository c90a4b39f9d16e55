package com.dallenia.safepath.family.core.activity.pickmeup

import android.os.Handler
import android.os.Looper
import com.dallenia.safepath.family.core.map.ClusterMapManager

/**
 * Passes the end of a marker load on to [listener], posted to the main thread, unless the screen
 * is finishing by then.
 */
class PostedLoadFinishedListener(
    private val activity: PickMeUpMapActivity,
    private val listener: ClusterMapManager.OnLoadFinishedListener
) : ClusterMapManager.OnLoadFinishedListener {

    override fun onLoadFinished() {
        Handler(Looper.getMainLooper()).post {
            if (!activity.isFinishing) {
                listener.onLoadFinished()
            }
        }
    }
}
