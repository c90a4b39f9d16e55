/*
 * Casts its input to a List and returns it unchanged, so a non-list input throws
 * ClassCastException; zza lets the same class also act as an x0_2.
 */
package app.profile

class DeviceListPassthrough : io.reactivex.rxjava3.functions.Function<Any, Any>, app.analytics.tasks.x0_2<Any> {

    override fun apply(list: Any): Any {
        return (list as List<*>)
    }

    override fun zza(): Any {
        app.analytics.tasks.z0_2.c
        return pb.ha_2.b.zza().a()
    }

    companion object {
        @JvmField
        val listPassthrough = DeviceListPassthrough()

        @JvmField
        val listPassthroughSupplier = DeviceListPassthrough()
    }
}
