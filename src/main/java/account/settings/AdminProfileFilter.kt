package account.settings

import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.model.ProfileType

object AdminProfileFilter : io.reactivex.rxjava3.functions.Function<Profile, Any> {
    override fun apply(t: Profile): Any {
        // Returns a Boolean typed as Any; true only for Admin.
        return t.type == ProfileType.Admin
    }
}
