package app.minovik

import com.dallenia.safepath.family.core.data.model.Profile
import io.reactivex.rxjava3.functions.Function

class ProfileScheduleMapper(private val viewModel: MinoVikViewModel) :
    Function<Profile, Any> {
    /**
     * Maps a profile to its scheduled alerts, looked up by the profile id.
     */
    override fun apply(t: Profile): Any {
        return viewModel.scheduledAlertService.getAlertsForProfile(t.id)
    }
}
