package app.offtime

import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.model.parentalcontrol.ExistingOffTimeProfile
import java.util.Comparator

class ProfileCreatedAtComparator(private val profile: Profile) :
  Comparator<ExistingOffTimeProfile> {
  /**
   * Both arguments are ignored; the result depends only on the profile given at construction.
   */
  override fun compare(o1: ExistingOffTimeProfile?, o2: ExistingOffTimeProfile?): Int =
    compareValues(profile.createdAt, profile.createdAt)
}
