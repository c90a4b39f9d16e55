/*
 * Callable with no arguments; passes item to owner.listener.onLearnMoreClicked.
 */
package app.family.ui

class ClearSelectionAction(val owner: AlertAdapter, val item: AlertAdapter.AlertItem) : () -> Unit {

    override operator fun invoke() {
        owner.listener.onLearnMoreClicked(item)
    }
}
