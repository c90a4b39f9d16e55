/*
 * Supplies an RxJava function that maps every DriveStatistic to true, so any filter using it keeps
 * all items; two separate shared instances are exposed.
 */
package app.profile

import com.dallenia.safepath.family.core.data.model.DriveStatistic
import app.net.host.cc_2

class AlwaysTrueFilter : io.reactivex.rxjava3.functions.Function<DriveStatistic, Boolean>, app.analytics.tasks.x0_2<Any?> {
    override fun zza(): Any? {
        app.analytics.tasks.z0_2.c
        return cc_2.b.zza().b()
    }
    override fun apply(it: DriveStatistic) = true
    companion object {
        @JvmField
        val alwaysTrueInstance = AlwaysTrueFilter()
        @JvmField
        val secondaryInstance = AlwaysTrueFilter()
    }
}
