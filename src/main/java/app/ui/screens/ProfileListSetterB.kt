/*
 * Success handler for ScreenRefreshConsumer's reload; passes the profile list to applyProfiles, or
 * an empty list for null.
 */
package app.ui.screens

import com.dallenia.safepath.family.core.data.model.ProfileWithDevices

class ProfileListSetterB(private val fragment: FamilyHubFragment) : io.reactivex.rxjava3.functions.Consumer<List<ProfileWithDevices>?> {

    override fun accept(t: List<ProfileWithDevices>?) {
        FamilyHubFragment.applyProfiles(fragment, t ?: emptyList<ProfileWithDevices>())
    }
}
