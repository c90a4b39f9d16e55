package app.invite

import app.resources4.StringIds
import y6.d_2

/**
 * Used when a resend hits USER_ALREADY_INVITED; same strings as DeviceAlreadyAddedDialog.
 */
object DuplicateDeviceDialog : (d_2) -> d_2 {
    override operator fun invoke(dialog: d_2): d_2 = dialog.apply {
        d_2.o(this, StringIds.error_device_already_added_title, null, 2)
        d_2.g(this, StringIds.error_device_already_added_description, null, 6)
        d_2.l(this, StringIds.ok, null, 6)
    }
}
