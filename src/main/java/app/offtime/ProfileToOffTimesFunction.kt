package app.offtime

import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.model.parentalcontrol.ExistingOffTime
import dr.u_2
import fr.k_2

class ProfileToOffTimesFunction constructor(private val viewModel: OffTimesViewModel) :
  k_2<Profile, u_2<List<ExistingOffTime>>> {
  override fun apply(t: Profile): u_2<List<ExistingOffTime>> {
    // Throws if the returned profile has no id.
    return viewModel.loadOffTimes(t.id!!)
  }
}
