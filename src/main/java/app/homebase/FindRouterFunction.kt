/*
 * Picks the first confirmed router from a list of devices and emits it as a Maybe.
 */
package app.homebase

import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.DeviceStatus
import com.dallenia.safepath.family.core.data.model.DeviceType
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.functions.Function
import app.net.host.wb_2
import app.analytics.tasks.x0_2
import app.analytics.tasks.z0_2

/**
 * Devices are checked in list order, and the first one that is both a Router and CONFIRMED wins.
 * An empty list or no match completes empty rather than with an error.
 */
val FindRouterFunction = Function<List<Device>, Maybe<Device>> { devices ->
  val device = devices.firstOrNull {
    it.type == DeviceType.Router && it.status == DeviceStatus.CONFIRMED
  }
  if (device != null) Maybe.just(device) else Maybe.empty()
}

val FindRouterConfigSupplier = object : x0_2<Any?> {
  override fun zza(): Any? {
    z0_2.c
    return wb_2.b.zza().b()
  }
}
