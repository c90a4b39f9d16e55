/*
 * Callable with no arguments; passes item to owner.listener.onViewApplicationDetails.
 */
package app.family.ui

class ShowDetailsAction(val owner: AlertAdapter, val item: AlertAdapter.TamperedPermissionAlertItem) : () -> Unit {

    override operator fun invoke() {
        owner.listener.onViewApplicationDetails(item)
    }
}
