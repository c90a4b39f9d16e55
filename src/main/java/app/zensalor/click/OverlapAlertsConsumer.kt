/*
 * Turns a list of overlapping scheduled alerts into a title and a message, passed to
 * view.queryByPair on the create-or-edit fragment, and picks the message text by how many alerts
 * the list holds.
 */
package app.zensalor.click

import app.resources4.StringIds
import com.dallenia.safepath.family.core.data.model.ScheduledAlert
import io.reactivex.rxjava3.functions.Consumer

class OverlapAlertsConsumer constructor(
    private val view: CreateOrEditScheduledAlertFragment,
) : Consumer<List<ScheduledAlert>> {
    override fun accept(overlapAlerts: List<ScheduledAlert>) {
        // One alert puts its alarm title into the message, and two put both titles in list order;
        // an empty list, or three or more alerts, fall through to the generic message with no
        // titles.
        when (overlapAlerts.size) {
            1 -> {
                view.queryByPair(
                    view.getString(StringIds.scheduled_alerts_error_overlap_title),
                    view.getString(StringIds.scheduled_alerts_error_overlap_one_message,
                        overlapAlerts[0].alarm.title)
                )
            }
            2 -> {
                view.queryByPair(
                    view.getString(StringIds.scheduled_alerts_error_overlap_title),
                    view.getString(StringIds.scheduled_alerts_error_overlap_two_message,
                        overlapAlerts[0].alarm.title, overlapAlerts[1].alarm.title)
                )
            }
            else -> {
                view.queryByPair(
                    view.getString(StringIds.scheduled_alerts_error_overlap_title),
                    view.getString(StringIds.scheduled_alerts_error_overlap_message)
                )
            }
        }
    }
}
