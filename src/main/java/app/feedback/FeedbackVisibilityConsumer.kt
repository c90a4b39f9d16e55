/*
 * RxJava consumer that treats each emitted value as a Boolean and shows the help center's
 * send-feedback row only when the activity's profile is an admin and the value is true. Each
 * emission also refreshes the alert counter with the unread message count.
 */
package app.feedback

import android.view.View
import com.dallenia.safepath.family.core.activity.helpcenter.HelpCenterActivity
import io.reactivex.rxjava3.functions.Consumer

class FeedbackVisibilityConsumer<T>(val activity: HelpCenterActivity) : Consumer<T> {

    override fun accept(t: T) {
        val booleanValue = t as Boolean
        activity.binding.layoutSendFeedback.visibility = if (activity.isAdminProfile && booleanValue) View.VISIBLE else View.GONE
        activity.binding.alertView.alertCounter = feedback.ApptentiveSdk.getUnreadMessageCount()
    }
}
