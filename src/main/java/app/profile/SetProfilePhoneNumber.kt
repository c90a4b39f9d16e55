/*
 * Replaces the profile's libphonenumber PhoneNumber in place, or clears it with null, and returns
 * the same profile.
 */
package app.profile

import com.dallenia.safepath.family.core.data.model.Profile

class SetProfilePhoneNumber(private val phoneNumber: com.google.i18n.phonenumbers.Phonenumber.PhoneNumber?): (Profile) -> Profile {
    override fun invoke(profile: Profile) = profile.apply { this.phoneNumber = this@SetProfilePhoneNumber.phoneNumber }
}
