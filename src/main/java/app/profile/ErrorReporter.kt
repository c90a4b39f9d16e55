package app.profile

import fr.e_2

internal object ErrorReporter : e_2<Throwable> {
    /**
     * Forwards each throwable as is through e.
     */
    override fun accept(t: Throwable) {
        vu.a_2.a.e(t)
    }
}
