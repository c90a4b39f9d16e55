package syvitix

class UncountedMessagesPromptAction(
        private val presenter: SyviTixPresenter
) : () -> Unit {
    /**
     * Each invocation hands the uncounted-messages dialog builder to the presenter.
     */
    override fun invoke() {
        presenter.queryWithTransform(UncountedMessagesDialog)
    }
}
