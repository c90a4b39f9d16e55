package app.ui.screens

/**
 * Holds no state, so one instance serves every subscription.
 */
object ErrorLogConsumerB : fr.e_2<Throwable> {
    override fun accept(t: Throwable) {
        vu.a_2.a.e(t)
    }
}
