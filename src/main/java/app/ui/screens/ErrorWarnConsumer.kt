package app.ui.screens

/**
 * Unlike the other Throwable consumers here, this calls n rather than e.
 */
object ErrorWarnConsumer : fr.e_2<Throwable> {

    override fun accept(t: Throwable) {
        vu.a_2.a.n(t)
    }
}
