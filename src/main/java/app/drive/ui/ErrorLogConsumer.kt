package app.drive.ui

/**
 * Stateless singleton, used as the error side of the trips subscription.
 */
object ErrorLogConsumer : fr.e_2<Throwable> {
    override fun accept(throwable: Throwable) {
        vu.a_2.a.n(throwable)
    }
}
