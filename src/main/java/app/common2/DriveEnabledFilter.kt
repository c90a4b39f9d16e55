/*
 * Passes a profile only if it is visible and its data enables driving; null data yields false.
 */
package app.common2

import com.dallenia.safepath.family.core.data.model.Profile
import io.reactivex.rxjava3.functions.Function

internal object DriveEnabledFilter : Function<Profile, Boolean> {
    override fun apply(profile: Profile) = profile.isVisible && profile.data?.isDriveEnabled ?: false
}
