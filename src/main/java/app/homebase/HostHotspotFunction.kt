/*
 * Maps a device IP to the network data the Home Base service fetches for that IP and the given
 * SSID.
 */
package app.homebase

import io.reactivex.rxjava3.functions.Function

class HostHotspotFunction<T : Any, R : Any>(
  private val repository: HomeBaseViewModel2,
  private val ssid: String
): Function<T, R> {

  override fun apply(deviceIp: T): R {
    return repository.homeBaseService.fetchNetworkData(deviceIp as String, ssid) as R
  }
}
