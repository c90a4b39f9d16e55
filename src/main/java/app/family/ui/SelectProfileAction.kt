package app.family.ui

/**
 * Click action that hands item to onCallClicked on the adapter's listener.
 */
internal class SelectProfileAction(private val viewModel: AlertAdapter, private val item: AlertAdapter.AlertItem) : () -> Unit {
    override fun invoke() {
        viewModel.listener.onCallClicked(item)
    }
}
