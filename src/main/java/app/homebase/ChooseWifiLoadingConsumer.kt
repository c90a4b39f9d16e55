/*
 * Turns on the choose-Wi-Fi screen's loading indicator for any value it receives, whatever that
 * value is.
 */
package app.homebase

import com.dallenia.safepath.family.core.activity.homebase.HomeBaseChooseWiFiActivity
import io.reactivex.rxjava3.functions.Consumer

class ChooseWifiLoadingConsumer<T : Any>(
    private val activity: HomeBaseChooseWiFiActivity
): Consumer<T> {
  override fun accept(t: T) {
    activity.setLoadingVisible(true, null)
  }
}
