/*
 * Writes the edited days and times into the active period taken from an updated profile. It then
 * sends a patch built from that profile and the stored one, and reports only completion. apply
 * blocks its calling thread until the stored profile has loaded through blockingGet.
 */
package app.weldenor

import app.device.PatchUtils
import com.dallenia.safepath.family.core.data.model.MonitoringType
import com.dallenia.safepath.family.core.data.model.Profile
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.maybe.MaybeIgnoreElementCompletable
import java.time.DayOfWeek
import java.time.LocalTime
import java.util.Objects

class PeriodSaveMapper(
        val viewModel: WeldeNorViewModel,
        val days: List<DayOfWeek>,
        val start: LocalTime,
        val end: LocalTime,
        private val profileId: Long
) : Function<Profile, MaybeIgnoreElementCompletable<*>> {

    override fun apply(updated: Profile): MaybeIgnoreElementCompletable<*> {
        val period = when (viewModel.monitoringType) {
            MonitoringType.SchoolTime -> WeldeNorViewModel.getSchoolPeriod(viewModel, updated)
            MonitoringType.BedTime -> WeldeNorViewModel.getBedtimePeriod(viewModel, updated)
        }
        period.days = days
        period.start = start
        period.end = end
        val completable = viewModel.profileService.fetchProfile(
                profileId,
                PatchUtils.createPatch(
                        updated, viewModel.getProfileAsync(profileId).blockingGet(), false)
        )
        Objects.requireNonNull(completable)
        // This wrapper drops any emitted profile, so subscribers see only completion or an error.
        return MaybeIgnoreElementCompletable<com.dallenia.safepath.family.core.data.model.Profile>(completable)
    }
}
