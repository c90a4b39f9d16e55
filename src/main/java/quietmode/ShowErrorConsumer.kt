package quietmode

/**
 * Hands every throwable, unchanged, to the details fragment's patch error handler.
 */
class ShowErrorConsumer(private val fragment: QuietModeDetailsFragment) : fr.e_2<Throwable> {
    override fun accept(throwable: Throwable) {
        QuietModeDetailsFragment.handlePatchError(fragment, throwable)
    }
}
