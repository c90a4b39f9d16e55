/*
 * Configures a MaterialDialog that confirms home base removal and returns the same dialog. Yes
 * loads the home profile and sends it through ProfileMapper, which calls updateProfile on it. No
 * just dismisses the dialog.
 */
package account.settings

import app.resources4.StringIds
import com.dallenia.safepath.family.core.activity.account.AccountSettingsActivity
import com.afollestad.materialdialogs.MaterialDialog

class RemoveHomeBaseDialog(private val activity: AccountSettingsActivity) :
    (MaterialDialog) -> MaterialDialog {
    override fun invoke(dialog: MaterialDialog): MaterialDialog {
        dialog.title(res = StringIds.settings_remove_home_base_title)
        dialog.message(res = StringIds.settings_remove_home_base_message)
        // The chain runs on the IO scheduler and delivers on the main thread. Progress shows on
        // subscribe, and AccountSettingsRebootRunnable action 0 runs on success and on error
        // alike. Success goes to AccountSettingsDelayRunnable action 1 and errors go to
        // ErrorConsumer. The subscription joins the activity's disposables.
        dialog.positiveButton(res = StringIds.yes, click = {
            val viewModel = activity.viewModel
            activity.disposables.add(
                viewModel.getHomeProfile().flatMapCompletable(ProfileMapper(viewModel))
                    .subscribeOn(activity.schedulerProvider.ioScheduler())
                    .observeOn(activity.schedulerProvider.mainThreadScheduler())
                    .doFinally(AccountSettingsRebootRunnable(activity, 0))
                    .doOnSubscribe(ProgressStartConsumer(activity))
                    .subscribe(AccountSettingsDelayRunnable(activity, 1), ErrorConsumer(activity)),
            )
        })
        dialog.negativeButton(res = StringIds.no, click = { dlg -> dlg.dismiss() })
        return dialog
    }
}
