package app.ui.screens

import com.dallenia.safepath.family.core.data.model.ProfileWithDevices

class ProfileListSetterB(private val fragment: FamilyHubFragment) : fr.e_2<List<ProfileWithDevices>?> {

    override fun accept(t: List<ProfileWithDevices>?) {
        // A null list clears the profiles instead of being ignored.
        FamilyHubFragment.applyProfiles(fragment, t ?: emptyList())
    }
}
