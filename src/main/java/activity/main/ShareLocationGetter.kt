/*
 * Reads whether location sharing is enabled from a profile's data, for use as a mapping step.
 */
package activity.main

import com.dallenia.safepath.family.core.data.model.Profile
import io.reactivex.rxjava3.functions.Function

object ShareLocationGetter : Function<Profile, Boolean> {
    override fun apply(p1: Profile): Boolean {
        return p1.data.isShareLocationEnabled
    }
}
