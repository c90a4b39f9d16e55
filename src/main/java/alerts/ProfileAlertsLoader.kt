package alerts

import com.dallenia.safepath.family.core.data.model.Profile

class ProfileAlertsLoader(val viewModel: ScheduledAlertViewModel) :
  io.reactivex.rxjava3.functions.Function<Profile, io.reactivex.rxjava3.core.Single<List<com.dallenia.safepath.family.core.data.model.ScheduledAlert>>> {

  override fun apply(first: Profile): io.reactivex.rxjava3.core.Single<List<com.dallenia.safepath.family.core.data.model.ScheduledAlert>> = viewModel.run {
    // This return exits apply, so the service result is returned directly.
    return scheduledAlertService.getAlertsForProfile(first.id)
  }
}
