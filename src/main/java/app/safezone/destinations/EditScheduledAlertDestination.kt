/*
 * Carries an optional scheduled alert id, null by default, which the router puts under the
 * EXTRA_SCHEDULED_ALERT_ID extra.
 */
package app.safezone.destinations

import navigation.Destination

class EditScheduledAlertDestination(scheduledAlertId: String?=null) :
    Destination<EditScheduledAlertDestination.Args>(
        args = EditScheduledAlertDestination.Args(scheduledAlertId)
    ) {

    data class Args(val scheduledAlertId: String?) : Destination.Args()
}
