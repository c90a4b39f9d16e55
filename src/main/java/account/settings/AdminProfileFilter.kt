/*
 * Maps each profile to true when its type is ProfileType.Admin and to false for every other type.
 */
package account.settings

import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.model.ProfileType

object AdminProfileFilter : io.reactivex.rxjava3.functions.Function<Profile, Boolean> {
    override fun apply(t: Profile): Boolean {
        // True only for Admin.
        return t.type == ProfileType.Admin
    }
}
