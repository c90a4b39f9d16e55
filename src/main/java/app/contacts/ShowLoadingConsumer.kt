package app.contacts

import fr.e_2

class ShowLoadingConsumer<T>(
    private val fragment: ContactRankingsFragment
) : e_2<T> {

    override fun accept(t: T) {
        // The emitted value is ignored; this only switches loading on.
        fragment.setLoading(true)
    }
}
