/*
 * Forwards a stream error to QuietModeDetailsFragment.handlePatchError for the held fragment.
 */
package quietmode

internal class DismissErrorConsumer(private val fragment: QuietModeDetailsFragment) : io.reactivex.rxjava3.functions.Consumer<Throwable> {
    override fun accept(error: Throwable) {
        QuietModeDetailsFragment.handlePatchError(fragment, error)
    }
}
