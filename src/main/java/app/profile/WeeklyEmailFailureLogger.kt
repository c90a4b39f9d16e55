package app.profile

/**
 * Logs a fixed message. The received error itself is not logged.
 */
class WeeklyEmailFailureLogger : fr.e_2<Throwable> {
    companion object {
        val instance = WeeklyEmailFailureLogger()
    }

    override fun accept(error: Throwable) {
        vu.a_2.a.a("Failed to get weekly email data.")
    }
}
