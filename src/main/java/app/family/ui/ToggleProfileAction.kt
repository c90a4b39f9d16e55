package app.family.ui

/**
 * Click action that hands item to onLearnMoreClicked on the adapter's listener.
 */
internal class ToggleProfileAction(private val viewModel: AlertAdapter, private val item: AlertAdapter.AlertItem) : () -> Unit {
    override fun invoke() {
        viewModel.listener.onLearnMoreClicked(item)
    }
}
