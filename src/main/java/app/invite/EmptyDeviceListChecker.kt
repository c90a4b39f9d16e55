/*
 * Maps a list of any element type to a Single that emits whether the list is empty.
 */
package app.invite

import app.net.host.wb_2

class EmptyDeviceListChecker : io.reactivex.rxjava3.functions.Function<List<*>, io.reactivex.rxjava3.core.Single<Boolean>>, app.analytics.tasks.x0_2<Any> {

    // io.reactivex.rxjava3.functions.Function
    override fun apply(devices: List<*>): io.reactivex.rxjava3.core.Single<Boolean> {
        // For example, an empty list emits true and a one-element list emits false.
        return io.reactivex.rxjava3.core.Single.just(devices.isEmpty())
    }

    // app.analytics.tasks.x0_2
    override fun zza(): Any {
        val holder: app.analytics.tasks.y0_2 = app.analytics.tasks.z0_2.c
        return wb_2.b.zza().zza()
    }

    /**
     * The class has no fields, so both instances behave the same in apply.
     */
    companion object {
        @JvmField
        val ALTERNATE_INSTANCE = EmptyDeviceListChecker()

        @JvmField
        val INSTANCE = EmptyDeviceListChecker()
    }

}
