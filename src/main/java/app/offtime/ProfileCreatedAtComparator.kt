package app.offtime

import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.model.parentalcontrol.ExistingOffTimeProfile
import java.util.Comparator

class ProfileCreatedAtComparator(private val profile: Profile) :
  Comparator<ExistingOffTimeProfile> {
  /**
   * Earlier creation times come first, as ProfileOrderComparator orders the profiles.
   */
  override fun compare(o1: ExistingOffTimeProfile?, o2: ExistingOffTimeProfile?): Int =
    compareValues(o1?.createdAt, o2?.createdAt)
}
