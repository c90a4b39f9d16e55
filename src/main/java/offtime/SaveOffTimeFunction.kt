package offtime

import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.model.ProfileOffTime
import com.dallenia.safepath.family.core.data.model.ProfileOffTimeType
import java.time.DayOfWeek
import java.time.LocalTime

/**
 * Creates or updates the OffTime entry with the given id, writes the name, times and days onto it,
 * and submits the changed profile through updateProfile. The result completes once the update
 * finishes; on error the profile is removed and the error is re-emitted.
 */
class SaveOffTimeFunction(
    val viewModel: OffTimesViewModel,
    val profileId: Long,
    val offTimeId: String?,
    val name: String,
    val start: LocalTime,
    val end: LocalTime,
    val days: List<DayOfWeek>
) : io.reactivex.rxjava3.functions.Function<Profile, io.reactivex.rxjava3.core.Completable> {
    override fun apply(profile: Profile): io.reactivex.rxjava3.core.Completable {
        // When data itself is null, no list can be created, so a new entry is built below but
        // never added.
        if (profile.data?.offTimes == null) {
            profile.data?.offTimes = ArrayList()
        }
        val profileOffTimes = profile.data?.offTimes ?: emptyList()
        var offTime = profileOffTimes.find { it.type == ProfileOffTimeType.OffTime && it.id == offTimeId }
        // If no entry matches, a new enabled OffTime entry is appended and off times are switched
        // on for the profile; an existing entry keeps its enabled state.
        if (offTime == null) {
            offTime = ProfileOffTime()
            offTime.isEnabled = true
            offTime.type = ProfileOffTimeType.OffTime
            profile.data?.offTimes?.add(offTime)
            profile.data?.isOffTimesEnabled = true
        }
        offTime.name = name
        offTime.start = start
        offTime.end = end
        offTime.days = days
        val updated = OffTimesViewModel.updateProfile(viewModel, profileId, profile)
        return io.reactivex.rxjava3.internal.operators.maybe.MaybeIgnoreElementCompletable(updated).onErrorResumeNext(ErrorRecovery(viewModel, profileId));
    }
}
