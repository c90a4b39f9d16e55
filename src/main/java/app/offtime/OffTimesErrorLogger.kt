package app.offtime

import fr.e_2
import vu.a_2

/**
 * Holds no state, so one instance serves every loadOffTimes call.
 */
object OffTimesErrorLogger : e_2<Throwable> {
  override fun accept(t: Throwable) {
    a_2.a.e(t)
  }
}
