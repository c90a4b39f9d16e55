package com.dallenia.safepath.family.core.data.service

/**
 * Stateless sink: it passes the throwable to the logger and never rethrows.
 */
object ErrorLogConsumer : fr.e_2<Throwable> {
    override fun accept(throwable: Throwable) {
        vu.a_2.a.e(throwable)
    }
}
