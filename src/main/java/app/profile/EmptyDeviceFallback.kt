/*
 * Offers two fallbacks that turn any Throwable into a blank Device. The companion returns the
 * Device itself, in the onErrorReturn shape. The class returns Single.just of one, in the
 * onErrorResumeNext shape.
 */
package app.profile

import com.dallenia.safepath.family.core.data.model.Device
import app.net.host.v9_2

class EmptyDeviceFallback : io.reactivex.rxjava3.functions.Function<Throwable, io.reactivex.rxjava3.core.Single<Device>>, app.analytics.tasks.x0_2<Any> {
    companion object : io.reactivex.rxjava3.functions.Function<Throwable, Device> {
        /** The plain fallback (Single.onErrorReturn): any failure gives a blank Device. */
        override fun apply(error: Throwable): Device = Device()

        /**
         * Two separate objects that behave the same, since the class holds no state.
         */
        val instance = EmptyDeviceFallback()
        val secondInstance = EmptyDeviceFallback()
    }

    override fun apply(error: Throwable): io.reactivex.rxjava3.core.Single<Device> {
        return io.reactivex.rxjava3.core.Single.just(Device())
    }

    override fun zza(): Any {
        app.analytics.tasks.z0_2.c
        return v9_2.b.zza().k()
    }
}
