/*
 * Runs on a dialog button press. It ignores the dialog and calls setInternetMode with the profile
 * id widened to Long and the negated enabled flag.
 */
package app.profile

import com.dallenia.safepath.family.core.activity.profile.ProfileDetailsActivity
import com.dallenia.safepath.family.core.data.model.Profile

class TurnOffInternetAction(
    private val activity: ProfileDetailsActivity,
    private val profile: Profile,
    private val enabled: Boolean
) : (com.afollestad.materialdialogs.MaterialDialog) -> Unit {
    override fun invoke(dialogBuilder: com.afollestad.materialdialogs.MaterialDialog) {
        activity.setInternetMode(profile.id.toLong(), !enabled)
    }
}
