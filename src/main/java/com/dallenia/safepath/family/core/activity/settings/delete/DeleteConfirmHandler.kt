/*
 * Runs when Yes is chosen in the data-deletion dialog. It calls clearAccount on the IO scheduler
 * and delivers the outcome on the main thread: success goes to DispatchRunnable code 5 and failure
 * to DeleteLocationDataErrorHandler. MultiActionRunnable code 1 runs after either outcome. The
 * subscription is stored in activity.disposables.
 */
package com.dallenia.safepath.family.core.activity.settings.delete

import accountsettings.MultiActionRunnable
import com.afollestad.materialdialogs.MaterialDialog
import app.settings.delete.DeleteLocationDataErrorHandler
import app.profile.devices.DispatchRunnable

class DeleteConfirmHandler(private val activity: DeleteLocationDataActivity) : Function1<MaterialDialog, Unit> {
    override fun invoke(dialog: MaterialDialog) {
        val viewModel = activity.viewModel
        // clearAccount is DELETE api/account/data: the account's (location) data, not the account.
        activity.disposables.add(viewModel.accountService.clearAccount()
                .subscribeOn(viewModel.schedulerProvider.ioScheduler())
                .observeOn(viewModel.schedulerProvider.mainThreadScheduler())
                .doFinally(MultiActionRunnable(activity, 1))
                .subscribe(DispatchRunnable(activity, 5), DeleteLocationDataErrorHandler<Any>(activity)))
    }
}
