/*
 * Handles a tap on the remove device button. It builds a confirmation dialog whose message names
 * the app and the device, and adds a VPN note for child profiles. The removal itself runs only
 * from the positive button, through DeviceRemovalFunction with DeviceRemovalCallback.
 */
package app.detail.actions

import android.view.View
import android.widget.TextView
import app.resources4.ColorIds
import app.resources4.StringIds
import app.resources4.ViewIds
import com.dallenia.safepath.family.core.activity.detail.DeviceDetailsActivity
import com.dallenia.safepath.family.core.data.model.ProfileType
import dialogs.DeviceRemovalFunction
import parentalcontrol.timelimit.AddressFormatter
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton

class RemoveDeviceClickAction(val activity: DeviceDetailsActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.analytics.track("DeviceDetailsRemoveDeviceBtn")
        val dialogHelper = activity.deviceDialogHelper
        val disposables = activity.disposables
        val dev = activity.device
        // The child flag changes the app name in the message and also adds the VPN suffix.
        val isChild = activity.profile.type == ProfileType.Child
        val callback = DeviceRemovalCallback(activity)
        val builder = StringBuilder()
        val ctx = dialogHelper.context
        // The format string takes the app name and then the device name; for example, a child
        // profile's device named Tablet gets the child app name and "Tablet".
        val msgRes = ctx.resources.getString(
            StringIds.delete_device_dialog_content,
            if (isChild) dialogHelper.context.getString(StringIds.app_name_child) else dialogHelper.context.getString(StringIds.app_name_admin),
            dev.name
        )
        builder.append(msgRes)
        // The suffix is joined with a single space, so the child message reads as one paragraph.
        if (isChild) {
            builder.append(" ")
            builder.append(dialogHelper.context.resources.getString(StringIds.delete_device_dialog_content_child_vpn_suffix))
        }
        val content = builder.toString()
        val dlg = dialogHelper.createDialog()
        dlg.message(null, content, null)
        dlg.title(StringIds.device_details_remove_device, null)
        dlg.negativeButton(StringIds.cancel, null, null)
        // Removal is prepared here but runs only when the positive button is pressed; cancel
        // closes the dialog with no action.
        val liveRules = DeviceRemovalFunction(dialogHelper, disposables, dev, callback)
        dlg.positiveButton(StringIds.remove, null) { dialog -> liveRules.invoke(dialog) }
        // The cancel button and message text are recoloured after the dialog is built, because
        // they exist only once the dialog's views are created.
        val btn = dlg.getActionButton(WhichButton.NEGATIVE)
        btn.updateTextColor(dialogHelper.context.getColor(ColorIds.dialog_button_cancel))
        // The message view may be missing from the content layout, so its colour is set only when
        // it is found.
        val tv = dlg.view.contentLayout.findViewById<TextView>(ViewIds.md_text_message)
        if (tv != null) {
            tv.setTextColor(dialogHelper.context.getColor(ColorIds.dialog_text_dark))
        }
        activity.showDialogIfActive(dlg)
    }
}
