/*
 * Action that, when invoked, asks the presenter to show the uncounted-messages dialog.
 */
package syvitix

class UncountedMessagesPromptAction(
        private val presenter: app.navigator.BaseFragment.BaseFragmentListener
) : () -> Unit {
    override fun invoke() {
        presenter.queryWithTransform(UncountedMessagesDialog)
    }
}
