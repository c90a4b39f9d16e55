/*
 * Receives a call request for a parsed phone number, which may be null, together with an
 * allowPersist flag.
 */
package app.collision

import com.google.i18n.phonenumbers.Phonenumber

interface CallClickListener {
    fun onCallClick(number: Phonenumber.PhoneNumber?, allowPersist: Boolean)
}
