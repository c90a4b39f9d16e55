/*
 * Renders the trips report screen from a summary statistic, its list of statistics and a score.
 * With no trips it shows the empty state. Otherwise it fills in the score circle, totals, top
 * speed, crash count and event grid. It then starts a second Rx chain that loads recent trip
 * events and geofences, groups them into rows with TripGroupMapper and hands them to
 * DriveListConsumer. That inner subscription is added to the fragment's disposables so it can be
 * disposed along with the fragment's other subscriptions.
 */
package app.drive.ui

import android.view.View
import androidx.core.view.isVisible
import com.dallenia.safepath.family.core.activity.drive.DriveTripsReportFragment
import com.dallenia.safepath.family.core.data.model.DriveStatistic
import com.dallenia.safepath.family.core.data.model.FamilyEvent
import com.dallenia.safepath.family.core.data.model.Geofence
import com.dallenia.safepath.family.core.data.model.Score
import com.dallenia.safepath.family.core.data.model.drive.TripEventType
import app.resources4.ColorIds
import app.resources4.StringIds
import app.ui.clicks.AllTripsData
import formatting.DistanceFormatter
import java.text.NumberFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import app.common2.TripUiUtils

class DriveStatisticsConsumer(
    val fragment: DriveTripsReportFragment,
    val profileId: Long
) : io.reactivex.rxjava3.functions.Consumer<Pair<Pair<DriveStatistic, List<DriveStatistic>>, Score>> {
    override fun accept(data: Pair<Pair<DriveStatistic, List<DriveStatistic>>, Score>) {
        val statistic = data.first.first
        val score = data.second
        // This is stored before the trip check, so even the empty-state path replaces the
        // fragment's list.
        fragment.statistics = data.first.second
        if (statistic.trips > 0L) {
            // Trips without driver trips, for example trips=3 and driverTrips=0, count as
            // passenger only, so the passenger icon is shown instead of the score number.
            val isPassengerOnly = statistic.driverTrips <= 0
            val scoreL = score.value
            fragment.binding!!.passengerOnlyImageView.isVisible = isPassengerOnly
            fragment.binding!!.scoreProgressTextView.isVisible = !isPassengerOnly
            fragment.binding!!.scoreDescriptionTextView.text = fragment.binding!!.scoreDescriptionTextView.context.getString(
                    if (isPassengerOnly) {
                        StringIds.drive_score_title_passenger_only
                    } else {
                        StringIds.drive_score_title
                    }
            )

            // Only drivers get the animated score. Passenger-only sets the outer circle angle to
            // zero and recolors it.
            if (!isPassengerOnly) {
                TripUiUtils.animateCircleProgress(
                        fragment.binding!!.scoreProgressBar,
                        fragment.binding!!.scoreProgressTextView,
                        scoreL
                )
            } else {
                fragment.binding!!.scoreProgressBar.setOutsideCircleAngle(0.0f)
                fragment.binding!!.scoreProgressBar.outsideCircleColor = ColorIds.C_10
            }

            // The count is formatted with the default locale's grouping, for example 1234 becomes
            // "1,234" in a US locale.
            fragment.binding!!.totalDrivesValueTextView.text = NumberFormat.getInstance(Locale.getDefault())
                    .format(statistic.trips)
            fragment.binding!!.totalDistanceValueTextView.text = DistanceFormatter.formatDistance(fragment.requireContext(), statistic.distance)
            fragment.binding!!.highSpeedValueTextView.text = TripUiUtils.formatTripSpeed(fragment.requireContext(), statistic.topSpeed)

            // Crashes are counted over the single summary statistic wrapped in a one-item list.
            // The grid counts below use the fragment's list instead.
            val crashes = fragment.viewModel.countEvents(androidx.activity.LibraryHelpers.listOf(statistic), TripEventType.Collision)
            // At zero the crash row is hidden, but its text is still set to "0".
            fragment.binding!!.crashView.isVisible = crashes > 0
            fragment.binding!!.crashValueTextView.text =
                    NumberFormat.getInstance(Locale.getDefault()).format(crashes)

            // events grid
            with (fragment) {
                // An empty list, as CumulativeStatisticMapper yields when driverTrips is 0, skips
                // the chart and the event setup and hides the grid.
                if (statistics.isNotEmpty()) {
                    updateChart(statistics, null)
                    binding!!.hardTurnsEvent.setup(
                            TripEventType.HardTurn,
                            viewModel.countEvents(statistics, TripEventType.HardTurn),
                            fragment
                    )
                    binding!!.hardBrakesEvent.setup(
                            TripEventType.HardBrake,
                            viewModel.countEvents(statistics, TripEventType.HardBrake),
                            fragment
                    )
                    binding!!.phoneUsageEvent.setup(
                            TripEventType.PhoneUsage,
                            viewModel.countEvents(statistics, TripEventType.PhoneUsage),
                            fragment
                    )
                    binding!!.hardAccelerationEvent.setup(
                            TripEventType.HardAcceleration,
                            viewModel.countEvents(statistics, TripEventType.HardAcceleration),
                            fragment
                    )
                    binding!!.overSpeedEvent.setup(
                            TripEventType.Overspeed,
                            viewModel.countEvents(statistics, TripEventType.Overspeed),
                            fragment
                    )
                    binding!!.driveEventsConstraintLayout.visibility = View.VISIBLE
                } else {
                    binding!!.driveEventsConstraintLayout.visibility = View.GONE
                }
            }

            // All Trips
            with (fragment) {
                // The adapter and its click handler are attached again on every emission. The
                // handler keeps profileId for navigation.
                binding!!.allTripsRecycledView.adapter = adapter
                adapter.onEventClick = DriveTripReportClick(this, profileId)
                val tripsViewModel = viewModel
                val context = binding!!.allTripsRecycledView.context
                // trips from the start of the day six days ago until now
                val now = Date()
                // Subtracting six from Calendar.DATE keeps the time of day. From a Thursday at
                // 15:00 it gives the previous Friday at 15:00, so seven calendar days, today
                // included, are covered.
                val sixDaysAgo = Calendar.getInstance().apply {
                    time = now
                    add(Calendar.DATE, -6)
                }.time
                val startDate = tripsViewModel.startOfDay(sixDaysAgo)
                // The profile's events (a summary, by profile id) from startDate until now.
                @Suppress("UNCHECKED_CAST")
                val events = tripsViewModel.familyEventService.fetchEventSummary(
                        profileId.toString(),
                        TripStatsViewModel.tripNotificationTypes,
                        startDate,
                        now
                ) as io.reactivex.rxjava3.core.Flowable<List<FamilyEvent<*>>>
                // firstOrError takes only the first event list and fails if the Flowable completes
                // without one. The geofence read runs inside fromCallable at subscription, and zip
                // emits once both results arrive.
                val eventsWithGeofences = io.reactivex.rxjava3.core.Single.zip(
                        events.firstOrError(),
                        io.reactivex.rxjava3.core.Single.fromCallable { tripsViewModel.geofenceService.getGeofences() },
                        io.reactivex.rxjava3.functions.BiFunction { familyEvents: List<FamilyEvent<*>>, geofences: List<Geofence> -> Pair(familyEvents, geofences) }
                )
                // onErrorReturnItem turns any error from the zip or the grouping into an empty
                // list, so the adapter is emptied and those errors do not reach ErrorLogConsumer.
                val allTrips = androidx.compose.ui.platform.RxHelpers.e(
                        io.reactivex.rxjava3.internal.operators.single.SingleMap(eventsWithGeofences, TripGroupMapper(tripsViewModel, context)).onErrorReturnItem(emptyList<AllTripsData>()),
                        tripsViewModel.schedulerProvider
                )
                // ConsumerSingleObserver is also a Disposable, which lets the same object be
                // subscribed and then tracked.
                val observer = io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver(DriveListConsumer(this), ErrorLogConsumer)
                allTrips.subscribe(observer)
                disposables.add(observer)
            }
        } else {
            fragment.showEmptyState()
        }
    }
}
