/*
 * Forwards an error to the fragment's handleError. A value that is not a Throwable fails the cast.
 */
package app.profile.settings

import io.reactivex.rxjava3.functions.Consumer

class ErrorReportConsumer<T>(
    private val fragment: ProfileSettingsFragment,
) : Consumer<T> {

    override fun accept(t: T) {
        fragment.handleError(t as Throwable)
    }
}
