/*
 * Takes a name from an RxJava stream and puts it into the notifications permission explanation
 * text, formatted with the activity's description string. Casting contentView throws if that view
 * is not a TextView.
 */
package permissions

import app.resources4.StringIds
import com.dallenia.safepath.family.core.activity.permission.explanation.NotificationsPermissionExplanationActivity
import io.reactivex.rxjava3.functions.Consumer

class NotificationsNameConsumer(val activity: NotificationsPermissionExplanationActivity) :
    Consumer<String> {
    override fun accept(name: String) {
        (activity.binding.contentView as android.widget.TextView).text =
            activity.getString(StringIds.notifications_permission_explanation_description,
                name)
    }
}
