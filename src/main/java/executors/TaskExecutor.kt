package executors

/**
 * Generic task executor.
 */
interface TaskExecutor {
    /**
     * Queues the action with no delay; it runs later, not inside this call.
     */
    fun execute(action: () -> Unit)
}
