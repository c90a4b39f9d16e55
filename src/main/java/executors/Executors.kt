package executors

/**
 * Holds the state and main [TaskExecutor]s.
 */
data class Executors(
  val state: TaskExecutor,
  val main: TaskExecutor
)
