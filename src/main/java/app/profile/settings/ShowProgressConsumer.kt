package app.profile.settings

import fr.e_2

/**
 * Shows progress in the UI once a subscription starts.
 */
class ShowProgressConsumer<T>(private val fragment: ProfileSettingsFragment) : e_2<T> {
    /**
     * Ignores the emitted value and only turns the loading indicator on.
     */
    override fun accept(it: T) {
        fragment.setLoading(isLoading = true)
    }
}
