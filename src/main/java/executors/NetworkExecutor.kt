/*
 * Runs actions on a pool of worker threads, either immediately or after a delay in seconds.
 */
package executors

import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.ThreadFactory
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

private val CPU_COUNT = Runtime.getRuntime().availableProcessors()

/**
 * [TaskExecutor] implementation used for network task processing.
 */
internal class NetworkExecutor(maxConcurrentTaskCount: Int?) : BaseExecutor("Network") {

  private val taskCounter = AtomicInteger()
  private val threadGroup: ThreadGroup
  private val scheduler: ScheduledThreadPoolExecutor

  init {
    // Null falls back to the processor count, for example 8 on an eight-core device.
    val maxTaskCount = maxConcurrentTaskCount ?: CPU_COUNT

    // Counts below one fail here with IllegalArgumentException.
    require(maxTaskCount >= 1) { "Invalid number of max concurrent tasks: $maxTaskCount" }

    threadGroup = ThreadGroup("Network")
    scheduler = ScheduledThreadPoolExecutor(maxTaskCount, NetworkThreadFactory(this)).apply {
      maximumPoolSize = maxTaskCount
    }
  }

  override fun schedule(delaySeconds: Double, action: () -> Unit) {
    if (delaySeconds > 0) {
      // The delay is truncated to whole milliseconds: 0.25 s waits 250 ms, and anything under
      // 0.001 s means no wait.
      scheduler.schedule(Runnable { action() }, (delaySeconds * 1000).toLong(), TimeUnit.MILLISECONDS)
    } else {
      scheduler.execute(Runnable { action() })
    }
  }

  // region Threading

  private class NetworkThreadFactory(val executor: NetworkExecutor) : ThreadFactory {
    override fun newThread(r: Runnable?): Thread {
      // Thread names are numbered from 1 in creation order, such as Network #1.
      return Thread(executor.threadGroup, r, "Network #${executor.taskCounter.incrementAndGet()}")
    }
  }

  // endregion
}
