package app.feedback

import com.dallenia.safepath.family.core.activity.helpcenter.HelpCenterActivity
import fr.e_2
import o5.h_2
import app.resources4.StringIds

class UpsellConsumer<T>(val activity: HelpCenterActivity) : e_2<T> {

    override fun accept(t: T) {
        // Non-Boolean input throws ClassCastException; false opens the send-feedback upselling
        // flow.
        if (t as Boolean) {
            h_2.i(null, 3)
        } else {
            activity.startActivityByType(StringIds.SendFeedbackUpsellingFlow)
        }
    }
}
