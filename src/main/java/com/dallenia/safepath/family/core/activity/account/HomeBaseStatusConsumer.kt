package com.dallenia.safepath.family.core.activity.account

import io.reactivex.rxjava3.functions.Consumer

/**
 * Runs when the Home Base has answered the reboot command (null) or the command failed (the
 * throwable): either way the loading view shown by RebootConsumer goes away. The HomeBase
 * controls stay disabled while AccountSettingsActivity.scheduleVerification polls.
 */
class HomeBaseStatusConsumer(@JvmField val activity: AccountSettingsActivity) : Consumer<Throwable?> {
    override fun accept(t: Throwable?) {
        if (t == null) timber.log.Timber.i("HomeBase accepted the reboot command.")
        activity.setLoadingVisible(false, null)
    }
}
