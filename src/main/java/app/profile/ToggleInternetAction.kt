/*
 * Dialog callback that ignores the dialog and sets the profile's internet mode to the opposite of
 * the enabled flag it was built with, passing the id as a Long.
 */
package app.profile

import com.dallenia.safepath.family.core.activity.profile.ProfileDetailsActivity
import com.dallenia.safepath.family.core.data.model.Profile

class ToggleInternetAction(
    private val activity: ProfileDetailsActivity,
    private val profile: Profile,
    private val enabled: Boolean
) : (com.afollestad.materialdialogs.MaterialDialog) -> Unit {
    override fun invoke(dialogBuilder: com.afollestad.materialdialogs.MaterialDialog) {
        activity.setInternetMode(profile.id.toLong(), !enabled)
    }
}
