/*
 * Same as DismissErrorConsumer: passes the throwable to QuietModeDetailsFragment.handlePatchError
 * with the held fragment.
 */
package quietmode

class ShowErrorConsumer(private val fragment: QuietModeDetailsFragment) : io.reactivex.rxjava3.functions.Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        QuietModeDetailsFragment.handlePatchError(fragment, throwable)
    }
}
