package app.homebase

import app.resources4.StringIds
import com.afollestad.materialdialogs.MaterialDialog

/**
 * Shown instead of the home base Wi-Fi search while the phone itself has no connection
 * (ClickDispatcher kind 7): the phone must be online before it can look for the home base.
 */
object OfflineDialog : (MaterialDialog) -> MaterialDialog {
    override operator fun invoke(dialog: MaterialDialog): MaterialDialog = dialog.apply {
        title(StringIds.home_base_offline_check_phone_connection)
        message(StringIds.error_no_connection)
        positiveButton(StringIds.ok)
    }
}
