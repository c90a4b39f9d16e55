/*
 * Runs on the dialog's Remove click. It finds the default device of the fragment's profile, asks
 * the usage-controls service to remove the contact there, and on success drops the row from the
 * adapter. Every failure goes to showError through LoadErrorConsumer.
 */
package app.contacts

import com.afollestad.materialdialogs.MaterialDialog
import com.dallenia.safepath.family.core.data.model.syvitix.UsageControlsContact
import java.util.NoSuchElementException

internal class RemoveContactAction(
    private val fragment: ContactsListFragment,
    private val contact: UsageControlsContact,
    private val position: Int
) : (MaterialDialog) -> Unit {

    override fun invoke(p1: MaterialDialog) {
        val disposables = fragment.disposables
        val viewModel = fragment.viewModel
        val profileId = fragment.profileId
        // With no default device for the profile, this reports a NoSuchElementException before any
        // request is sent.
        val defaultDevice = viewModel.deviceService.getDevicesByProfile(profileId)
            .let { viewModel.deviceSelector.findDefaultDevice(it) }
            ?: run {
                LoadErrorConsumer<Throwable>(fragment).accept(NoSuchElementException())
                return
            }
        // The request runs on the io scheduler. On success, the row is removed at the position
        // captured when the dialog was opened.
        disposables.add(
            viewModel.usageControlsService.removeUsageControlsContact(defaultDevice.udid, contact)
                .observeOn(fragment.schedulerProvider.mainThreadScheduler())
                .subscribeOn(fragment.schedulerProvider.ioScheduler())
                .subscribe({ fragment.adapter.removeItem(position) }, LoadErrorConsumer(fragment))
        )
    }
}
