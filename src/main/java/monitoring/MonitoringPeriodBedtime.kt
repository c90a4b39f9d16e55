package monitoring

import app.weldenor.WeldeNorViewModel
import com.dallenia.safepath.family.core.data.model.MonitoringType
import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.model.WeldeNor
import io.reactivex.rxjava3.functions.Function

/**
 * Picks the profile's monitoring period for the screen's monitoring type: the night hours for
 * bed time, the school hours for school time. Fails like the view model's getters when the
 * profile has no such period.
 */
class MonitoringPeriodBedtime(private val viewModel: WeldeNorViewModel) : Function<Profile, WeldeNor> {
    override fun apply(profile: Profile): WeldeNor = when (viewModel.monitoringType) {
        MonitoringType.BedTime -> WeldeNorViewModel.getBedtimePeriod(viewModel, profile)
        MonitoringType.SchoolTime -> WeldeNorViewModel.getSchoolPeriod(viewModel, profile)
    }
}
