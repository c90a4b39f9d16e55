/*
 * Reacts to a contacts-permission result by starting the granted flow on the hosting activity.
 */
package app.invite

import com.dallenia.safepath.family.core.activity.invite.SmartPhoneOrFeaturePhoneActivity
import app.resources4.StringIds

class ContactsPermissionConsumer(
    private val activity: SmartPhoneOrFeaturePhoneActivity
) : io.reactivex.rxjava3.functions.Consumer<Boolean> {

    override fun accept(t: Boolean) {
        activity.run {
            // A false result is ignored, and nothing is shown or started.
            if (t) {
                startActivityByType(StringIds.ContactsPermissionGrantedFlow, intent.extras, -1)
            }
        }
    }
}
