/*
 * Reads driving data for profiles: authentication comes from the drive API, while statistics,
 * rankings and latest info come from the first emission of the profile repository. Daily
 * statistics stored on each profile are filtered to a seven-day window, summed into one statistic,
 * or ranked across profiles with a chain of comparators. Missing data usually surfaces as
 * NoSuchElementException errors, but a null statistics list yields an empty one.
 */
package com.dallenia.safepath.family.core.data.service

import api.service.DriveService as DriveApi
import com.dallenia.safepath.family.core.data.model.DriveAuthentication
import com.dallenia.safepath.family.core.data.model.DriveStatistic
import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.model.drive.TripEventType
import com.dallenia.safepath.family.core.data.repository.ProfileRepository
import com.dallenia.safepath.family.core.exception.RepositoryException
import api.error.ErrorMapper
import io.reactivex.rxjava3.core.Single
import timber.log.Timber
import java.time.LocalDate
import java.util.NoSuchElementException
import kotlin.math.max

class DriveServiceImpl(
    private val driveApi: DriveApi,
    private val profileRepository: ProfileRepository
) : DriveService {

    companion object {
        /**
         * Window length in days: the filter keeps days after current minus this value, and the
         * summed statistic starts at current minus this value plus one.
         */
        private const val DAILY_STATISTICS_MAX_SIZE = 7
    }

    override fun getDriveAuthentication(driveAccountId: String): Single<DriveAuthentication> =
        driveApi.authenticateDrive(driveAccountId)
            .flatMap {
                // A successful response with a null body is treated as a failure.
                if (it.isSuccessful && it.body() != null)
                    Single.just(it.body()!!)
                else {
                    val ex = RepositoryException(ErrorMapper.errorTypeFromResponse(it))
                    Timber.w(ex)
                    Single.error(ex)
                }
            }
            .onErrorResumeNext {
                Timber.w(it)
                val ex = RepositoryException(ErrorMapper.errorTypeOf(it))
                Single.error(ex)
            }

    /**
     * An unknown profile errors with NoSuchElementException from firstOrError, and a null driveStatus
     * gives an empty list. The strict comparison keeps days after current minus 7: for current =
     * the 10th, days 4 to 10.
     */
    override fun getDriveStatistics(
        profileId: Long,
        current: LocalDate
    ): Single<List<DriveStatistic>> =
        profileRepository.get(profileId)
            .firstOrError()
            .map { profile -> (profile.data.driveStatus?.dailyDriveStatistics ?: listOf()).filter { it.startedAt > current.minusDays(DAILY_STATISTICS_MAX_SIZE.toLong()) } }

    /**
     * Each comparator consults its delegate first, so the innermost one decides first: score
     * descending, then driver trips descending, then name ascending, then id ascending.
     */
    override fun getDriveStatisticsByProfile(date: LocalDate?): Single<List<Triple<Profile, DriveStatistic, Double>>> =
        profileRepository.getAll()
            .firstOrError()
            .map {
                // Profiles are dropped if they have no drive score, or no daily statistic that has
                // driver trips and, when date is set, starts on or after date minus 6 days. For
                // date = the 10th, the statistic must start on the 4th or later. Only the first
                // match in list order is used.
                it.mapNotNull { profile ->
                    profile.data.driveStatus?.score?.let { score ->
                        profile.data.driveStatus?.dailyDriveStatistics
                            ?.firstOrNull { stats -> stats.driverTrips > 0 && (date == null || stats.startedAt >= date.minusDays(6)) }
                            ?.let { stats ->
                                Triple(profile, stats, score.value)
                            }
                    }
                }.sortedWith(
                    IdTieBreakComparator(
                        NameTieBreakComparator(
                            DriverTripsComparator(
                                ScoreComparator().reversed()
                            )
                        )
                    )
                )
            }

    override fun getDriveStatistic(profileId: Long, current: LocalDate): Single<DriveStatistic> =
        getDriveStatistics(profileId, current)
            .map {
                // An empty window becomes a NoSuchElementException error instead of an all-zero
                // statistic.
                if (it.isEmpty())
                    throw NoSuchElementException()
                val events = mutableMapOf<TripEventType, Long>()
                var trips = 0L
                var driverTrips = 0L
                var distance = 0.0
                var topSpeed = 0.0
                it.forEach { i ->
                    trips += i.trips
                    driverTrips += i.driverTrips
                    distance += i.distance
                    // Top speed is the maximum over the days; the other counters are summed.
                    topSpeed = max(topSpeed, i.topSpeed)
                    // Event counts merge per type by addition: a type seen on two days with 3 and
                    // 4 ends at 7.
                    i.events.forEach { (k, v) ->
                        events.merge(k, v, Long::plus)
                    }
                }
                // The range spans seven days ending at current: for current = the 10th, the 4th to
                // the 10th.
                return@map DriveStatistic(
                    current.minusDays(DAILY_STATISTICS_MAX_SIZE.toLong() - 1),
                    current,
                    trips,
                    driverTrips,
                    distance,
                    topSpeed,
                    events
                )
            }

    override fun getDriveInfo(profileId: Long): Single<DriveStatistic> {
        return profileRepository.get(profileId)
            .firstOrError()
            .map {
                // Takes the first stored daily statistic whatever its date; a missing status or an
                // empty list errors with NoSuchElementException.
                it.data?.driveStatus?.dailyDriveStatistics?.firstOrNull() ?: throw NoSuchElementException()
            }
    }
}
