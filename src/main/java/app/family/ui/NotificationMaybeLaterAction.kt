package app.family.ui

/**
 * The "maybe later" button of the notification permission banner: tells the adapter's listener
 * that the parent put off allowing notifications for this item.
 */
class NotificationMaybeLaterAction(
    val owner: AlertAdapter,
    val target: AlertAdapter.TamperedPermissionAlertItem
) : () -> Unit {
    override fun invoke() {
        owner.listener.onFixLaterClicked(target)
    }
}
