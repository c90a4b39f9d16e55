package measurement

import android.util.Log

/**
 * One level of the measurement runtime's log: messages go to android.util.Log at priority, with
 * up to three arguments appended after the message.
 */
open class LogChannel(@JvmField val priority: Int, @JvmField val logTag: String = "FA") {
    fun log(message: String?) {
        write(message, null, null, null)
    }

    fun logWithArg(message: String?, arg1: Any?) {
        write(message, arg1, null, null)
    }

    fun logWithTwoArgs(message: String?, arg1: Any?, arg2: Any?) {
        write(message, arg1, arg2, null)
    }

    fun logWithThreeArgs(message: String?, arg1: Any?, arg2: Any?, arg3: Any?) {
        write(message, arg1, arg2, arg3)
    }

    private fun write(message: String?, vararg args: Any?) {
        if (!Log.isLoggable(logTag, priority)) return
        val text = StringBuilder(message ?: "")
        var sep = ": "
        for (a in args) {
            if (a == null) continue
            text.append(sep).append(a)
            sep = ", "
        }
        Log.println(priority, logTag, text.toString())
    }
}
