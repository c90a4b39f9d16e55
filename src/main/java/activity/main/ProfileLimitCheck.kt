/*
 * Limit check whose apply is true only for lists of three or more items, so a size of 2 gives
 * false. The companion keeps two distinct instances.
 */
package activity.main

import io.reactivex.rxjava3.functions.Function
import app.net.host.v9_2
import app.analytics.tasks.x0_2
import app.analytics.tasks.z0_2

class ProfileLimitCheck : Function<List<Any>, Boolean>, x0_2<Any> {
    override fun apply(p1: List<Any>): Boolean {
        return p1.size > 2
    }

    override fun zza(): Any {
        z0_2.c
        return v9_2.b.zza().L()
    }

    companion object {
        val instance = ProfileLimitCheck()

        val alternateInstance = ProfileLimitCheck()
    }
}
