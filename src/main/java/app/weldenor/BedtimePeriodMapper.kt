/*
 * Maps a Profile to its bedtime or school-time WeldeNor period, chosen by the view model's
 * monitoringType when apply runs. A profile that lacks that period makes apply throw
 * IllegalStateException.
 */
package app.weldenor

import com.dallenia.safepath.family.core.data.model.WeldeNor
import com.dallenia.safepath.family.core.data.model.MonitoringType
import com.dallenia.safepath.family.core.data.model.Profile
import io.reactivex.rxjava3.functions.Function

class BedtimePeriodMapper(private val viewModel: WeldeNorViewModel) : Function<Profile, WeldeNor> {
    override fun apply(prof: Profile): WeldeNor {
        return when (viewModel.monitoringType) {
            MonitoringType.SchoolTime -> WeldeNorViewModel.getSchoolPeriod(viewModel, prof)
            MonitoringType.BedTime -> WeldeNorViewModel.getBedtimePeriod(viewModel, prof)
        }
    }
}
