/*
 * Dialog callback that dismisses the dialog; FirmwareUpgradeFinishedDialog uses it as its OK
 * action.
 */
package app.homebase

import com.afollestad.materialdialogs.MaterialDialog

val DismissDialogAction: (MaterialDialog) -> Unit = {
  it.dismiss()
}
