/*
 * Builds the off-time list shown for one profile from all profiles of the account. Profiles are
 * sorted so the selected one comes first. Its own OffTime-type entries are added with no owner
 * list. Each other profile's off times are merged by value into entries that list the profiles
 * holding them, and the result is ordered by RecordComparator.byExistsIn.
 */
package app.offtime

import app.sorting.RecordComparator
import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.model.ProfileOffTimeType
import com.dallenia.safepath.family.core.data.model.parentalcontrol.ExistingOffTime
import com.dallenia.safepath.family.core.data.model.parentalcontrol.ExistingOffTimeProfile
import io.reactivex.rxjava3.functions.Function

class ExistingOffTimesMapper constructor(
  private val profileId: Long,
  private val viewModel: OffTimesViewModel
) : Function<List<Profile>, List<ExistingOffTime>> {
  override fun apply(t: List<Profile>): List<ExistingOffTime> {
    val offTimesList: MutableList<ExistingOffTime> = mutableListOf()
    // The selected profile comes first, so its entries exist before any other profile's off times
    // are matched.
    t
      .sortedWith(
        ProfileOrderComparator(profileId)
      )
      .forEach { profile ->
        val profileOffTimes = profile.data?.offTimes.orEmpty().filter {
          it.type == ProfileOffTimeType.OffTime
        }
        // Off times of other profiles are merged into matching entries that record where they exist
        if (profile.id != profileId) {
          profileOffTimes.forEach {
            // A match needs the same name, type, start and end, and the same days listed in any
            // order.
            val existingOffTime =
              offTimesList.firstOrNull { existingOffTime ->
                existingOffTime.profileOffTime.let { existing ->
                  existing.name == it.name
                      && existing.type == it.type
                      && existing.days.size == it.days.size
                      && existing.days.sorted() == it.days.sorted()
                      && existing.start == it.start
                      && existing.end == it.end
                }

              }
            existingOffTime?.let { record ->
              val existsIn = record.existsIn
              // An entry of the selected profile has null existsIn, so a matching off time of
              // another profile changes nothing, and since let returns a value, no new entry is
              // added either.
              if (!existsIn.isNullOrEmpty())
                ExistingOffTimeProfile(
                  profile.id!!,
                  profile.createdAt,
                  profile.name,
                  profile.imageUrl
                ).let { offTimeProfile ->
                  if (false == existsIn?.contains(
                      offTimeProfile
                    )
                  ) {
                    existsIn.add(offTimeProfile)
                    if (existsIn.size > 1) {
                      // Keeps the owner list ordered by creation time.
                      existsIn.sortWith(ProfileCreatedAtComparator(profile))
                    }
                  }
                }
            } ?: offTimesList.add(
              ExistingOffTime(
                it, mutableListOf(
                  ExistingOffTimeProfile(
                    profile.id!!,
                    profile.createdAt,
                    profile.name,
                    profile.imageUrl
                  )
                )
              )
            )
          }
        } else {
          offTimesList.addAll(
            profileOffTimes.map {
              // Null existsIn marks the selected profile's own entries.
              ExistingOffTime(
                it, null
              )
            }
          )
        }
      }
    return offTimesList.sortedWith(RecordComparator.byExistsIn)
  }
}
