/*
 * Sorts networks strongest signal first by using the negated signal as the key, and breaks ties by
 * case-insensitive SSID. For example, signals 40 and 70 sort as 70, then 40. The result is a new
 * list.
 */
package app.homebase

import com.dallenia.safepath.homebase.data.model.NetworkData
import io.reactivex.rxjava3.functions.Function
import app.net.host.v9_2
import app.analytics.tasks.x0_2
import app.analytics.tasks.z0_2

val SortNetworksByRssiFunction = Function<List<NetworkData>, List<NetworkData>> { networkList ->
  networkList.sortedWith(compareBy(
          NetworkSignalFunction,
          NetworkSsidLowercaseFunction
  ))
}

val SortNetworksConfigSupplier = object : x0_2<Any?> {
  override fun zza(): Any? {
    z0_2.c
    return v9_2.b.zza().v()
  }
}
