/*
 * Reads and writes profiles through ProfileService. Each update loads the profile by id, loads it
 * again inside the flat-map, and passes the first copy with a caller-supplied transform to
 * ProfileUpdateMapper, which builds the saving Completable. The returned Completable does no
 * loading until it is subscribed, and an error from either load ends it with that error.
 * ProfileSettingsData holds a profile together with its permission flags.
 */
package app.profile

import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.service.DevicePlanLimits
import com.dallenia.safepath.family.core.data.service.DeviceService
import com.dallenia.safepath.family.core.data.service.ProfileService

class ProfileUpdater(
    val profileService: ProfileService,
    val pricePlanService: DevicePlanLimits,
    val deviceService: DeviceService
) {
    var settings: ProfileSettingsData? = null

    data class ProfileSettingsData(
        val profile: Profile,
        val isOwnProfile: Boolean,
        val isAdminAccess: Boolean,
        val isDriveAllowed: Boolean,
        val allowsNoteworthyEvents: Boolean,
        val allowsCarrierActivity: Boolean,
        val canShowCollision: Boolean
    ) {
        /**
         * Produces the same shape as a generated data-class toString, for example
         * ProfileSettingsData(profile=…, isOwnProfile=true, …, canShowCollision=false).
         */
        override fun toString(): String {
            val sb = StringBuilder()
            sb.append("ProfileSettingsData(profile=")
            sb.append(profile)
            sb.append(", ")
            sb.append("isOwnProfile=")
            sb.append(isOwnProfile)
            sb.append(", isAdminAccess=")
            sb.append(isAdminAccess)
            sb.append(", ")
            sb.append("isDriveAllowed=")
            sb.append(isDriveAllowed)
            sb.append(", allowsNoteworthyEvents=")
            sb.append(allowsNoteworthyEvents)
            sb.append(", ")
            sb.append("allowsCarrierActivity=")
            sb.append(allowsCarrierActivity)
            sb.append(", canShowCollision=")
            sb.append(canShowCollision)
            sb.append(')')
            return sb.toString()
        }
    }

    /** Saves the profile's email settings change (WeeklyEmailUpdater, DailyEmailToggle): updateProfile. */
    fun updateEmailSettings(id: Long, updater: (Profile) -> Profile): io.reactivex.rxjava3.core.Completable =
        updateProfile(id, updater)

    /** Saves the profile's location sharing change (SetShareLocationEnabled): updateProfile. */
    fun setShareLocation(id: Long, updater: (Profile) -> Profile): io.reactivex.rxjava3.core.Completable =
        updateProfile(id, updater)

    /**
     * For id 42 the chain runs getProfileById(42), then getProfileById(42) again, then the mapper
     * built with the first result. The mapper receives the second result as its input.
     */
    fun updateProfile(id: Long, updater: (Profile) -> Profile): io.reactivex.rxjava3.core.Completable {
        val profileSingle = this.loadProfile(id)
        val updateMapper = io.reactivex.rxjava3.functions.Function<Profile, io.reactivex.rxjava3.core.Completable> { originalProfile ->
            this.loadProfile(id)
                .flatMapCompletable(ProfileUpdateMapper(this, originalProfile, updater))
        }
        return io.reactivex.rxjava3.internal.operators.single.SingleFlatMapCompletable(profileSingle, updateMapper)
    }

    fun loadProfile(id: Long): io.reactivex.rxjava3.core.Single<Profile> {
        return this.profileService.getProfileById(id)
    }
}
