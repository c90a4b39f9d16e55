/*
 * Maps a default host to a Completable that asks the Home Base service to create the Wi-Fi setup
 * with the given SSID, password and security. Any result value is dropped, and only completion or
 * error passes through.
 */
package app.homebase

import com.dallenia.safepath.family.core.activity.homebase.HomeBaseEnterWiFiPasswordViewModel
import io.reactivex.rxjava3.functions.Function

class WifiProvisionFunction<T : Any, R : Any>(
  private val model: HomeBaseEnterWiFiPasswordViewModel,
  private val ssid: String,
  private val password: String,
  private val wifiSecurity: String
): Function<T, R> {

  override fun apply(defaultHost: T): R {
    // False when the host is the Home Base's fixed local address.
    val cloud = (defaultHost as String) != "10.123.234.1"
    return model.homeBaseService
        .createWifi(defaultHost, ssid, password, wifiSecurity, cloud).ignoreElement() as R
  }
}
