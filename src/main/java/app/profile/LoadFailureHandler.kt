/*
 * Error consumer for map drawing. It logs the throwable, tells the map manager that drawing
 * failed, and still calls onAnnotationsUpdated on the listener when one was given.
 */
package app.profile

import com.dallenia.safepath.family.core.activity.profile.ProfileDetailsActivity
import app.map.AnnotationManager.Callback2 as MarkerListener

class LoadFailureHandler(val activity: ProfileDetailsActivity, val callback: MarkerListener?) : io.reactivex.rxjava3.functions.Consumer<Throwable?> {

    override fun accept(throwable: Throwable?) {
        timber.log.Timber.e(throwable)
        this.activity.profileDetailsMapManager.onDrawError()
        if (this.callback != null) {
            this.callback.onAnnotationsUpdated()
        }
    }
}
