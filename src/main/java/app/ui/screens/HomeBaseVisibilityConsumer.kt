/*
 * Copies each emitted boolean into the fragment's canSelectProfile flag.
 */
package app.ui.screens

class HomeBaseVisibilityConsumer(private val viewModel: ProfileListFragment) : io.reactivex.rxjava3.functions.Consumer<Boolean> {

    override fun accept(newVisibilityState: Boolean) {
        viewModel.canSelectProfile = newVisibilityState
    }
}
