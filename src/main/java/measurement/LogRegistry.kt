package measurement

import android.util.Log

/** The measurement runtime's log channels, one per level; the service and internal ones are for errors and warnings from those sources. */
open class LogRegistry {
    @JvmField val error = LogChannel(Log.ERROR)
    @JvmField val serviceError = LogChannel(Log.ERROR)
    @JvmField val internalError = LogChannel(Log.ERROR)
    @JvmField val warning = LogChannel(Log.WARN)
    @JvmField val serviceWarning = LogChannel(Log.WARN)
    @JvmField val internalWarning = LogChannel(Log.WARN)
    @JvmField val info = LogChannel(Log.INFO)
    @JvmField val debug = LogChannel(Log.DEBUG)
    @JvmField val verbose = LogChannel(Log.VERBOSE)
}
