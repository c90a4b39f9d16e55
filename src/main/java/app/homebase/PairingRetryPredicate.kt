/*
 * Returns true once the Wi-Fi status leaves PAIRING. With the shared counter starting at 0, it
 * also returns true on the 17th call whatever the status.
 */
package app.homebase

import com.dallenia.safepath.homebase.data.model.Wifi
import com.dallenia.safepath.homebase.data.model.WifiStatus
import io.reactivex.rxjava3.functions.Predicate
import kotlin.jvm.internal.Ref

class PairingRetryPredicate<T : Any>(private val attempts: Ref.IntRef): Predicate<T> {

  override fun test(wifi: T): Boolean {
    return attempts.element++ > 15 || (wifi as Wifi).status != WifiStatus.PAIRING
  }
}
