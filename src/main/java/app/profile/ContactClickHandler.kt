/*
 * Handles a tap on the profile's contact button. It records an analytics event first. When
 * contacting is allowed, the carrier device status decides whether to open ContactActivity or to
 * show a dialog saying why contacts cannot be managed. The status is used in two steps, in order:
 * first it picks a title and message resource pair, then it builds a DialogData from those
 * strings, adding a format argument where the message needs one. When contacting is not allowed, a
 * coming-soon dialog appears instead, and in every path the container's resumed flag is set at the
 * end.
 */
package app.profile

import android.view.View
import com.dallenia.safepath.family.core.activity.syvitix.contact.ContactActivity
import com.dallenia.safepath.family.core.activity.profile.SliderCardsViewContainer
import com.dallenia.safepath.family.core.data.model.CarrierDeviceStatus
import com.dallenia.safepath.family.core.data.model.ProfileCarrierDeviceInfo
import dialogs.ComingSoonDialog
import app.dialog.DialogData
import app.resources4.StringIds
import presentation.BaseActivity

class ContactClickHandler(
    val container: SliderCardsViewContainer,
    val canContact: Boolean,
    val deviceInfo: ProfileCarrierDeviceInfo,
    val userName: String
) : (View) -> Unit {

    override fun invoke(v: View) {
        container.analytics.track("ContactsProfileDetailsBtn")
        if (canContact) {
            container.getContactHelper()
            // Title and message resources of the dialog shown for each carrier status
            val statusPair: Pair<Int, Int>? = when (deviceInfo.status) {
                CarrierDeviceStatus.OneDevice -> null
                CarrierDeviceStatus.MultipleDevices -> Pair(StringIds.contacts_multiple_devices_dialog_title, StringIds.contacts_multiple_devices_dialog_message)
                CarrierDeviceStatus.NoNumberOnDefault -> Pair(StringIds.contacts_not_manageable_dialog_title, StringIds.contacts_no_device_dialog_message)
                CarrierDeviceStatus.PendingDefault -> Pair(StringIds.contacts_not_manageable_dialog_title, StringIds.contacts_no_active_devices_dialog_message)
                CarrierDeviceStatus.NoDevices -> Pair(StringIds.contacts_no_data_available_dialog_title, StringIds.contacts_no_data_available_dialog_message)
                CarrierDeviceStatus.NotCarrierDevice -> Pair(StringIds.contacts_not_manageable_dialog_title, StringIds.contacts_unsupported_carrier_dialog_message)
            }

            // OneDevice has no pair, so its dialogData stays null. MultipleDevices formats the
            // message with the device name, which may be null, and NoDevices formats it with
            // userName.
            val dialogData = statusPair?.let { pair ->
                when (deviceInfo.status) {
                    CarrierDeviceStatus.MultipleDevices -> {
                        container.activity.run {
                            DialogData(getString(pair.first), getString(pair.second, deviceInfo.device?.name))
                        }
                    }
                    CarrierDeviceStatus.NoNumberOnDefault,
                    CarrierDeviceStatus.PendingDefault,
                    CarrierDeviceStatus.NotCarrierDevice -> {
                        container.activity.run {
                            DialogData(getString(pair.first), getString(pair.second))
                        }
                    }
                    CarrierDeviceStatus.NoDevices -> {
                        container.activity.run {
                            DialogData(getString(pair.first), getString(pair.second, userName))
                        }
                    }
                    else -> null
                }
            }

            container.getContactHelper()
            // ContactActivity opens only when there is a device and the status is one of these
            // two. For example, MultipleDevices with a null device fails this test and shows its
            // dialog instead, while OneDevice with a null device shows nothing.
            val startActivity = deviceInfo.device != null && (deviceInfo.status === CarrierDeviceStatus.OneDevice || deviceInfo.status === CarrierDeviceStatus.MultipleDevices)
            if (startActivity) {
                // For MultipleDevices the dialog data travels with the launch, while for OneDevice
                // it is null.
                container.startActivityWithProfile(ContactActivity::class.java, PutMultipleDevicesDialogData(dialogData))
            } else if (dialogData != null) {
                // The dialog is shown only when the activity is a BaseActivity; otherwise the tap
                // ends with no visible result.
                val baseActivity = container.activity as? BaseActivity
                baseActivity?.showDialog(MessageDialog(dialogData))
            }

        } else {
            ComingSoonDialog.show(container.activity, false)
        }
        container.resumed = true
    }
}
