package app.profile.settings

import fr.e_2

class ShowProgressConsumer5<T>(private val fragment: ProfileSettingsFragment) :
        e_2<T> {
    /**
     * Ignores the emitted value and only turns the loading indicator on.
     */
    override fun accept(it: T) {
        fragment.setLoading(isLoading = true)
    }
}
