package app.homebase

import logging.Logger2 as Logger
import com.dallenia.safepath.family.core.activity.homebase.HomeBaseChooseWiFiActivity
import io.reactivex.rxjava3.functions.Consumer

class ChooseWifiErrorConsumer(
  private val activity: HomeBaseChooseWiFiActivity
): Consumer<Any> {
  /**
   * Any error shows the same degraded state as an empty list.
   */
  override fun accept(t: Any) {
    Logger.instance.error(t as Throwable)
    activity.showEmptyState()
  }
}
