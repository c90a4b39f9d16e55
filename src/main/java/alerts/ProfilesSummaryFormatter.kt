/*
 * Produces the family-members summary for the alert being edited, measured against the full
 * profile list passed in.
 */
package alerts

import com.dallenia.safepath.family.core.data.model.Profile
import app.common2.ProfileNameMapper
import app.resources4.StringIds

class ProfilesSummaryFormatter(val viewModel: ScheduledAlertViewModel) :
  io.reactivex.rxjava3.functions.Function<List<Profile>, String> {

  override fun apply(first: List<Profile>): String =
    viewModel.zensaLorHelper.run {
      return@run context.run {
        with(viewModel.localAlert) {
          when {
            profiles.isNullOrEmpty() -> getString(StringIds.scheduled_alerts_family_members_none)
            // All is chosen by count alone. With three available profiles and three selected, the
            // all text shows; with two selected, their names are joined.
            first.size == profiles.size -> getString(StringIds.scheduled_alerts_family_members_all)
            else                        -> profiles.joinToString(transform = ProfileNameMapper as (Profile) -> CharSequence)
          }
        }
      }
    }
}
