/*
 * One class serves three Rx roles. As a Function it counts the non-Router devices in a
 * List<Device>, as a BiFunction it pairs two Profiles, and as an x0_2 it supplies a value through
 * zza. The three companion instances are separate objects that behave the same way.
 */
package app.profile

import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.DeviceType
import com.dallenia.safepath.family.core.data.model.Profile

class ProfileMappers2 : io.reactivex.rxjava3.functions.BiFunction<Any, Any, Any>, io.reactivex.rxjava3.functions.Function<Any, Any>, app.analytics.tasks.x0_2<Any> {

    override fun apply(devices: Any): Any {
        // For a list holding two non-router devices and one router, this returns 2; an empty list
        // gives 0.
        return (devices as List<Device>).count { it.type != DeviceType.Router }
    }

    override fun zza(): Any {
        app.analytics.tasks.z0_2.c
        return pb.ha_2.b.zza().b()
    }

    override fun apply(profile: Any, ownProfile: Any): Any {
        return Pair(profile as Profile, ownProfile as Profile)
    }

    companion object {
        @JvmField
        val nonRouterDeviceCounter = ProfileMappers2()

        @JvmField
        val profilePairMapper = ProfileMappers2()

        @JvmField
        val profileSourceSupplier = ProfileMappers2()
    }
}
