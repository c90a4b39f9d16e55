package app.family.ui

/**
 * Click action that hands item to onItemSelected on the adapter's listener.
 */
internal class SelectProfileAction(private val viewModel: AlertAdapter, private val item: AlertAdapter.AlertItem) : () -> Unit {
    override fun invoke() {
        viewModel.listener.onItemSelected(item)
    }
}
