/*
 * Runs actions in order on one Looper thread through a Handler, either immediately or after a
 * delay in seconds.
 */
package executors

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper

/**
 * [TaskExecutor] implementation used for main queue task processing.
 */
internal class MainExecutor : BaseExecutor {

  companion object {
    private val QUEUE_ID = 0
  }

  private val handler: Handler

  /**
   * This form starts its own background HandlerThread; the other form uses the given Looper.
   */
  constructor() : super("SDK Queue") {
    handler = HandlerThread("SDK Queue").apply { start() }.let { Handler(it.looper) }
  }

  constructor(looper: Looper) : super("main") {
    handler = Handler(looper)
  }

  override fun schedule(delaySeconds: Double, action: () -> Unit) {
    if (delaySeconds > 0) {
      // Seconds become milliseconds, so a delay of 1.5 posts after 1500 ms.
      handler.postDelayed(Runnable { action() }, (delaySeconds * 1000).toLong())
    } else {
      handler.post(Runnable { action() })
    }
  }
}
