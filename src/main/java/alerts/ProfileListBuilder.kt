/*
 * Combines the current profile, the profile list, the devices and the view model's initial
 * profiles into the visible profile list through the helper, with no selection marking.
 */
package alerts

import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.Profile

class ProfileListBuilder(val viewModel: ScheduledAlertViewModel) :
  io.reactivex.rxjava3.functions.Function3<Profile, List<Profile>, List<Device>, List<Profile>> {

  override fun apply(first: Profile, second: List<Profile>, third: List<Device>): List<Profile> =
    viewModel.run {
      return@run zensaLorHelper.buildVisibleProfiles(first, second, third, initialProfiles)
    }
}
