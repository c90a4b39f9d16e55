package account.settings

import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.model.ProfileType

object AdminProfileFilter : fr.k_2<Profile, Any> {
    override fun apply(t: Profile): Any {
        // Returns a Boolean typed as Any; true only for Admin.
        return t.type == ProfileType.Admin
    }
}
