/*
 * Passes the error of a failed deletion to the fragment's handleError; a non-Throwable value fails
 * the cast.
 */
package app.profile.settings

import io.reactivex.rxjava3.functions.Consumer

class DeleteProfileErrorConsumer<T>(private val fragment: ProfileSettingsFragment) :
        Consumer<T> {
    override fun accept(t: T) {
        t as Throwable
        fragment.handleError(t)
    }
}
