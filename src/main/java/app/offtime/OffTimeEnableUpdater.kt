package app.offtime

import app.device.PatchUtils
import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.model.parentalcontrol.ExistingOffTime
import dr.u_2
import fr.k_2
import vu.a_2

class OffTimeEnableUpdater constructor(
  private val offTimeId: String, private val enabled: Boolean,
  private val viewModel: OffTimesViewModel,
  private val profileId: Long
) : k_2<Profile, u_2<List<ExistingOffTime>>> {
  /**
   * Changes the given profile in place, so the patch against the stored copy carries the new
   * state.
   */
  override fun apply(prof: Profile): u_2<List<ExistingOffTime>> {
    val updatedProfile =
      prof.data.offTimes
    a_2.a.a("udpating Offtime|offtimeId:$offTimeId|enabled:$enabled")
    if (updatedProfile != null) {
      updatedProfile[updatedProfile.indexOfFirst { it.id == offTimeId }].isEnabled = enabled
      // Turning an off time off also clears its extensions.
      if (!enabled) {
        updatedProfile[updatedProfile.indexOfFirst { it.id == offTimeId }].extensions =
          null
      }
    }
    prof.data?.let { prof ->
      prof.offTimesEnabled = prof.offTimes?.firstOrNull { it?.isEnabled == true }?.let {
        true
      } ?: false
    }

    return viewModel.profileService
      .fetchProfile(
        profileId,
        PatchUtils.createPatch(
          prof,
          viewModel.profileService.getProfileByIdSync(profileId),
          true
        )
      )
      .l(
        ProfileToOffTimesFunction(
          viewModel
        )
      )
      .w()
  }
}
