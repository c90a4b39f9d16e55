/*
 * A dialog button callback that moves an existing contact to this screen's state for the profile's
 * default device. It runs the update through Rx and shows loading while it is in flight, then
 * leaves the screen on success or shows the error message on failure.
 */
package runnables

import com.dallenia.safepath.family.core.data.model.syvitix.UsageControlsContact
import com.afollestad.materialdialogs.MaterialDialog

class ConfirmStateChangeAction(private val fragment: AddContactFragment, private val contact: UsageControlsContact) :
    (MaterialDialog) -> Unit {
    /**
     * Runs when the confirm button is pressed and moves the existing contact to this screen's
     * state. ResetRunnable runs after success, error or disposal.
     */
    override fun invoke(dialog: MaterialDialog) {
        with(fragment) {
            val udid = try {
                viewModel.findDefaultUdid(profileId)
            } catch (e: NoSuchElementException) {
                // No default device was found, so no Rx chain was built and its doFinally will
                // never run. ResetRunnable is therefore called directly.
                ErrorMessageConsumer(this).accept(e)
                ResetRunnable(this, 1).run()
                return
            }
            // The update runs on the io scheduler, since subscribeOn applies upstream wherever it
            // is placed. observeOn delivers the results on the main thread.
            disposables.add(
                viewModel.carrierContactsService.updateUsageControlsContact(contact, getContactState(), udid)
                .observeOn(schedulerProvider.mainThreadScheduler())
                .subscribeOn(schedulerProvider.ioScheduler())
                .doOnSubscribe(LoadingStartConsumer(this))
                .doFinally(ResetRunnable(this, 1))
                .subscribe(StateChangeSuccessConsumer(this), ErrorMessageConsumer(this))
            )
        }
    }

}
