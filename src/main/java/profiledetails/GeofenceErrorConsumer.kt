package profiledetails

import app.map.AnnotationManager
import com.dallenia.safepath.family.core.activity.profile.ProfileDetailsActivity
import io.reactivex.rxjava3.functions.Consumer

/**
 * A failed safe-zone load on the profile map is logged, and [onDrawn] is still told so that the
 * devices are drawn without the safe zones.
 */
class GeofenceErrorConsumer(
    private val activity: ProfileDetailsActivity,
    private val onDrawn: AnnotationManager.Callback2?
) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        timber.log.Timber.e(t, "Safe zones of the profile map failed to load")
        onDrawn?.onAnnotationsUpdated()
    }
}
