package childprofile.map

import com.dallenia.safepath.family.core.activity.child.ChildProfileMapActivity
import app.map.AnnotationManager.Callback2
import timber.log.Timber
import io.reactivex.rxjava3.functions.Consumer

class GeofencesErrorConsumer<T : Any?>(
    private val activity: ChildProfileMapActivity,
    private val callback: Callback2?
) : Consumer<T> {

    /**
     * On failure the callback is still told (onAnnotationsUpdated), so a waiting caller finishes even when loading
     * fails.
     */
    override fun accept(throwable: T) {
        Timber.e(throwable as Throwable)
        activity.profileDetailsMapManager.drawGeofences(activity.disposables4, emptyList<Any>(), null)
        callback?.onAnnotationsUpdated()
    }
}
