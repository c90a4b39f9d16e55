package app.zensalor.click

import fr.e_2
import vu.a_2

/**
 * Profile load errors are only passed to a_2.a.e. The list keeps its previous contents.
 */
object ProfilesErrorLogger : e_2<Throwable> {
    override fun accept(throwable: Throwable) {
        a_2.a.e(throwable)
    }
}
