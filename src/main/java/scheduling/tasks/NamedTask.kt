/*
 * Base for named tasks holding a daemon flag, an optional owning TaskQueue and a scheduled time
 * that starts at -1; subclasses implement nextDelay.
 */
package scheduling.tasks

import okhttp3.internal.concurrent.TaskQueue

@Suppress("ConvertSecondaryConstructorToPrimary")
abstract class NamedTask {
    constructor(name: String, mDaemon: Boolean) {
        this.name = name
        isDaemon = mDaemon
    }

    val name: String
    val isDaemon: Boolean
    var parent: TaskQueue? = null
    var scheduledTime = -1L

    abstract fun nextDelay(): Long

    final override fun toString() = name
}
