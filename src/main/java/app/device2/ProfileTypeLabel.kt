package app.device2

import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.model.ProfileType
import fr.k_2

object ProfileTypeLabel : k_2<Profile, String> {
    override fun apply(p1: Profile): String {
        // Only Child maps to "Child"; every other profile type reads as "Adult".
        return if (p1.type == ProfileType.Child) "Child" else "Adult"
    }
}
