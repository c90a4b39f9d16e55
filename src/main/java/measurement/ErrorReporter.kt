package measurement

import android.os.Bundle

/** Reports an error event with its parameters to the measurement runtime. */
interface ErrorReporter {
    fun logEvent(param: String?, params: Bundle?)
}
