/*
 * A stateless class that serves as several RxJava operators. As a Function it maps a ProfileType
 * to its isAdult flag, and as a BiFunction it pairs a device with a Boolean in argument order. The
 * three companion instances are distinct objects of this same class, so each behaves identically
 * in whichever role it is used. pairInfoWithMembership reuses RalvaRelMappers.instance.
 */
package app.profile

import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.ProfileType
import app.net.host.v9_2

class ProfileMappers private constructor() : io.reactivex.rxjava3.functions.Function<ProfileType, Boolean>, io.reactivex.rxjava3.functions.BiFunction<Device, Boolean, Pair<Device, Boolean>>, app.analytics.tasks.x0_2<Int> {
    override fun apply(profileType: ProfileType) = profileType.isAdult
    override fun apply(defaultDevice: Device, rating: Boolean) = Pair(defaultDevice, rating)
    override fun zza(): Int {
        app.analytics.tasks.z0_2.c
        return v9_2.b.zza().j().toInt()
    }

    companion object {
        val adultCheck = ProfileMappers()
        val ratingMapper = ProfileMappers()
        val deviceSelector = ProfileMappers()

        /** True when the profile has no network limit enabled (RalvaRelMappers' profile check). */
        val pairInfoWithMembership: io.reactivex.rxjava3.functions.Function<com.dallenia.safepath.family.core.data.model.Profile, Boolean> =
            RalvaRelMappers.instance
    }
}
