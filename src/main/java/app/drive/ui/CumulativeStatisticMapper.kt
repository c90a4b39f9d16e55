/*
 * Turns one drive statistic into a Single that pairs it with a list of statistics for the profile
 * from startDate. It is an Rx Function that returns a Single, and its output has the shape that
 * ScoreAndContactMapper later combines with a score.
 */
package app.drive.ui

import com.dallenia.safepath.family.core.data.model.DriveStatistic
import java.time.LocalDate

class CumulativeStatisticMapper<T, R>(
    val viewModel: TripStatsViewModel,
    val profileId: Long,
    val startDate: LocalDate
) : io.reactivex.rxjava3.functions.Function<DriveStatistic, io.reactivex.rxjava3.core.Single<Pair<DriveStatistic, List<DriveStatistic>>>> {
    override fun apply(statistic: DriveStatistic): io.reactivex.rxjava3.core.Single<Pair<DriveStatistic, List<DriveStatistic>>> {
        // No driver trips means an empty list and no service call, which leaves the trips report
        // event grid hidden.
        if (statistic.driverTrips == 0L) {
            return io.reactivex.rxjava3.core.Single.just(Pair(statistic, emptyList<DriveStatistic>()))
        } else {
            return viewModel.driveService.getDriveStatistics(profileId, startDate)
                .map(PairWithStatistic(statistic))
        }
    }
}
