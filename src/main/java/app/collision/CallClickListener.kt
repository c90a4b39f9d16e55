package app.collision

import com.google.i18n.phonenumbers.b_2

/**
 * Callback for a call tap; allowPersist is passed through as given.
 */
interface CallClickListener {
    fun onCallClick(number: b_2, allowPersist: Boolean)
}
