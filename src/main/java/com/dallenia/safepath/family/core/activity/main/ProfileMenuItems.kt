/*
 * Builds, at construction, a map from menu action keys to fixed positions for one profile status.
 */
package com.dallenia.safepath.family.core.activity.main

import com.dallenia.safepath.family.core.activity.main.MainViewModel.ProfileStatus
import com.dallenia.safepath.family.core.data.model.ProfileType
import java.util.HashMap

class ProfileMenuItems(profileStatus: ProfileStatus,
                       pauseInternetAllowed: Boolean,
                       checkInAllowed: Boolean): HashMap<String, Int>() {
    companion object {
        const val ADD_PROFILE = "ADD_PROFILE"
        const val PAUSE_INTERNET = "PAUSE_INTERNET"
        const val CHECK_IN = "CHECK_IN"
        const val SAFE_ZONES = "SAFEZONES"
    }

    /**
     * Only Admin gets ADD_PROFILE, pause-internet and safe zones, while check-in needs only its
     * flag; safe zones come from the status and the other two flags from the arguments. Example: a
     * Viewer with checkInAllowed true yields just CHECK_IN mapped to 2.
     */
    init {
        val isAdmin = profileStatus.profile.type == ProfileType.Admin

        if(isAdmin) put(ADD_PROFILE, 0)
        if (isAdmin && pauseInternetAllowed) put(PAUSE_INTERNET, 1)
        if (checkInAllowed) put(CHECK_IN, 2)
        if (isAdmin && profileStatus.safeZonesAllowed) put(SAFE_ZONES, 3)
    }
}
