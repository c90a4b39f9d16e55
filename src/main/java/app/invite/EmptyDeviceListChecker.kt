package app.invite

import app.net.host.wb_2

class EmptyDeviceListChecker : fr.k_2<List<*>, dr.u_2<Boolean>>, xb.x0_2<Any> {

    // fr.k_2
    override fun apply(devices: List<*>): dr.u_2<Boolean> {
        return dr.u_2.r(devices.isEmpty())
    }

    // xb.x0_2
    override fun zza(): Any {
        val holder: xb.y0_2 = xb.z0_2.c
        return wb_2.b.zza().zza()
    }

    companion object {
        val ALTERNATE_INSTANCE = EmptyDeviceListChecker()

        val INSTANCE = EmptyDeviceListChecker()
    }

}
