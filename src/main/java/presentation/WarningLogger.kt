package presentation

/**
 * Consumer that logs the received throwable.
 */
internal object WarningLogger : fr.e_2<Throwable> {
    /**
     * The throwable is logged and not rethrown.
     */
    override fun accept(t: Throwable) {
        vu.a_2.a.n(t)
    }
}
