package com.dallenia.safepath.family.core.activity.settings.delete

import accountsettings.MultiActionRunnable
import com.afollestad.materialdialogs.MaterialDialog
import app.settings.delete.DeleteLocationDataErrorHandler
import app.profile.devices.DispatchRunnable

class DeleteConfirmHandler(private val activity: DeleteLocationDataActivity) : Function1<MaterialDialog, Unit> {
    override fun invoke(dialog: MaterialDialog) {
        val viewModel = activity.viewModel
        activity.disposables.add(viewModel.accountService.deleteLocationData()
                .subscribeOn(viewModel.schedulerProvider.ioScheduler())
                .observeOn(viewModel.schedulerProvider.mainThreadScheduler())
                .doFinally(MultiActionRunnable(activity, 1))
                .subscribe(DispatchRunnable(activity, 5), DeleteLocationDataErrorHandler(activity)))
    }
}
