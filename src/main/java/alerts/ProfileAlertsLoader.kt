package alerts

import com.dallenia.safepath.family.core.data.model.Profile

class ProfileAlertsLoader(val viewModel: ScheduledAlertViewModel) :
  io.reactivex.rxjava3.functions.Function<Profile, Any> {

  override fun apply(first: Profile): Any = viewModel.apply {
    // This return exits apply, so the service result is returned instead of the view model.
    return scheduledAlertService.getAlertsForProfile(first.id)
  }
}
