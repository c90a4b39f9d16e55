package app.profile

import android.content.Intent

// An intent mapper that maps identity
object IdentityIntentMapper : (Intent) -> Intent {
    /**
     * Returns the same intent object unchanged, with no extras added.
     */
    override fun invoke(intent: Intent): Intent = intent
}
