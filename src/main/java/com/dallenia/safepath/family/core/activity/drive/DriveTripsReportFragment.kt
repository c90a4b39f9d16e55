/*
 * Shows one profile's drive score summary, an events bar chart and an expandable list of trips
 * grouped under date headers. onAttach pulls dependencies from the fragment's component,
 * onCreateView builds the view binding by hand, and onStart zips a statistics request with a
 * profile request and hands the combined result or any error to consumer objects built with this
 * fragment. Event buttons call back into onEventTypeClicked, which redraws the chart from the
 * statistics list. Header taps edit the activity-scoped view model's tripList in place and then
 * pass the adapter a copy. Every binding!! access assumes the view exists, that is, after
 * onCreateView and before onDestroyView.
 */
package com.dallenia.safepath.family.core.activity.drive

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.navigator.BaseFragment
import app.chart.ChartHelpers.builder as BarsChartBuilder
import com.github.mikephil.charting.charts.BarChart
import com.google.gson.Gson
import com.dallenia.safepath.family.core.R
import com.dallenia.safepath.family.core.component.CircleStrokeView
import com.dallenia.safepath.family.core.component.DriveEventButton
import com.dallenia.safepath.family.core.data.model.DriveStatistic
import com.dallenia.safepath.family.core.data.model.drive.TripEventType
import databinding.FragmentDriveScoreBinding
import app.di.FragmentComponentImpl
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.time.LocalDate
import app.analytics.user.UploadListenerHub as Analytics
import app.ui.clicks.AllTripsAdapter
import app.ui.clicks.AllTripsData
import app.drive.ui.CumulativeStatisticMapper
import app.drive.ui.DriveErrorRetryConsumer
import app.drive.ui.DriveScoreMapper
import app.drive.ui.DriveStatisticsConsumer
import app.drive.ui.ScoreAndContactMapper
import app.drive.ui.StartedAtComparator
import app.drive.ui.StartedAtDescComparator
import app.drive.ui.TripStatsViewModel
import app.device.DriveEventStyles
import app.device.Constants as DeviceConstants
import app.device.SchedulerProvider
import androidx.viewbinding.ViewBindings

/**
 * Implements DriveEventButton.OnEventTypeClickedListener so the event buttons can report which
 * event type the user picked.
 */
