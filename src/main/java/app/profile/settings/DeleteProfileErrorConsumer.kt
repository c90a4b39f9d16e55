package app.profile.settings

import fr.e_2

class DeleteProfileErrorConsumer<T>(private val fragment: ProfileSettingsFragment) :
        e_2<T> {
    /**
     * Hands any failure from the deletion chain to fragment.handleError.
     */
    override fun accept(t: T) {
        t as Throwable
        fragment.handleError(t)
    }
}
