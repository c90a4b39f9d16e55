/*
 * Tracks the trip-ended notification toggle: a true Boolean tracks the enabled event and false
 * tracks the disabled event.
 */
package app.profile.settings

import io.reactivex.rxjava3.functions.Consumer

class DriveTripEndedToggleConsumer<T>(
    private val fragment: ProfileSettingsFragment,
) : Consumer<T> {

    override fun accept(t: T) {
        val isChecked = t as Boolean
        fragment.trackEvent(if (isChecked) "DriveTripEndedNotificationEnabled" else "DriveTripEndedNotificationDisabled")
    }
}
