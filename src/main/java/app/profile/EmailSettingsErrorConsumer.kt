/*
 * Handles an Rx error on the email settings screen by logging it with Timber and closing the
 * activity.
 */
package app.profile

import com.dallenia.safepath.family.core.activity.profile.EmailSettingsActivity

class EmailSettingsErrorConsumer(private val activity: EmailSettingsActivity) : io.reactivex.rxjava3.functions.Consumer<Throwable> {
    override fun accept(error: Throwable) {
        timber.log.Timber.e(error)
        activity.finish()
    }
}
