/*
 * Rx map step that reads the maximum number of safe zones allowed by an account's current price
 * plan. The !! throws NullPointerException when the plan has no data, and that error fails the
 * stream.
 */
package app.safezone

import com.dallenia.safepath.family.core.data.model.Account

class MaxGeofencesRule : io.reactivex.rxjava3.functions.Function<Account, Int>, app.analytics.tasks.x0_2<Any?> {

    override fun apply(t: Account): Int = t.pricePlanCurrent.data!!.maxGeofences

    override fun zza(): Any? {
        app.analytics.tasks.z0_2.c
        return app.net.host.v9_2.b.zza().zza()
    }

    companion object {
        @JvmField
        val MAX_GEOFENCES_RULE = MaxGeofencesRule()
        @JvmField
        val MAX_GEOFENCES_RULE_ALT = MaxGeofencesRule()
    }
}
