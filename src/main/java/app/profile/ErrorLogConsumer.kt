package app.profile

/**
 * This holds no state, so one instance serves every subscriber. Errors are only logged.
 */
internal object ErrorLogConsumer : fr.e_2<Throwable> {
    override fun accept(e: Throwable) {
        vu.a_2.a.e(e)
    }
}
