/*
 * Holds the profile service, the alert repository and the helper that the list mappers and actions
 * in this package reach through it, and loads the current profile's alerts.
 */
package alerts

import androidx.lifecycle.ViewModel
import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.model.ScheduledAlert
import com.dallenia.safepath.family.core.data.service.ProfileService
import com.dallenia.safepath.family.core.data.service.ScheduledAlertRepository
import app.common2.ProfileVisibilityHelper

class ZensaLorViewModel(val profileService: ProfileService,
                               val scheduledAlertService: ScheduledAlertRepository,
                               val zensaLorHelper: ProfileVisibilityHelper) : ViewModel() {

  /**
   * Chains two async calls. It fetches the current profile first, then uses that profile's id to
   * request its alerts. Nothing loads until the profile arrives, and an error fetching the profile
   * fails the whole Single.
   */
  fun loadAlerts(): io.reactivex.rxjava3.core.Single<List<ScheduledAlert>> = profileService.currentProfile.flatMap(
    object : io.reactivex.rxjava3.functions.Function<Profile, io.reactivex.rxjava3.core.Single<List<ScheduledAlert>>> {

      override fun apply(profile: Profile): io.reactivex.rxjava3.core.Single<List<ScheduledAlert>> = scheduledAlertService.getAlertsForProfile(
          profile.id)
    })
}
