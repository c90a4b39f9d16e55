package logging

import timber.log.Timber

/**
 * The app's logger: a facade over Timber. Messages go to every planted tree (the console tree,
 * the file tree); with no tree planted nothing is written.
 */
object Logger2 {

    /** The same object, for callers that go through an instance. */
    @JvmField
    val instance: Logger2 = this

    /** The same object, for callers that name it as the log tree. */
    @JvmField
    val tree: Logger2 = this

    /** The same object again, under the names other callers use for the root logger. */
    @JvmField
    val ROOT: Logger2 = this

    @JvmField
    val TREE: Logger2 = this

    /** The same object through accessor methods, for Java callers that use them. */
    @JvmStatic
    fun getInstance(): Logger2 = this

    @JvmStatic
    fun getTree(): Logger2 = this

    /** A short-named view of this logger (log.i(...), log.d(...)). */
    @JvmField
    val log: LogTree = LogTree()

    /** The same short-named view, under the name other callers read it by (logInstance.debug(...)). */
    @JvmField
    val logInstance: LogTree = log

    /** A throwable logged at warning level (a handled failure). */
    @JvmStatic
    fun logWarning(throwable: Throwable) {
        Timber.w(throwable)
    }

    /** A handled failure with a message, at warning level. */
    @JvmStatic
    fun logWarning(throwable: Throwable, message: String, vararg args: Any?) {
        Timber.w(throwable, message, *args)
    }

    @JvmStatic
    fun logInfo(message: String, vararg args: Any?) {
        Timber.i(message, *args)
    }

    /** Sets a one-time tag used by the next log call on this thread. */
    fun setTag(tag: String) {
        Timber.tag(tag)
    }

    fun tag(tag: String) {
        Timber.tag(tag)
    }

    @JvmStatic
    fun verbose(message: String, vararg args: Any?) {
        Timber.v(message, *args)
    }

    @JvmStatic
    fun debug(message: String, vararg args: Any?) {
        Timber.d(message, *args)
    }

    /** A throwable logged at debug level (an expected failure worth noting). */
    @JvmStatic
    fun d(throwable: Throwable) {
        Timber.d(throwable)
    }

    @JvmStatic
    fun log(message: String, vararg args: Any?) {
        Timber.d(message, *args)
    }

    @JvmStatic
    fun info(message: String, vararg args: Any?) {
        Timber.i(message, *args)
    }

    @JvmStatic
    fun warn(message: String, vararg args: Any?) {
        Timber.w(message, *args)
    }

    @JvmStatic
    fun error(throwable: Throwable) {
        Timber.e(throwable)
    }

    @JvmStatic
    fun error(throwable: Throwable, message: String, vararg args: Any?) {
        Timber.e(throwable, message, *args)
    }

    @JvmStatic
    fun error(message: String, vararg args: Any?) {
        Timber.e(message, *args)
    }

    /** Short names, as the callers that knew this logger as Timber's facade call it. */
    @JvmStatic
    fun d(message: String, vararg args: Any?) {
        Timber.d(message, *args)
    }

    @JvmStatic
    fun i(message: String, vararg args: Any?) {
        Timber.i(message, *args)
    }

    @JvmStatic
    fun w(message: String, vararg args: Any?) {
        Timber.w(message, *args)
    }

    @JvmStatic
    fun e(throwable: Throwable) {
        Timber.e(throwable)
    }

    @JvmStatic
    fun e(message: String, vararg args: Any?) {
        Timber.e(message, *args)
    }

    /** Logs a throwable with a formatted message at error level. */
    @JvmStatic
    fun errorWithMessage(throwable: Throwable, message: String, vararg args: Any?) {
        Timber.e(throwable, message, *args)
    }

    @JvmStatic
    fun logThrowable(throwable: Throwable) {
        Timber.e(throwable)
    }

    @JvmStatic
    fun logException(throwable: Throwable) {
        Timber.e(throwable)
    }

    /** Logs a caught throwable with its stack trace at error level. */
    @JvmStatic
    fun logError(throwable: Throwable) {
        Timber.e(throwable)
    }

    @JvmStatic
    fun logError(message: String, vararg args: Any?) {
        Timber.e(message, *args)
    }

    /** Reports a throwable that was handled: it is written at error level to every planted tree. */
    @JvmStatic
    fun report(throwable: Throwable) {
        Timber.e(throwable)
    }

    /** The same report, under the name the alert screens use. */
    @JvmStatic
    fun record(throwable: Throwable) {
        report(throwable)
    }

    @JvmStatic
    fun plant(tree: Timber.Tree) {
        Timber.plant(tree)
    }

    /** Older call sites log through this name; it writes at debug level. */
    object LogInstance {
        @JvmStatic
        fun log(message: String, vararg args: Any?) {
            Timber.d(message, *args)
        }
    }

    /** The logger's levels under their one-letter names. */
    class LogTree {
        fun tag(tag: String) = Timber.tag(tag)
        fun v(message: String, vararg args: Any?) = Timber.v(message, *args)
        fun d(message: String, vararg args: Any?) = Timber.d(message, *args)
        fun i(message: String, vararg args: Any?) = Timber.i(message, *args)
        fun w(message: String, vararg args: Any?) = Timber.w(message, *args)
        fun e(message: String, vararg args: Any?) = Timber.e(message, *args)
        fun e(throwable: Throwable) = Timber.e(throwable)
        fun debug(message: String, vararg args: Any?) = Timber.d(message, *args)
        fun info(message: String, vararg args: Any?) = Timber.i(message, *args)
        fun warn(message: String, vararg args: Any?) = Timber.w(message, *args)
        fun error(throwable: Throwable) = Timber.e(throwable)
    }

    /** Writes to logcat, tagged with the calling class when no tag was set. */
    class ConsoleTree : Timber.DebugTree()

    /**
     * A tree that receives each entry as level, tag and the formatted message (the stack trace
     * of a logged throwable is already part of the message).
     */
    abstract class Tree : Timber.Tree() {

        abstract fun log(level: Int, tag: String?, message: String)

        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            log(priority, tag, message)
        }

    }
}
