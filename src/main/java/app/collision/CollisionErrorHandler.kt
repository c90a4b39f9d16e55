package app.collision

import com.dallenia.safepath.family.core.activity.collision.CollisionActivity
import fr.e_2
import timber.log.Timber

class CollisionErrorHandler<T : Throwable>(
    val activity: CollisionActivity
) : e_2<T> {
    /**
     * Every error of type T is logged before the description is shown.
     */
    override fun accept(t: T) {
        Timber.e(t)
        CollisionActivity.showDescription(activity, "")
    }
}
