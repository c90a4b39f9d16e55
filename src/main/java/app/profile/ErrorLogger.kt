package app.profile

import fr.e_2

internal object ErrorLogger : e_2<Throwable> {
    /**
     * Forwards each throwable as is through n.
     */
    override fun accept(t: Throwable) {
        vu.a_2.a.n(t)
    }
}
