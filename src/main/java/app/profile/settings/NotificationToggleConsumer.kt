/*
 * After the trips-and-score toggle, tracks its new state and a profile edit success, then enables
 * or disables the drive section to match.
 */
package app.profile.settings

import io.reactivex.rxjava3.functions.Consumer

class NotificationToggleConsumer<T>(
    private val fragment: ProfileSettingsFragment,
) : Consumer<T> {
    override fun accept(t: T) {
        with(fragment) {
            val isChecked = t as Boolean
            trackEvent(if (isChecked) "CollectTripsAndDriveScoreInfoEnabled" else "CollectTripsAndDriveScoreInfoDisabled")
            trackEvent("EditProfileSuccess")
            setDriveSectionEnabled(isChecked)
        }
    }
}
