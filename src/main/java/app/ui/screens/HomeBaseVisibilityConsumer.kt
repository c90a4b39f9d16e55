package app.ui.screens

class HomeBaseVisibilityConsumer(private val viewModel: ProfileListFragment) : fr.e_2<Boolean> {

    /**
     * The latest value simply overwrites canSelectProfile.
     */
    override fun accept(newVisibilityState: Boolean) {
        viewModel.canSelectProfile = newVisibilityState
    }
}
