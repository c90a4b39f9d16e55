/*
 * Maps a host to a Flowable of the Wi-Fi data the Home Base service fetches for that host with the
 * entered password.
 */
package app.homebase

import com.dallenia.safepath.family.core.activity.homebase.HomeBaseEnterWiFiPasswordViewModel
import io.reactivex.rxjava3.functions.Function

class WifiPasswordPairFunction<T : Any, R : Any>(
  private val model: HomeBaseEnterWiFiPasswordViewModel,
  private val password: String
): Function<T, R> {

  override fun apply(t: T): R {
    return model.homeBaseService.fetchWifi(t as String, password).toFlowable() as R
  }
}
