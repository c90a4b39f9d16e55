/*
 * Handles the Boolean result of a profile deletion. It always records RemoveProfileSuccess, then
 * resets the session on true; on false it shows an ActivityResumeTooltip naming the profile and
 * returns to MainActivity.
 */
package app.profile.settings

import android.app.Application
import android.content.Intent
import app.resources4.StringIds
import app.ui.ActivityResumeTooltip
import com.dallenia.safepath.family.core.activity.main.MainActivity
import com.dallenia.safepath.family.core.data.model.Profile
import io.reactivex.rxjava3.functions.Consumer

class RemoveProfileResultConsumer<T>(private val fragment: ProfileSettingsFragment, private val profile: Profile) :
        Consumer<T> {

    override fun accept(t: T) {
        // A value that is not a Boolean makes this cast throw.
        val isRemoved = t as Boolean
        fragment.trackEvent("RemoveProfileSuccess")
        if (isRemoved) {
            fragment.sessionManager.reset()
        } else {
            // Without a context, the false case shows nothing and does not navigate.
            fragment.context?.let {
                val application = it.applicationContext as Application
                ActivityResumeTooltip(
                    application,
                    fragment.getString(StringIds.profile_settings_remove_profile_toast_message, profile.name),
                    null,
                    null,
                ).show()
                // SINGLE_TOP with CLEAR_TOP reuses a running MainActivity and closes the
                // activities above it.
                fragment.startActivityWithFlags(MainActivity::class.java,
                    null,
                    Intent.FLAG_ACTIVITY_SINGLE_TOP or
                        Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
        }
    }
}
