/*
 * RxJava consumer that opens the message center when the emitted value is true and otherwise
 * starts the send-feedback upselling flow through the help center activity.
 */
package app.feedback

import com.dallenia.safepath.family.core.activity.helpcenter.HelpCenterActivity
import io.reactivex.rxjava3.functions.Consumer
import feedback.ApptentiveSdk
import app.resources4.StringIds

class UpsellConsumer<T>(val activity: HelpCenterActivity) : Consumer<T> {

    override fun accept(t: T) {
        if (t as Boolean) {
            ApptentiveSdk.showMessageCenter(activity)
        } else {
            activity.startActivityByType(StringIds.SendFeedbackUpsellingFlow)
        }
    }
}
