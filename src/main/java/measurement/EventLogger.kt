package measurement

import android.os.Bundle

/** Logs an event under an origin ("auto", "app") with its parameters. */
interface EventLogger {
    fun logEvent(origin: String, name: String, params: Bundle?)
}
