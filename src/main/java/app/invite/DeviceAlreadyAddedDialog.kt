/*
 * Fills a given dialog with the device-already-added title, message and an OK button, and returns
 * that same dialog so calls can chain.
 */
package app.invite

import app.resources4.StringIds
import com.afollestad.materialdialogs.MaterialDialog

object DeviceAlreadyAddedDialog : (MaterialDialog) -> MaterialDialog {
    override operator fun invoke(dialog: MaterialDialog): MaterialDialog = dialog.apply {
        title(StringIds.error_device_already_added_title)
        message(StringIds.error_device_already_added_description)
        positiveButton(StringIds.ok)
    }
}
