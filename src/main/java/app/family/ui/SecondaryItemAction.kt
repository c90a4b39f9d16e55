/*
 * Reports target to owner's listener as a clicked alarm reminder.
 */
package app.family.ui

class SecondaryItemAction(val owner: AlertAdapter, val target: AlertAdapter.TamperedPermissionAlertItem) : () -> Unit {
  override fun invoke() {
    owner.listener.onAlarmReminderClicked(target)
  }
}
