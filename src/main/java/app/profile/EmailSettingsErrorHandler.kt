/*
 * On any error while loading the profile for email settings, logs a fixed message without the
 * throwable and finishes the activity.
 */
package app.profile

import com.dallenia.safepath.family.core.activity.profile.EmailSettingsActivity

class EmailSettingsErrorHandler(val emailSettingsActivity: EmailSettingsActivity) : io.reactivex.rxjava3.functions.Consumer<Throwable> {
    override fun accept(t: Throwable) {
        timber.log.Timber.e("Error during getting profile for email settings")
        emailSettingsActivity.finish()
    }
}
