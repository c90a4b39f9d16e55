package quietmode

/**
 * Same routing as ShowErrorConsumer: every error goes to handlePatchError unchanged.
 */
internal class DismissErrorConsumer(private val fragment: QuietModeDetailsFragment) : fr.e_2<Throwable> {
    override fun accept(error: Throwable) {
        QuietModeDetailsFragment.handlePatchError(fragment, error)
    }
}
