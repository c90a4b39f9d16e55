package quietmode

/**
 * Ignores its argument; each call puts the fragment into the loading state.
 */
class LoadingStartConsumer<T>(private val fragment: QuietModeDetailsFragment) : fr.e_2<er.c_2> {
    override fun accept(t: er.c_2) {
        fragment.setLoading(true)
    }
}
