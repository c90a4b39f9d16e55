/*
 * Maps a profile to the Single from loadOffTimes for that profile's own id, giving its merged
 * off-time list; a null id throws.
 */
package app.offtime

import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.model.parentalcontrol.ExistingOffTime
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class ProfileToOffTimesFunction constructor(private val viewModel: OffTimesViewModel) :
  Function<Profile, Single<List<ExistingOffTime>>> {
  override fun apply(t: Profile): Single<List<ExistingOffTime>> {
    return viewModel.loadOffTimes(t.id!!)
  }
}
