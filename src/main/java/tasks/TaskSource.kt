package tasks

import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * A result that is set at most once; waiters are released when it is set.
 */
class TaskSource<T> {

    private val latch = CountDownLatch(1)

    @Volatile
    var result: T? = null
        private set

    val isComplete: Boolean
        get() = latch.count == 0L

    /** Sets the result unless one is set already; returns whether this call set it. */
    @Synchronized
    fun trySetResult(value: T?): Boolean {
        if (isComplete) {
            return false
        }
        result = value
        latch.countDown()
        return true
    }

    /** Waits up to the timeout; returns whether the result is set. */
    fun await(timeout: Long, unit: TimeUnit): Boolean = latch.await(timeout, unit)
}
