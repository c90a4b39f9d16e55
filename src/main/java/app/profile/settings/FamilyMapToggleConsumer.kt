/*
 * Tracks the family-map toggle as enabled or disabled, then tracks a profile edit success event in
 * every case.
 */
package app.profile.settings

import io.reactivex.rxjava3.functions.Consumer

class FamilyMapToggleConsumer<T>(
    private val fragment: ProfileSettingsFragment,
) : Consumer<T> {

    override fun accept(t: T) {
        t as Boolean
        fragment.trackEvent(if (t) "FamilyMapOnChildDashboardEnabled" else "FamilyMapOnChildDashboardDisabled")
        fragment.trackEvent("EditProfileSuccess")
    }
}
