/*
 * Calls onNotificationsFixClicked when both devices have the same udid, including when both udids
 * are null; otherwise it calls onNotificationsSendInfoClicked.
 */
package app.family.ui

class ToggleDeviceSelectionAction(val item: AlertAdapter.TamperedPermissionAlertItem, val owner: AlertAdapter) : () -> Unit {

    override operator fun invoke() {
        if (item.secondaryDevice?.udid == item.device?.udid) {
            owner.listener.onNotificationsFixClicked(item)
        } else {
            owner.listener.onNotificationsSendInfoClicked(item)
        }
    }
}
