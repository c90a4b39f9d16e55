/*
 * Base for executors: execute runs an action by scheduling it with zero delay, and subclasses
 * decide the timing.
 */
package executors

import n5.k_2
import n5.l_2

/**
 * Abstract [TaskExecutor] implementation.
 */
internal abstract class BaseExecutor(name: String) : TaskExecutor {

  companion object {
    /**
     * Resolved once, when the companion first loads; if nothing is registered, the lookup throws
     * at that point.
     */
    val DEFAULT = getExecutorFactory().c()

    fun getExecutorFactory(): l_2 {
      val provider = k_2.b[l_2::class.java]
        ?: throw IllegalArgumentException("Provider is not registered: ${l_2::class.java}")
      return provider.get() as l_2
    }
  }

  override fun execute(action: () -> Unit) {
    schedule(0.0, action)
  }

  abstract fun schedule(delaySeconds: Double, action: () -> Unit)
}
