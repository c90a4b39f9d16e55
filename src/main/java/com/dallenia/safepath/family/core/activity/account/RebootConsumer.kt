/*
 * Runs when a reboot request is subscribed: it sets the shared AccountSettingsActivity debug flag,
 * shows the activity's loading indicator and logs the send.
 */
package com.dallenia.safepath.family.core.activity.account

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

class RebootConsumer<T : Any> (@JvmField val activity: AccountSettingsActivity) :
    Consumer<Disposable> {

    override fun accept(t: Disposable) {
        AccountSettingsActivity.debugMode = true
        activity.setLoadingVisible(true, null)
        timber.log.Timber.i("Sending reboot command to HomeBase.")
    }
}
