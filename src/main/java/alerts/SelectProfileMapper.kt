/*
 * Sets the given profile as the edited alert's profile, then returns the repository insert for
 * that alert. The assignment must come first so that the stored alert carries the profile.
 */
package alerts

import com.dallenia.safepath.family.core.data.model.Profile

class SelectProfileMapper(val viewModel: ScheduledAlertViewModel) :
  io.reactivex.rxjava3.functions.Function<Profile, io.reactivex.rxjava3.core.CompletableSource> {

  override fun apply(first: Profile): io.reactivex.rxjava3.core.CompletableSource = viewModel.run {
    localAlert.profile = first
    return scheduledAlertService.insert(localAlert)
  }
}
