package logging

import timber.log.Timber

/**
 * The app's logger: a facade over Timber. Messages go to every planted tree (the console tree,
 * the file tree); with no tree planted nothing is written.
 */
object Logger2 {

    /** The same object, for callers that name it as the log tree. */
    @JvmField
    val tree: Logger2 = this

    @JvmStatic
    fun info(message: String, vararg args: Any?) {
        Timber.i(message, *args)
    }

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
