package app.homebase

import app.resources4.StringIds
import app.ui.ActivityResumeTooltip
import com.dallenia.safepath.family.core.activity.homebase.HomeBaseCheckOnlineStatusActivity
import io.reactivex.rxjava3.functions.Consumer

/**
 * Ends the status screen after a reconnect attempt. It first stops the main image animation. On
 * true it shows a success tooltip and calls finishAffinity; on false it only finishes this
 * activity.
 */
class HomeBaseReconnectConsumer(private val activity: HomeBaseCheckOnlineStatusActivity) : Consumer<Any> {

    override fun accept(o: Any) {
        activity.binding.mainImage.clearAnimation()
        if (o as Boolean) {
            ActivityResumeTooltip(activity.application,
                activity.getString(StringIds.home_base_offline_reconnect_success),
                null, null).show()
            // finishAffinity also closes the activities below this one in the task that share its
            // affinity, not only this screen.
            activity.finishAffinity()
        } else {
            activity.finish()
        }
    }
}
