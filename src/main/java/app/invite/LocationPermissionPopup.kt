/*
 * Fills a yes/no location popup. Yes hands off to LocationPermissionRequestAction, and no only
 * dismisses the popup.
 */
package app.invite

import app.resources4.StringIds
import com.dallenia.safepath.family.core.activity.invite.SmartPhoneOrFeaturePhoneActivity
import com.afollestad.materialdialogs.MaterialDialog

class LocationPermissionPopup(
    private val activity: SmartPhoneOrFeaturePhoneActivity
) : (MaterialDialog) -> MaterialDialog {

    override operator fun invoke(dialog: MaterialDialog): MaterialDialog = dialog.apply {
        title(StringIds.invite_basic_location_popup_title, null)
        message(StringIds.invite_basic_location_popup_content, null, null)
        // Both actions receive this, the dialog being filled, so each one dismisses this same
        // popup.
        positiveButton(StringIds.yes, null, LocationPermissionRequestAction(activity, this))
        negativeButton(StringIds.no, null, DialogDismissAction(this))
    }
}
