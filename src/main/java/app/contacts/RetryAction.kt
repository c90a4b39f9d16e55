/*
 * Redraws the blocked switch from lastContactsModel, which BlockedErrorConsumer reset to the model
 * from before the failed change.
 */
package app.contacts

import com.afollestad.materialdialogs.MaterialDialog

internal class RetryAction(val fragment: ContactsListFragment) : (MaterialDialog) -> Unit {

    override fun invoke(p1: MaterialDialog) {
        val contactsModel = fragment.viewModel.lastContactsModel
        fragment.updateBlockedSwitchRow(HeaderData(fragment.contactType, fragment.userName, contactsModel))
    }
}
