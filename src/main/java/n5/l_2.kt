package n5

import executors.TaskExecutor

/**
 * Own code that R8 moved into package n5: makes the executors that tasks run on. It is looked up
 * in [k_2] by its class.
 */
interface l_2 {
    /** The executor tasks run on when none is named. */
    fun c(): TaskExecutor
}
