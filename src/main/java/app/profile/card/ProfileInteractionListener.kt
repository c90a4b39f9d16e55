/*
 * Callback that the profile card calls with its bound profile when tapped.
 */
package app.profile.card

import com.dallenia.safepath.family.core.data.model.ProfileWithDevices

internal interface ProfileInteractionListener {
    fun onProfileSelected(profileWithDevices: ProfileWithDevices)
}
