package app.offtime

import com.dallenia.safepath.family.core.data.model.Profile
import java.util.Comparator

// The profile with the given id comes first, the others follow by creation time
class ProfileOrderComparator(private val profileId: Long) : Comparator<Profile> {
  /**
   * Giving the chosen profile -1 puts it before any profile created at or after the epoch, since
   * those times are never negative.
   */
  override fun compare(o1: Profile, o2: Profile): Int =
    compareValues(
      if (o1.id == profileId)
        -1L
      else
        o1.createdAt.time,
      if (o2.id == profileId)
        -1L
      else
        o2.createdAt.time
    )

}
