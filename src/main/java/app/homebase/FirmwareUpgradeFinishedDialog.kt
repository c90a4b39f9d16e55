/*
 * Fills a Material dialog with the firmware-upgrade-finished title and message plus an OK button
 * that dismisses it, and returns the same dialog.
 */
package app.homebase

import com.afollestad.materialdialogs.MaterialDialog
import app.resources4.StringIds

val FirmwareUpgradeFinishedDialog: (MaterialDialog) -> MaterialDialog = { dialog ->
  dialog.apply {
    title(StringIds.home_base_connect_hotspot_firmware_upgrade_finished_title)
    message(StringIds.home_base_Connect_hotspot_firmware_upgrade_finish_content)
    positiveButton(StringIds.ok, null, DismissDialogAction)
  }
}
