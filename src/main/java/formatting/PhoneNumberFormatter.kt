package formatting

import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber

/**
 * Formats a phone number for display in the international form, as the app shows numbers
 * elsewhere (e.g. the blocked/trusted list prompts).
 */
object PhoneNumberFormatter {
    fun format(phoneNumber: PhoneNumber): String =
        PhoneNumberUtil.getInstance().format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
}
