package app.ui.screens

/**
 * Holds no state, so one instance serves every subscription.
 */
object ErrorLogConsumer2 : fr.e_2<Throwable> {
    override fun accept(e: Throwable) {
        vu.a_2.a.e(e)
    }
}
