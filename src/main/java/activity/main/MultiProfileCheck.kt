/*
 * True only for lists of two or more items; an empty or single-item list gives false.
 */
package activity.main

import io.reactivex.rxjava3.functions.Function

object MultiProfileCheck : Function<List<Any>, Boolean> {
    override fun apply(p1: List<Any>): Boolean {
        return p1.size > 1
    }
}
