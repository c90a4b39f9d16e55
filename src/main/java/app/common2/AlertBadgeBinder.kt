/*
 * Shows the most urgent alerts on a fixed row of image views. updateBadges sorts the shared
 * priority list in place so that lower numbers come first, then gives the i-th view the i-th
 * priority. Views past the end of the list are hidden, and each shown view gets the icon that
 * iconsByPriority maps to its priority. Because the sort works in place, the caller's list is left
 * reordered afterwards.
 */
package app.common2

import android.view.View
import android.widget.ImageView
import app.resources4.DrawableRes
import app.resources4.StringIds

/**
 * Shows alert badges on the given image views, ordered by priority
 */

class AlertBadgeBinder(val imageViews: List<ImageView>, val badgesListPriority: MutableList<Int>) {

    fun updateBadges() {
        // Lists of zero or one entries are already in order, so they skip the sort.
        if (badgesListPriority.size > 1) {
            // Sorts ascending in place. For example, [8, 3, 1] becomes [1, 3, 8], so the first
            // view shows the EMERGENCY_CALL_ALERT icon.
            badgesListPriority.sortWith (PriorityComparator())
        }

        for ((index, imageView) in imageViews.withIndex()) {
            // With three views and priorities [1, 8], views 0 and 1 become VISIBLE and view 2
            // becomes GONE.
            imageView.visibility = if (badgesListPriority.getOrNull(index) != null) View.VISIBLE else View.GONE
            badgesListPriority.getOrNull(index)?.let { priority ->
                iconsByPriority[priority]?.let { resource ->
                    imageView.setImageResource(resource)
                    // Only the SOS badge gets a spoken description. Other badges have it cleared,
                    // so a view that showed SOS before does not keep that text.
                    if (priority == AlertType.SOS_ALERT.priority) {
                        imageView.contentDescription =
                            imageView.context.getString(StringIds.family_alert_sent_snack_bar_message)
                    } else {
                        imageView.contentDescription = ""
                    }
                }
            }
        }
    }

    // Give highest priority to lower numbered enums, e.g. EMERGENCY_CALL_ALERT will have a higher priority than NOT_RESPONDING_ALERT
    private class PriorityComparator : Comparator<Int> {
        /**
         * Plain ascending Int order, so priority 1 sorts before 9.
         */
        override fun compare(t1: Int, t2: Int) = t1.compareTo(t2)
    }

    enum class AlertType (val priority: Int) {
        EMERGENCY_CALL_ALERT (1),
        COLLISION_ALERT (2),
        SOS_ALERT(3),
        PERMISSIONS_ALERT(4),
        LOCATION_PERMISSION_ALERT (5),
        PAUSED_INTERNET_ALERT(6),
        NO_LOCATION_ALERT(7),
        LOW_BATTERY_ALERT(8),
        NOT_RESPONDING_ALERT(9),
        NO_ASSET(10)
    }

    /**
     * The map is keyed by the enum's priority number, not by the enum itself, and two priorities
     * share ic_no_location.
     */
    val iconsByPriority = mapOf(
        Pair(AlertType.COLLISION_ALERT.priority, DrawableRes.ic_alert_crash_detection),
        Pair(AlertType.EMERGENCY_CALL_ALERT.priority, DrawableRes.ic_alert_911_call),
        Pair(AlertType.SOS_ALERT.priority, DrawableRes.ic_alert_sos),
        Pair(AlertType.LOW_BATTERY_ALERT.priority, DrawableRes.ic_battery_map),
        Pair(AlertType.LOCATION_PERMISSION_ALERT.priority, DrawableRes.ic_no_location),
        Pair(AlertType.PERMISSIONS_ALERT.priority, DrawableRes.ic_alert_pending),
        Pair(AlertType.PAUSED_INTERNET_ALERT.priority, DrawableRes.ic_badge_internet_paused),
        Pair(AlertType.NOT_RESPONDING_ALERT.priority, DrawableRes.ic_alert_not_responding),
        Pair(AlertType.NO_LOCATION_ALERT.priority, DrawableRes.ic_no_location)

    )
}
