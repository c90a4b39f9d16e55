/*
 * Runs when the delete dialog's yes button is pressed. It sends localAlert through the service's
 * update call off the main thread and shows loading until it finishes. On success it goes back,
 * and on failure it calls handleAlertError.
 */
package app.zensalor.click

import com.afollestad.materialdialogs.MaterialDialog

class DeleteAlertConfirmAction(private val fragment: CreateOrEditScheduledAlertFragment) : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        fragment.run {
            disposables.add(
                viewModel.scheduledAlertService.update(viewModel.localAlert)
                    .subscribeOn(schedulerProvider.ioScheduler())
                    .observeOn(schedulerProvider.mainThreadScheduler())
                    .doOnSubscribe(ShowProgressConsumer2(this))
                    .doFinally { setLoading(false) }
                    .subscribe({ requireActivity().onBackPressed() }, AlertErrorConsumer2(this))
            )
        }
    }
}
