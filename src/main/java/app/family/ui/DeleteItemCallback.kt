/*
 * Zero-argument function that passes its tampered-permission item to
 * owner.listener.onTamperedPermissionsFixClicked.
 */
package app.family.ui

class DeleteItemCallback(private val owner: AlertAdapter,
                    private val item: AlertAdapter.TamperedPermissionAlertItem): () -> Unit {
    override fun invoke() {
        owner.listener.onTamperedPermissionsFixClicked(item)
    }
}
