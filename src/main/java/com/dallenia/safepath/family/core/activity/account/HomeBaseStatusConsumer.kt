package com.dallenia.safepath.family.core.activity.account

import io.reactivex.rxjava3.functions.Consumer

/**
 * Receives the Home Base's answer to the reboot command. The loading view stays up, since the
 * screen next polls until the Home Base is back (AccountSettingsActivity.scheduleVerification).
 */
class HomeBaseStatusConsumer(@JvmField val activity: AccountSettingsActivity) : Consumer<Any> {
    override fun accept(t: Any) {
        timber.log.Timber.i("HomeBase accepted the reboot command.")
        activity.setLoadingVisible(true, null)
    }
}
