/*
 * Reacts to an account-changed push notification by refreshing the data source factory, but only
 * for the Update action. It runs the base handling first, then reads the typed AccountChanged
 * payload from the wrapped notification.
 */
package com.dallenia.safepath.family.core.notificationhandler.core

import android.content.Context
import androidx.compose.ui.platform.RxHelpers
import app.di.AppComponent
import timber.log.Timber
import com.dallenia.safepath.family.core.data.model.AccountChangedAction
import com.dallenia.safepath.family.core.data.model.notification.AccountChanged
import com.dallenia.safepath.family.core.data.model.notification.Notification
import com.dallenia.safepath.family.core.notificationhandler.BaseNotificationHandler

class AccountChangedNotificationHandler (
    context: Context,
    notification: Notification<*>,
): BaseNotificationHandler(context, notification) {

    override fun handle() {
        super.handle()
        val accountChanged = Notification<AccountChanged>(notification).data
        // Actions other than Update are ignored. For Update, a non-null value returned by the
        // RxHelpers.g call is logged as an error.
        if (accountChanged.action == AccountChangedAction.Update) {
            RxHelpers.g((applicationComponent as AppComponent).getDataSourceFactory().refresh())?.let {
                Timber.e(it)
            }
        }
    }

}
