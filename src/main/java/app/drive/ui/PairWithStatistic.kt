/*
 * Pairs the statistic given at construction with each emitted list, so the summary stays alongside
 * the fetched list.
 */
package app.drive.ui

import com.dallenia.safepath.family.core.data.model.DriveStatistic

class PairWithStatistic(val statistic: DriveStatistic) : io.reactivex.rxjava3.functions.Function<List<DriveStatistic>, Pair<DriveStatistic, List<DriveStatistic>>> {
    override fun apply(dailyStatistics: List<DriveStatistic>): Pair<DriveStatistic, List<DriveStatistic>> {
        return Pair(statistic, dailyStatistics)
    }
}
