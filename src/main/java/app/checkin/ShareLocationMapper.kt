/*
 * Rx mapping function that turns a Profile into its data's isShareLocationEnabled flag.
 */
package app.checkin

import io.reactivex.rxjava3.functions.Function
import com.dallenia.safepath.family.core.data.model.Profile

object ShareLocationMapper : Function<Profile, Boolean> {
    override fun apply(profile: Profile): Boolean = profile.data.isShareLocationEnabled
}
