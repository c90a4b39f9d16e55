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
            disposables.add(
                viewModel.carrierContactsService.updateUsageControlsContact(contact, getContactState(), viewModel.findDefaultUdid(profileId))
                .observeOn(schedulerProvider.mainThreadScheduler())
                .subscribeOn(schedulerProvider.ioScheduler())
                .doOnSubscribe(LoadingStartConsumer(this))
                .doFinally(ResetRunnable(this, 1))
                .subscribe(StateChangeSuccessConsumer(this), ErrorMessageConsumer(this))
            )
        }
    }

}
