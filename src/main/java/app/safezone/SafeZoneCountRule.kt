/*
 * Holds two unrelated checks. As a BiFunction, it reports whether a safe-zone list has reached a
 * maximum: size >= max, so 3 zones with a maximum of 3 give true. As a Function, it reports
 * whether a profile's type is adult. The three companion instances are stateless and
 * interchangeable.
 */
package app.safezone

import com.dallenia.safepath.family.core.data.model.Profile

class SafeZoneCountRule : io.reactivex.rxjava3.functions.BiFunction<List<*>, Int, Boolean>, io.reactivex.rxjava3.functions.Function<Profile, Boolean>, app.analytics.tasks.x0_2<Any?> {

    override fun apply(safeZones: List<*>, maxCount: Int): Boolean = safeZones.size >= maxCount

    override fun zza(): Any? {
        app.analytics.tasks.z0_2.c
        return app.net.host.v9_2.b.zza().zza()
    }

    override fun apply(account: Profile): Boolean = account.type.isAdult

    companion object {
        @JvmField
        val SAFE_ZONE_COUNT_RULE = SafeZoneCountRule()
        @JvmField
        val ADULT_RULE = SafeZoneCountRule()
        @JvmField
        val PROFILE_RULE = SafeZoneCountRule()
    }
}
