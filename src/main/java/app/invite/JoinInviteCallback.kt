/*
 * On a join failure, logs the failure event for the activity's invite type and then shows the
 * message to the user.
 */
package app.invite

import com.dallenia.safepath.family.core.activity.invite.JoinInviteActivity

class JoinInviteCallback(
    private val activity: JoinInviteActivity
) : (String) -> Unit {

    override operator fun invoke(message: String) {
        activity.run {
            analytics.trackEvent(getInviteType().fail)
            showErrorMessage(message)
        }
    }
}
