package events

import android.os.Bundle

/** Receives logged events, each a name with its parameters. */
interface EventCallback {
    fun logEvent(param: String?, params: Bundle?)
}
