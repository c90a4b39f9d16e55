package app.invite

import app.net.host.wb_2

class EmptyDeviceListChecker : io.reactivex.rxjava3.functions.Function<List<*>, io.reactivex.rxjava3.core.Single<Boolean>>, xb.x0_2<Any> {

    // io.reactivex.rxjava3.functions.Function
    override fun apply(devices: List<*>): io.reactivex.rxjava3.core.Single<Boolean> {
        return io.reactivex.rxjava3.core.Single.just(devices.isEmpty())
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
