/*
 * Returns true when some pending devices belong to profiles other than profileId. For example,
 * pairs (1,2) and (3,1) with id 1 give 2 < 3, so true. Duplicate ids keep the last count.
 */
package app.profile

import io.reactivex.rxjava3.functions.Function

internal class PendingCountChecker<T, R>(
    private val profileId: Long
) : Function<T, R> {
    override fun apply(t: T): R =
        (t as List<Pair<Long, Int>>).let { pendingDevices ->
            val pendingCounts = pendingDevices.toMap()
            val profileCount = pendingCounts[profileId] ?: 0
            val totalCount = pendingCounts.values.sum()
            profileCount < totalCount
        } as R
}
