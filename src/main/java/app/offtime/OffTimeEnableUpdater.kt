/*
 * Toggles one off time of a profile, saves the change and reloads the list. The profile is edited
 * in place first. A patch built from it against the stored copy from getProfileByIdSync is then
 * sent with fetchProfile, and the returned profile's list is loaded through
 * ProfileToOffTimesFunction.
 */
package app.offtime

import app.device.PatchUtils
import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.model.parentalcontrol.ExistingOffTime
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import timber.log.Timber

class OffTimeEnableUpdater constructor(
  private val offTimeId: String, private val enabled: Boolean,
  private val viewModel: OffTimesViewModel,
  private val profileId: Long
) : Function<Profile, Single<List<ExistingOffTime>>> {
  override fun apply(prof: Profile): Single<List<ExistingOffTime>> {
    val updatedProfile =
      prof.data.offTimes
    Timber.d("udpating Offtime|offtimeId:$offTimeId|enabled:$enabled")
    if (updatedProfile != null) {
      // offTimeId must be in the list, because indexOfFirst gives -1 otherwise.
      updatedProfile[updatedProfile.indexOfFirst { it.id == offTimeId }].isEnabled = enabled
      if (!enabled) {
        updatedProfile[updatedProfile.indexOfFirst { it.id == offTimeId }].extensions =
          null
      }
    }
    prof.data?.let { prof ->
      prof.isOffTimesEnabled = prof.offTimes?.firstOrNull { it?.isEnabled == true }?.let {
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
      .flatMapSingle(
        ProfileToOffTimesFunction(
          viewModel
        )
      )
      .toSingle()
  }
}
