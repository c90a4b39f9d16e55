package alerts

import com.dallenia.safepath.family.core.data.model.Profile

class ProfileAlertsLoader(val viewModel: ScheduledAlertViewModel) :
  fr.k_2<Profile, Any> {

  override fun apply(first: Profile): Any = viewModel.apply {
    // This return exits apply, so the service result is returned instead of the view model.
    return scheduledAlertService.getAlertsForProfile(first.id)
  }
}
