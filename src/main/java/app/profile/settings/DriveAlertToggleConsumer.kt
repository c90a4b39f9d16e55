/*
 * Turns a Boolean toggle result into one analytics event: true tracks the enabled event name and
 * false tracks the disabled one.
 */
package app.profile.settings

import io.reactivex.rxjava3.functions.Consumer

class DriveAlertToggleConsumer<T>(
    private val fragment: ProfileSettingsFragment,
) : Consumer<T> {

    override fun accept(t: T) {
        val isChecked = t as Boolean
        fragment.trackEvent(if (isChecked) "DriveAlertNotificationEnabled" else "DriveAlertNotificationDisabled")
    }
}
