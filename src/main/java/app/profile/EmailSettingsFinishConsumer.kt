/*
 * Logs the Throwable through Timber, then finishes the email settings activity, exactly as
 * EmailSettingsErrorConsumer does.
 */
package app.profile

import com.dallenia.safepath.family.core.activity.profile.EmailSettingsActivity

class EmailSettingsFinishConsumer(private val activity: EmailSettingsActivity) : io.reactivex.rxjava3.functions.Consumer<Throwable> {
    override fun accept(error: Throwable) {
        timber.log.Timber.e(error)
        activity.finish()
    }
}
