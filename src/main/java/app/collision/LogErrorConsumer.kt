package app.collision

/**
 * Only logs; leaves the screen unchanged.
 */
internal object LogErrorConsumer : fr.e_2<Throwable> {
    override fun accept(throwable: Throwable) {
        vu.a_2.a.e(throwable)
    }
}
