/*
 * Maps a profile to a Single of its scheduled alerts by passing the profile's id to the view
 * model's scheduled alert repository.
 */
package app.minovik

import com.dallenia.safepath.family.core.data.model.Profile
import io.reactivex.rxjava3.functions.Function

class ProfileScheduleMapper(private val viewModel: MinoVikViewModel) :
    Function<Profile, io.reactivex.rxjava3.core.Single<List<com.dallenia.safepath.family.core.data.model.ScheduledAlert>>> {
    override fun apply(t: Profile): io.reactivex.rxjava3.core.Single<List<com.dallenia.safepath.family.core.data.model.ScheduledAlert>> {
        return viewModel.scheduledAlertService.getAlertsForProfile(t.id)
    }
}
