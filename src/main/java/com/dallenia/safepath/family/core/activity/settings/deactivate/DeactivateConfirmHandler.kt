/*
 * Runs when Yes is chosen in the deactivation dialog. It calls deleteAccount on the IO scheduler
 * and delivers the outcome on the main thread, to DispatchRunnable with code 4 on success or to
 * DeactivateErrorConsumer on error. The subscription is kept in the activity's disposables.
 */
package com.dallenia.safepath.family.core.activity.settings.deactivate

import com.afollestad.materialdialogs.MaterialDialog
import app.deactivate.DeactivateErrorConsumer
import app.profile.devices.DispatchRunnable

class DeactivateConfirmHandler(private val activity: DeactivateAccountPasswordActivity) : Function1<MaterialDialog, Unit> {
    override fun invoke(dialog: MaterialDialog) {
        val viewModel = activity.viewModel
        // deleteAccount is DELETE api/account: the account itself is deactivated.
        activity.disposables.add(viewModel.accountService.deleteAccount()
                .subscribeOn(viewModel.schedulerProvider.ioScheduler())
                .observeOn(viewModel.schedulerProvider.mainThreadScheduler())
                .subscribe(DispatchRunnable(activity, 4), DeactivateErrorConsumer(activity)))
    }
}
