package app.renletra

object LogErrorConsumer : fr.e_2<Throwable> {
    override fun accept(t: Throwable) {
        // Only logs; the error is swallowed and not passed on.
        vu.a_2.a.e(t)
    }
}
