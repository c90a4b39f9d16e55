package tasks

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/**
 * Helpers for Google Play services tasks.
 */
object TaskUtils {

    /**
     * Blocks until the task completes and returns its result; a failed task throws
     * ExecutionException, an interrupted wait InterruptedException.
     */
    @JvmStatic
    fun <T> await(task: Task<T>): T = Tasks.await(task)
}
