/*
 * Predicate that is true only for lists with two or more elements, so empty and single-item lists
 * give false. ProfileTripsLoader uses multipleTripsFilter.
 */
package app.profile

import app.net.host.v9_2

class MultipleTripsChecker : io.reactivex.rxjava3.functions.Function<List<*>, Boolean>, app.analytics.tasks.x0_2<Any> {
    override fun apply(triples: List<*>) = triples.size > 1
    override fun zza(): Any {
        app.analytics.tasks.z0_2.c
        return v9_2.b.zza().s().toInt()
    }

    companion object {
        val multipleTripsFilter = MultipleTripsChecker()
        val tripCountSupplier = MultipleTripsChecker()
    }
}
