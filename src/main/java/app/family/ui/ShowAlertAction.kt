/*
 * Callable with no arguments; passes item to owner.listener.onDismissClicked.
 */
package app.family.ui

class ShowAlertAction(val owner: AlertAdapter, val item: AlertAdapter.AlertItem) : () -> Unit {

    override operator fun invoke() {
        owner.listener.onDismissClicked(item)
    }
}
