/*
 * Renders the drive score card. The init block sends footer taps to ScoreClickListener, and bind
 * chooses the layout by item state. An enabled item shows the content group. With no driver trips
 * it shows a passenger-only message and a ring with no progress. Otherwise it shows the last-week
 * score text and animates the ring and score text to the profile score. Any other state hides the
 * content group and shows only the title.
 */
package app.dashboard4

import android.view.View

import com.dallenia.safepath.family.core.data.model.dashboard.ChildDashboardItem
import com.dallenia.safepath.family.core.data.model.dashboard.ChildDashboardItemState
import com.dallenia.safepath.family.core.data.model.dashboard.DriveScoreDashboardItem

import app.resources4.ColorIds
import app.resources4.StringIds

import app.common2.TripUiUtils

import app.ui.binding2.ProfileTabsBinding

class DriveScoreViewHolder(
    private val binding: ProfileTabsBinding,
    listener: ScoreClickListener
) : DashboardItemViewHolder(binding.rootLayout) {

    interface ScoreClickListener {
        fun onScoreClick()
    }

    init {
        binding.footerText.setOnClickListener { listener.onScoreClick() }
    }

    override fun bind(item: ChildDashboardItem) {
        val score = item as DriveScoreDashboardItem
        when (score.state) {
            ChildDashboardItemState.ENABLED -> {
                // Zero or negative driver trips count as passenger-only; for example, driverTrips
                // = 0 gives true and driverTrips = 3 gives false.
                val isPassengerOnly = score.driverTrips <= 0
                val profileScore = score.profileScore.value
                binding.groupContent.visibility = View.VISIBLE
                binding.titleText.visibility = View.GONE
                // avatarImage and subtitleText use opposite conditions, so exactly one of the two
                // is visible in the enabled state.
                binding.avatarImage.visibility = if (isPassengerOnly) View.VISIBLE else View.GONE
                (binding.subtitleText as android.widget.TextView).visibility = if (isPassengerOnly) View.GONE else View.VISIBLE
                (binding.guidelineStart as android.widget.TextView).text =
                    binding.guidelineStart.context.getString(
                        if (isPassengerOnly) {
                            StringIds.trips_score_dashboard_degraded_passenger_only
                        } else {
                            StringIds.trips_score_dashboard_degraded_last_week_score
                        }
                    )
                // Alpha is set back to 1 here because the passenger-only branch sets it to 0, and
                // a recycled holder may have gone through that branch.
                if (!isPassengerOnly) {
                    (binding.subtitleText as android.widget.TextView).alpha = 1.0f
                    TripUiUtils.animateCircleProgress(
                        (binding.circleStrokeView as com.dallenia.safepath.family.core.component.CircleStrokeView),
                        (binding.subtitleText as android.widget.TextView),
                        profileScore
                    )
                } else {
                    (binding.subtitleText as android.widget.TextView).alpha = 0.0f
                    (binding.circleStrokeView as com.dallenia.safepath.family.core.component.CircleStrokeView).setOutsideCircleAngle(0.0f)
                    // The outer angle is zeroed and both circles get the same color, so the ring
                    // shows no score arc.
                    val color = ColorIds.C_10
                    (binding.circleStrokeView as com.dallenia.safepath.family.core.component.CircleStrokeView).outsideCircleColor = color
                    (binding.circleStrokeView as com.dallenia.safepath.family.core.component.CircleStrokeView).insideCircleColor = color
                }
            }
            else -> {
                // Any state other than ENABLED lands here; only the title stays visible.
                binding.groupContent.visibility = View.GONE
                binding.titleText.visibility = View.VISIBLE
            }
        }
    }

    companion object {
        const val viewType = 0
    }
}
