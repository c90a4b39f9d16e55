/*
 * Fills in the confirm-code screen's phone number from a device. The number comes from the
 * device's PhoneNumberData when present, otherwise from the EXTRA_PHONE_NUMBER intent extra.
 * Either way it is formatted in libphonenumber's INTERNATIONAL form, stored on the activity and
 * shown in the subtitle. When neither source has a number, the activity closes.
 */
package app.invite

import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber
import com.dallenia.safepath.family.core.activity.invite.FeaturePhoneConfirmCodeActivity
import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.PhoneNumberData
import io.reactivex.rxjava3.functions.Consumer

class DeviceDataHandler(private val activity: FeaturePhoneConfirmCodeActivity) : Consumer<Device> {

    override fun accept(device: Device) {
        val deviceData = device.data
        if (deviceData is PhoneNumberData) {
            val e164Number = deviceData.phoneNumber
            // INTERNATIONAL format gives a leading plus, the country code and the national number
            // split into groups with spaces.
            val internationalNumber = PhoneNumberUtil.getInstance().format(e164Number, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
            activity.phoneNumber = internationalNumber
            activity.showConfirmSubtitle(internationalNumber)
        } else {
            // A missing extra gives null and leads to finish(). The cast is unchecked against the
            // value's real type, so a stored value of another type would throw ClassCastException.
            val intentPhoneNumber: PhoneNumber? =
                activity.intent.getSerializableExtra("EXTRA_PHONE_NUMBER") as PhoneNumber?
            if (intentPhoneNumber != null) {
                val internationalNumber = PhoneNumberUtil.getInstance().format(
                    intentPhoneNumber, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL
                )
                activity.phoneNumber = internationalNumber
                activity.showConfirmSubtitle(internationalNumber)
            } else {
                timber.log.Timber.d("Phone number is null")
                activity.finish()
            }
        }
    }

}
