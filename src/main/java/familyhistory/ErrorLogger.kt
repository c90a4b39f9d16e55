package familyhistory

import fr.e_2
import vu.a_2

/**
 * Holds no state, so the shared instance can be reused anywhere.
 */
class ErrorLogger : e_2<Throwable> {
    override fun accept(throwable: Throwable) {
        a_2.a.e(throwable)
    }

    companion object {
        val instance = ErrorLogger()
    }
}
