/*
 * Builds the profile picker rows for the alert being edited. It combines the current profile, the
 * profile list, the devices and the view model's initial profiles into the visible profiles
 * through the helper, and marks a row selected when the edited alert already holds a profile with
 * the same id.
 */
package alerts

import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.Profile
import app.family.ui.ProfileSelectAdapter

internal class AlertProfileStatusBuilder(val viewModel: ScheduledAlertViewModel) :
  io.reactivex.rxjava3.functions.Function3<Profile, List<Profile>, List<Device>, List<ProfileSelectAdapter.UIProfile>> {

  override fun apply(first: Profile, second: List<Profile>, third: List<Device>): List<ProfileSelectAdapter.UIProfile> =
    viewModel.run {
      return@run zensaLorHelper.buildVisibleProfiles(first, second, third,
          initialProfiles).map { foundProfile ->
        when (localAlert.profiles.firstOrNull { it.id == foundProfile.id }) {
          null -> ProfileSelectAdapter.UIProfile(foundProfile, false)
          else -> ProfileSelectAdapter.UIProfile(foundProfile, true)
        }
      }
    }
}
