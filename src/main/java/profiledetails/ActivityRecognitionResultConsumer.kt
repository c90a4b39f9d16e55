package profiledetails

import com.dallenia.safepath.family.core.activity.profile.ProfileDetailsActivity
import io.reactivex.rxjava3.functions.Consumer

/**
 * The answer to the physical-activity permission asked from a tampered-permission banner. Either
 * way the banners are rebuilt, so a granted permission's banner goes away.
 */
class ActivityRecognitionResultConsumer(private val activity: ProfileDetailsActivity) : Consumer<Boolean> {
    override fun accept(granted: Boolean) {
        timber.log.Timber.d("Activity recognition permission granted: %s", granted)
        activity.refreshBanners()
    }
}