class DriveTripsReportFragment : BaseFragment(), DriveEventButton.OnEventTypeClickedListener {
    private lateinit var schedulerProvider: SchedulerProvider
    private lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var gson: Gson
    lateinit var analytics: Analytics
    var binding: FragmentDriveScoreBinding? = null
    /**
     * Scoped to the hosting activity rather than the fragment, so tripList and statsCache outlive
     * this fragment's view and are shared with anything else that reads the same view model from
     * that activity; viewModelFactory must already be set, which onAttach does.
     */
    val viewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory)[TripStatsViewModel::class.java]
    }

    /**
     * Cleared in onDestroyView, so it can accept new subscriptions, and disposed only in
     * onDestroy, after which it can't be reused.
     */
    val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Source for chart redraws in onEventTypeClicked; it stays empty until something assigns it,
     * and an empty list hides the chart.
     */
    var statistics: List<DriveStatistic> = emptyList()

    companion object

    /**
     * Replaces the summary with the empty message; it must run while the binding is set, or the !!
     * throws.
     */
    fun showEmptyState() {
        binding!!.summaryGroup.visibility = View.GONE
        binding!!.emptyGroup.visibility = View.VISIBLE
        binding!!.emptyTextView.text = getString(R.string.drive_score_empty)
    }

    /**
     * Created with the fragment instance, so it outlives each view and keeps the header click
     * callback bound to this fragment.
     */
    val adapter = AllTripsAdapter(::onHeaderClick)

    override fun onAttach(context: Context) {
        // The dependencies are read before super.onAttach, so they are ready for any lifecycle
        // code that runs later.
        val component = (presenter as FragmentComponentImpl)
        schedulerProvider = component.singletonComponent.schedulerProviderProvider.get()
        viewModelFactory = component.singletonComponent.viewModelFactoryProvider.get()
        gson = component.singletonComponent.gsonProvider.get() as Gson
        analytics = component.singletonComponent.analytics()
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_drive_score, container, false)
        // Every required child view is looked up in turn; the first missing one is reported by its id
        var id = R.id.all_trips_recycled_view
        // Each lookup that finds nothing jumps out of this block with id still naming the view
        // that failed, and the throw below reports it; for example, a layout lacking crash_view
        // leaves id set to R.id.crash_view.
        run missingId@{
            val allTripsRecycledView = ViewBindings.findChildViewById(view, id) as RecyclerView? ?: return@missingId
            id = R.id.crash_description_text_view
            ViewBindings.findChildViewById(view, id) as TextView? ?: return@missingId
            id = R.id.crash_image_view
            ViewBindings.findChildViewById(view, id) as ImageView? ?: return@missingId
            id = R.id.crash_value_text_view
            val crashValueTextView = ViewBindings.findChildViewById(view, id) as TextView? ?: return@missingId
            id = R.id.crash_view
            val crashView = ViewBindings.findChildViewById(view, id) as Group? ?: return@missingId
            id = R.id.drive_events_constraint_layout
            val driveEventsConstraintLayout =
                ViewBindings.findChildViewById(view, id) as ConstraintLayout? ?: return@missingId
            id = R.id.drive_events_title_text_view
            ViewBindings.findChildViewById(view, id) as TextView? ?: return@missingId
            id = R.id.empty_group
            val emptyGroup = ViewBindings.findChildViewById(view, id) as Group? ?: return@missingId
            id = R.id.empty_image_view
            ViewBindings.findChildViewById(view, id) as ImageView? ?: return@missingId
            id = R.id.empty_text_view
            val emptyTextView = ViewBindings.findChildViewById(view, id) as TextView? ?: return@missingId
            id = R.id.events_chart
            val eventsChart = ViewBindings.findChildViewById(view, id) as BarChart? ?: return@missingId
            id = R.id.hard_acceleration_event
            val hardAccelerationEvent = ViewBindings.findChildViewById(view, id) as DriveEventButton? ?: return@missingId
            id = R.id.hard_brakes_event
            val hardBrakesEvent = ViewBindings.findChildViewById(view, id) as DriveEventButton? ?: return@missingId
            id = R.id.hard_turns_event
            val hardTurnsEvent = ViewBindings.findChildViewById(view, id) as DriveEventButton? ?: return@missingId
            id = R.id.high_speed_description_text_view
            ViewBindings.findChildViewById(view, id) as TextView? ?: return@missingId
            id = R.id.high_speed_image_view
            ViewBindings.findChildViewById(view, id) as ImageView? ?: return@missingId
            id = R.id.high_speed_value_text_view
            val highSpeedValueTextView = ViewBindings.findChildViewById(view, id) as TextView? ?: return@missingId
            id = R.id.over_speed_event
            val overSpeedEvent = ViewBindings.findChildViewById(view, id) as DriveEventButton? ?: return@missingId
            id = R.id.passenger_only_image_view
            val passengerOnlyImageView = ViewBindings.findChildViewById(view, id) as ImageView? ?: return@missingId
            id = R.id.phone_usage_event
            val phoneUsageEvent = ViewBindings.findChildViewById(view, id) as DriveEventButton? ?: return@missingId
            id = R.id.score_description_text_view
            val scoreDescriptionTextView = ViewBindings.findChildViewById(view, id) as TextView? ?: return@missingId
            id = R.id.score_progress_bar
            val scoreProgressBar = ViewBindings.findChildViewById(view, id) as CircleStrokeView? ?: return@missingId
            id = R.id.score_progress_text_view
            val scoreProgressTextView = ViewBindings.findChildViewById(view, id) as TextView? ?: return@missingId
            id = R.id.summary_container
            ViewBindings.findChildViewById(view, id) as ConstraintLayout? ?: return@missingId
            id = R.id.summary_empty_barrier
            ViewBindings.findChildViewById(view, id) as Barrier? ?: return@missingId
            id = R.id.summary_group
            val summaryGroup = ViewBindings.findChildViewById(view, id) as Group? ?: return@missingId
            id = R.id.top_images_barrier
            ViewBindings.findChildViewById(view, id) as Barrier? ?: return@missingId
            id = R.id.total_distance_description_text_view
            ViewBindings.findChildViewById(view, id) as TextView? ?: return@missingId
            id = R.id.total_distance_image_view
            ViewBindings.findChildViewById(view, id) as ImageView? ?: return@missingId
            id = R.id.total_distance_value_text_view
            val totalDistanceValueTextView = ViewBindings.findChildViewById(view, id) as TextView? ?: return@missingId
            id = R.id.total_drives_description_text_view
            ViewBindings.findChildViewById(view, id) as TextView? ?: return@missingId
            id = R.id.total_drives_image_view
            ViewBindings.findChildViewById(view, id) as ImageView? ?: return@missingId
            id = R.id.total_drives_value_text_view
            val totalDrivesValueTextView = ViewBindings.findChildViewById(view, id) as TextView? ?: return@missingId
            // The layout's root must be a NestedScrollView, or this cast throws
            // ClassCastException.
            val root = view as NestedScrollView
            binding = FragmentDriveScoreBinding(
              root,
              allTripsRecycledView,
              crashValueTextView,
              crashView,
              driveEventsConstraintLayout,
              emptyGroup,
              emptyTextView,
              eventsChart,
              hardAccelerationEvent,
              hardBrakesEvent,
              hardTurnsEvent,
              highSpeedValueTextView,
              overSpeedEvent,
              passengerOnlyImageView,
              phoneUsageEvent,
              scoreDescriptionTextView,
              scoreProgressBar,
              scoreProgressTextView,
              summaryGroup,
              totalDistanceValueTextView,
              totalDrivesValueTextView
            )
            return root
        }
        // Reached only when a lookup failed; getResourceName turns the stored id into its readable
        // resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing here, not only clearing, means any later add to this container disposes the
        // new subscription at once.
        disposables.dispose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
        // Dropping the binding lets the old views be collected; any binding!! call after this
        // point throws until onCreateView runs again.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, including returns from other screens, not just the first
        // display.
        analytics.notifyEvent("DriveTripsReportPgView", null)
    }

    override fun onStart() {
        super.onStart()
        // The fallback applies only when no arguments bundle is set; a bundle without the key
        // gives Bundle.getLong's default of 0.
        val profileId = arguments?.getLong("EXTRA_PROFILE_ID") ?: DeviceConstants.UNKNOWN_PROFILE_ID
        val tripStatsViewModel = viewModel
        // The request and the cumulative mapper both get the same date, the current one on the
        // device's clock.
        val date = LocalDate.now()
        // A new subscription is added on each start; it is removed only when the view is
        // destroyed.
        disposables.add(
          Single.zip(
            (tripStatsViewModel.driveService.getDriveStatistic(profileId, date) as Single<DriveStatistic>)
              .flatMap(CumulativeStatisticMapper<Any, Any>(tripStatsViewModel, profileId, date)),
            viewModel.profileService.getProfileById(profileId).map(DriveScoreMapper),
            ScoreAndContactMapper
          )
            .subscribeOn(schedulerProvider.ioScheduler())
            .observeOn(schedulerProvider.mainThreadScheduler())
            .subscribe(
              DriveStatisticsConsumer(this, profileId),
              DriveErrorRetryConsumer(this)
            )
        )
    }

    override fun initViews() {
    }

    /**
     * Exactly one of the five buttons ends up selected, the one matching the type; a type matching
     * none of them clears all five.
     */
    override fun onEventTypeClicked(type: TripEventType) {
        binding!!.hardTurnsEvent.updateSelected(type == TripEventType.HardTurn)
        binding!!.hardBrakesEvent.updateSelected(type == TripEventType.HardBrake)
        binding!!.phoneUsageEvent.updateSelected(type == TripEventType.PhoneUsage)
        binding!!.hardAccelerationEvent.updateSelected(type == TripEventType.HardAcceleration)
        binding!!.overSpeedEvent.updateSelected(type == TripEventType.Overspeed)
        updateChart(statistics, type)
    }

    /**
     * A null type draws only per-trip totals; a non-null type draws that type's counts with the
     * totals as a second data set.
     */
    fun updateChart(data: List<DriveStatistic>, type: TripEventType?) {
        val sums = data.map { driveStatistic ->
            driveStatistic.events.values.sum()
        }

        // Each trip's bar height is the sum of all its event counts; for example, trips with
        // events {HardBrake 2, Overspeed 3} and {HardTurn 1} give sums 5 and 1, so maxValue is 5.
        val maxValue = sums.maxOrNull() ?: 0L
        // If the fragment is detached, context is null and the chart is left as it is.
        context?.let {
            if (maxValue > 0L) {
                // associate keeps the sorted order, but trips sharing a startedAt collapse into
                // one entry, and the last one's total wins.
                val (totalDriveSeries, totalDriveDataSet) = BarsChartBuilder.createChartData(
                  it,
                  data.sortedWith(StartedAtDescComparator())
                    .associate { driveStatistic ->
                        driveStatistic.startedAt to driveStatistic.events.values.sum().toDouble()
                    }
                )

                // With no type chosen, only the totals are drawn in the fixed total colour and no
                // second data set is passed.
                if (type == null) {
                    BarsChartBuilder.setupChart(
                      binding!!.eventsChart,
                      totalDriveSeries,
                      totalDriveDataSet,
                      R.color.drive_events_total,
                      null,
                      maxValue.toFloat()
                    )
                } else {
                    // A trip with no entry for the chosen type gets 0.0, so every trip still has a
                    // bar; this series is sorted with StartedAtComparator, not the descending one
                    // used for totals.
                    val (eventDriveSeries, eventDriveDataSet) = BarsChartBuilder.createChartData(
                      it,
                      data.sortedWith(StartedAtComparator())
                        .associate { driveStatistic ->
                            driveStatistic.startedAt to
                              (driveStatistic.events[type]?.toDouble() ?: 0.0)
                        }
                    )
                    val eventStyles = DriveEventStyles()
                    BarsChartBuilder.setupChart(
                      binding!!.eventsChart,
                      totalDriveSeries,
                      eventDriveDataSet,
                      when (type) {
                          TripEventType.HardAcceleration -> eventStyles.accentColor
                          TripEventType.HardBrake -> eventStyles.secondaryColor
                          TripEventType.HardTurn -> eventStyles.tertiaryColor
                          TripEventType.PhoneUsage -> eventStyles.highlightColor
                          TripEventType.Overspeed -> eventStyles.borderColor
                          else -> eventStyles.tintColor
                      },
                      totalDriveDataSet,
                      maxValue.toFloat()
                    )
                }
                binding!!.eventsChart.visibility = View.VISIBLE
            } else {
                // An empty list, or one where every count is zero, gives maxValue 0 and hides the
                // chart.
                binding!!.eventsChart.visibility = View.GONE
            }
        }
    }

    // Expands or collapses the trips listed under the date header at the given position
    private fun onHeaderClick(position: Int) {
        // A position outside the list or on an item row changes nothing, but the list is still
        // resubmitted below.
        if (position < viewModel.tripList.size) {
            val allTrips = viewModel.tripList[position]
            if (allTrips is AllTripsData.Header) {
                if (allTrips.isExpanded) {
                    // i is never advanced because each removeAt shifts the next row into slot i;
                    // for example, [Header, a, b, Header] clicked at 0 removes a and then b,
                    // stopping at the next Header.
                    var i = position + 1
                    while (viewModel.tripList.size > i && viewModel.tripList[i] is AllTripsData.Item) {
                        viewModel.tripList.removeAt(i)
                    }
                } else {
                    // Collapsed headers keep their trips, so expanding reinserts them right after
                    // the header; for example, [Header(d1, trips a, b), Header(d2)] becomes
                    // [Header(d1), a, b, Header(d2)].
                    viewModel.tripList.addAll(position + 1, allTrips.trips)
                }
                // The header is replaced rather than changed, with a new Header holding the
                // flipped flag, the same date and the same trips.
                viewModel.tripList.removeAt(position)
                viewModel.tripList.add(
                  position,
                  AllTripsData.Header(!allTrips.isExpanded, allTrips.date, allTrips.trips)
                )
                // The new expanded state is stored by date, so it can be read back from the view
                // model's statsCache.
                viewModel.statsCache.put(allTrips.date, !allTrips.isExpanded)
            }
        }
        // The copy gives the adapter a new list instance, so it sees a change even though tripList
        // itself was edited in place.
        adapter.submitList(viewModel.tripList.toList())
    }

}
