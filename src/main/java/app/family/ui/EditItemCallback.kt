/*
 * Zero-argument function that passes its tampered-permission item to
 * owner.listener.onTamperedFixLaterClicked.
 */
package app.family.ui

class EditItemCallback(private val owner: AlertAdapter,
                    private val item: AlertAdapter.TamperedPermissionAlertItem): () -> Unit {
    override fun invoke() {
        owner.listener.onTamperedFixLaterClicked(item)
    }
}
