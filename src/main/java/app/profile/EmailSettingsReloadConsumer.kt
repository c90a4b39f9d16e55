/*
 * Takes a subscription Disposable without using it and turns on the email settings screen's
 * loading indicator.
 */
package app.profile

import com.dallenia.safepath.family.core.activity.profile.EmailSettingsActivity

class EmailSettingsReloadConsumer(private val activity: EmailSettingsActivity) : io.reactivex.rxjava3.functions.Consumer<io.reactivex.rxjava3.disposables.Disposable> {
    override fun accept(it: io.reactivex.rxjava3.disposables.Disposable) {
        activity.setLoadingVisible(true, null)
    }
}
