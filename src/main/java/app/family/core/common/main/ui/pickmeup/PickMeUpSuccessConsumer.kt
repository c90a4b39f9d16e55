package app.family.core.common.main.ui.pickmeup

import android.content.Intent
import com.dallenia.safepath.family.core.activity.pickmeup.PickMeUpActivity
import com.dallenia.safepath.family.core.activity.pickmeup.PickMeUpMapActivity
import com.dallenia.safepath.family.core.data.model.PickMeUp
import com.dallenia.safepath.family.core.data.model.PickMeUpNotification
import io.reactivex.rxjava3.functions.Consumer

/**
 * Takes the loaded pick-me-ups: the one of the screen's device (as requester or provider; the
 * first when the screen names no device) is opened on the pick-me-up map, which needs it as
 * EXTRA_PICK_ME_UP_NOTIFICATION. With none to show, the screen closes.
 */
class PickMeUpSuccessConsumer(private val activity: PickMeUpActivity) : Consumer<List<PickMeUp>> {

    override fun accept(pickMeUps: List<PickMeUp>) {
        activity.showProgress(false, null)
        val udid = activity.deviceUdid
        val pickMeUp = pickMeUps.firstOrNull {
            udid == null || it.requester?.udid == udid || it.provider?.udid == udid
        }
        if (pickMeUp != null && pickMeUp.requester != null && pickMeUp.provider != null) {
            val intent = Intent(activity, PickMeUpMapActivity::class.java)
            intent.putExtra("EXTRA_PICK_ME_UP_NOTIFICATION", PickMeUpNotification(pickMeUp))
            activity.startActivity(intent)
        }
        activity.finish()
    }
}
