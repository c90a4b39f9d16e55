package offtime

import androidx.lifecycle.ViewModel
import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.model.ProfileOffTime
import com.dallenia.safepath.family.core.data.model.ProfileOffTimeType
import com.dallenia.safepath.family.core.data.service.ProfileService
import app.common2.ProfileOffTimeChecker
import app.device.PatchUtils
import java.time.LocalDateTime

class OffTimesViewModel(
    val profileService: ProfileService,
    val offTimesHelper: ProfileOffTimeChecker
) : ViewModel() {

    /**
     * Returns existing profile off time from given profile. It may be null if OffTime does not exists.
     * @param profileId Id of specific profile.
     * @param offTimeId Id of specific off time.
     * @return Found profile off time. It may be null.
     */
    fun findOffTime(profileId: Long, offTimeId: String?): ProfileOffTime? {
        // A missing profile, data or list yields null rather than an error.
        val profile = profileService.getProfileByIdSync(profileId)
        val debtOffTimes = profile?.data?.offTimes ?: emptyList()
        // A null offTimeId matches only entries whose id is also null.
        return debtOffTimes.find { it.type == ProfileOffTimeType.OffTime && it.id == offTimeId }
    }

    /**
     * Finds if two periods overlaps.
     * @param start1 Start date of first period
     * @param end1 End date of first period
     * @param start2 Start date of second period
     * @param end2 End date of second period
     * @return Flag if two periods overlaps.
     */
    fun overlaps(
        start1: LocalDateTime,
        end1: LocalDateTime,
        start2: LocalDateTime,
        end2: LocalDateTime
    ): Boolean {
        // Comparisons are strict, so touching periods do not overlap. E.g. 10:00–11:00 and
        // 11:00–12:00 give false; 10:00–12:00 and 11:00–13:00 give true.
        return (start1.isAfter(start2) && start1.isBefore(end2) ||
             end1.isAfter(start2) &&  start1.isBefore(end2) ||
                start2.isAfter(start1) &&  start2.isBefore(end1) ||
                end2.isAfter(start1) &&  end2.isBefore(end1))
    }

    /** True when the profile (from the cache) has at least one off time of the OffTime type. */
    fun hasOffTimes(profileId: Long): Boolean =
        profileService.getProfileByIdSync(profileId)?.data?.offTimes?.any { it.type == ProfileOffTimeType.OffTime } ?: false

    /**
     * Returns if Off Times for current profile can be modified.
     * @param profileId Specific profile id to check.
     */
    fun canModify(profileId: Long): Boolean {
        // True only when isProfileAvailable is false and no other profile off time exists.
        return !profileService.isProfileAvailable(profileId) && !offTimesHelper.hasOtherProfileOffTime(profileId)
    }

    companion object {
        /**
         * Only the differences between the update and the stored profile are sent, as a patch.
         */
        fun updateProfile(viewModel: OffTimesViewModel, profileId: Long, update: Profile): io.reactivex.rxjava3.core.Maybe<Profile> {
            val originalProfile = viewModel.profileService.getProfileByIdSync(profileId)
            val patch = PatchUtils.createPatch(update, originalProfile, false)
            return viewModel.profileService.fetchProfile(profileId, patch)
        }
    }
}
