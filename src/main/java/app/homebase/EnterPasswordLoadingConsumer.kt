/*
 * Turns on the password screen's loading indicator for any value it receives, ignoring the value
 * itself.
 */
package app.homebase

import com.dallenia.safepath.family.core.activity.homebase.HomeBaseEnterWiFiPasswordActivity
import io.reactivex.rxjava3.functions.Consumer

class EnterPasswordLoadingConsumer<T : Any>(
  private val activity: HomeBaseEnterWiFiPasswordActivity
): Consumer<T> {

  override fun accept(t: T) {
    activity.setLoadingVisible(true, null)
  }
}
