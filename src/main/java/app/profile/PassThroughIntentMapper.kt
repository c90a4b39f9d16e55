package app.profile

import android.content.Intent

// An intent mapper that does nothing
object PassThroughIntentMapper : ((Intent) -> Intent) {
    /**
     * Returns the input instance itself, so callers keep their own intent.
     */
    override fun invoke(input: Intent): Intent = input
}
