/*
 * Maps a profile to a label: ProfileType.Child gives "Child", and every other type, such as Home
 * or Unmanaged, gives "Adult".
 */
package app.device2

import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.model.ProfileType
import io.reactivex.rxjava3.functions.Function

object ProfileTypeLabel : Function<Profile, String> {
    override fun apply(p1: Profile): String {
        return if (p1.type == ProfileType.Child) "Child" else "Adult"
    }
}
