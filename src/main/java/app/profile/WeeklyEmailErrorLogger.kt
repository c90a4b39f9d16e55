package app.profile

/**
 * Logs a fixed message. The received error itself is not logged.
 */
class WeeklyEmailErrorLogger : fr.e_2<Throwable> {
    companion object {
        val instance = WeeklyEmailErrorLogger()
    }

    override fun accept(error: Throwable) {
        vu.a_2.a.a("Failed to get weekly email data.")
    }
}
