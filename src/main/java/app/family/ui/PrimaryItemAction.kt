/*
 * Reports target to owner's listener as a declined alarm reminder.
 */
package app.family.ui

class PrimaryItemAction(val owner: AlertAdapter, val target: AlertAdapter.TamperedPermissionAlertItem) : () -> Unit {
  override fun invoke() {
    owner.listener.onAlarmReminderDeclined(target)
  }
}
