package app.offtime

import androidx.lifecycle.ViewModel
import com.dallenia.safepath.family.core.data.model.parentalcontrol.ExistingOffTime
import com.dallenia.safepath.family.core.data.service.ProfileService
import app.common2.ProfileOffTimeChecker
import io.reactivex.rxjava3.core.Single

class OffTimesViewModel constructor(
  val profileService: ProfileService,
  private val offTimesHelper: ProfileOffTimeChecker
) :
  ViewModel() {
  /**
   * Builds the list for profileId from every profile, merging matching off times as
   * ExistingOffTimesMapper does.
   */
  fun loadOffTimes(profileId: Long): Single<List<ExistingOffTime>> =
    profileService
      .profileList
      .map(ExistingOffTimesMapper(profileId, this))
      .doOnError(OffTimesErrorLogger)
      .onErrorReturnItem(emptyList())

  /**
   * The off-time check the list screen's analytics name reads: on for a profile while other profiles
   * of the account hold off times too (the account-wide list).
   */
  val featureService: OffTimeFeature get() = OffTimeFeature(offTimesHelper)

  class OffTimeFeature(private val offTimesHelper: ProfileOffTimeChecker) {
    fun isEnabled(profileId: Long): Boolean = offTimesHelper.hasOtherProfileOffTime(profileId)
  }
}
