package app.profile.settings

import consumers.ValueConsumer
import logging.Logger

/**
 * Error consumer that only logs the throwable, without rethrowing it.
 */
object ErrorLogger : ValueConsumer<Throwable> {
  override fun accept(t: Throwable) {
    Logger.tree.logThrowable(t)
  }
}
