package app.contacts

import io.reactivex.rxjava3.functions.Consumer

internal class BlockedErrorConsumer<T>(
    private val fragment: ContactsListFragment,
    private val model: ContactsModel?
) : Consumer<T> {
    override fun accept(t: T) {
        // Restores the earlier model so the retry action can redraw the switch from it.
        fragment.viewModel.lastContactsModel = model
        // Retry does not resend the request. It only redraws the switch from the restored model.
        fragment.queryWithTransform(ErrorRetryDialog(t as Throwable, fragment))
    }
}
