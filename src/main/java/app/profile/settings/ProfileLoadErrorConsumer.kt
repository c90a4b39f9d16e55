package app.profile.settings

import fr.e_2

/**
 * Logs a fixed message; the throwable itself is not passed on.
 */
object ProfileLoadErrorConsumer : e_2<Throwable> {
    override fun accept(throwable: Throwable) {
        vu.a_2.a.a("Failed to get profile data.")
    }
}
