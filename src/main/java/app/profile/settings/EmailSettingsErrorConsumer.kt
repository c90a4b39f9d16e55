/*
 * Handles a failed email data load by hiding the whole email settings section and logging a debug
 * message. The error itself is never inspected.
 */
package app.profile.settings

import android.view.View
import timber.log.Timber
import io.reactivex.rxjava3.functions.Consumer

class EmailSettingsErrorConsumer<T>(
    private val fragment: ProfileSettingsFragment,
) : Consumer<T> {
    override fun accept(t: T) {
        with(fragment) {
            emailSettingsBinding.root.visibility = View.GONE
            Timber.d("Failed to get daily/weekly email data.")
        }
    }
}
