/*
 * A stateless class that serves as several RxJava operators. As a BiFunction it pairs two Booleans
 * in argument order, and as a Function it checks a profile's data. The companion object is itself
 * a separate BiFunction that pairs a Device with a Boolean. Passing RalvaRelMappers picks the
 * companion's operator, while passing instance, pairMapper or limitsChecker picks the class's
 * operators.
 */
package app.profile

import com.dallenia.safepath.family.core.data.model.Profile
import app.net.host.v9_2

class RalvaRelMappers private constructor() : io.reactivex.rxjava3.functions.BiFunction<Boolean, Boolean, Pair<Boolean, Boolean>>,
        io.reactivex.rxjava3.functions.Function<Profile, Boolean>,
        app.analytics.tasks.x0_2<Any> {
    override fun apply(showLimits: Boolean, hasNetworkAccess: Boolean): Pair<Boolean, Boolean> {
        return Pair(showLimits, hasNetworkAccess)
    }

    override fun apply(profile: Profile): Boolean {
        // Reads profile.data directly and returns its noEnabledRalvaRel answer.
        return profile.data.noEnabledRalvaRel()
    }

    override fun zza(): Any {
        app.analytics.tasks.z0_2.c
        return v9_2.b.zza().B()
    }

    companion object : io.reactivex.rxjava3.functions.BiFunction<com.dallenia.safepath.family.core.data.model.Device, Boolean, Pair<com.dallenia.safepath.family.core.data.model.Device, Boolean>> {
        /**
         * Pairs the profile's default device with "no network limit enabled yet", the order
         * DeviceStatusConsumer reads them in (network limits card).
         */
        override fun apply(device: com.dallenia.safepath.family.core.data.model.Device, noLimits: Boolean) = Pair(device, noLimits)

        val instance = RalvaRelMappers()
        val pairMapper = RalvaRelMappers()
        val limitsChecker = RalvaRelMappers()
    }
}
