package app.profile

import com.dallenia.safepath.family.core.data.model.Device
import app.net.host.v9_2

/**
 * Like EmptyDeviceOnError, a failure becomes a blank Device. Both companion instances behave the
 * same.
 */
class EmptyDeviceFallback : fr.k_2<Throwable, dr.u_2<Device>>, xb.x0_2<Any> {
    companion object {
        val instance = EmptyDeviceFallback()
        val secondInstance = EmptyDeviceFallback()
    }

    override fun apply(error: Throwable): dr.u_2<Device> {
        return dr.u_2.r(Device())
    }

    override fun zza(): Any {
        xb.z0_2.c
        return v9_2.b.zza().k()
    }
}
