/*
 * Screen that lists one device's trips day by day. onCreate pulls dependencies from the activity
 * component before the base class is created, then inflates the layout and wires the day selector
 * and the trip adapter. onStart reads the device UDID from the intent and, while daySelectorData
 * is still null, requests trip event summaries whose results go to the TripsSubscriber family of
 * callbacks. Each picked day runs loadTrips, which serves a cached list or fetches, caches and
 * shows it. Every subscription goes into one CompositeDisposable that is cleared in onDestroy.
 */
package com.dallenia.safepath.family.core.activity.history

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.util.Pair
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.family.shared.core.lib.IdRes
import app.family.shared.core.lib.LayoutRes
import app.family.shared.core.lib.adapter.TripHistoryAdapter
import com.dallenia.safepath.family.core.data.repository.FamilyEventRepository as FamilyEventSummaryRepository
import com.dallenia.safepath.family.core.data.service.DeviceService
import com.dallenia.safepath.family.core.data.service.FamilyEventRepository2 as FamilyEventSummaryService
import com.dallenia.safepath.family.core.data.service.FamilyEventServiceImpl as FamilyEventSummaryServiceImpl
import app.family.shared.core.lib.data.service.ToListMapper
import app.family.shared.core.lib.databinding.TripHistoryBinding
import app.binding.ProfileBinding as ViewDaySelectorBinding
import app.family.shared.core.lib.di.component.ActivityComponent
import com.dallenia.safepath.family.core.util.ToolbarBuilder
import app.family.shared.core.lib.navigation.TripNavigator
import app.device.SchedulerProvider
import family.client.app.core.main.ui.base.BaseSettingsActivity
import app.family.shared.core.lib.ui.triphistory.TripsCompleteAction
import app.family.shared.core.lib.ui.triphistory.TripsErrorConsumer
import app.family.shared.core.lib.ui.triphistory.TripsMapping
import app.family.shared.core.lib.ui.triphistory.TripsSubscriber
import app.family.shared.core.lib.ui.triphistory.TripsTerminateAction
import app.family.shared.core.lib.ui.trips.DeviceMapper
import app.family.shared.core.lib.ui.trips.TripsFetcher
import app.family.shared.core.lib.ui.trips.TripsMapper
import app.family.shared.core.lib.ui.trips.TripsViewModel
import com.dallenia.safepath.family.core.activity.history.DaySelectorViewContainer.OnDaySelectedListener as DaySelectorListener
import com.dallenia.safepath.family.core.activity.detail.TripDetailsActivity
import com.dallenia.safepath.family.core.data.model.DaySelectorData
import com.dallenia.safepath.family.core.data.model.DaySelectorDay
import com.dallenia.safepath.family.core.data.model.FamilyEventKey
import com.dallenia.safepath.family.core.data.model.FamilyEventSource
import com.dallenia.safepath.family.core.data.model.notification.NotificationType
import com.dallenia.safepath.family.core.data.model.drive.Trip
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.Date

class TripHistoryActivity : BaseSettingsActivity(), DaySelectorListener, TripHistoryAdapter.TripSelectListener {

    /**
     * Inflated on first access, which happens at setContentView in onCreate; it throws a
     * NullPointerException naming the resource if the recycler view is missing, and the cast fails
     * unless the root is a ConstraintLayout.
     */
    val binding: TripHistoryBinding by lazy {
        val view: View = layoutInflater.inflate(LayoutRes.activity_trip_history, null, false)
        val recyclerViewId = IdRes.trips_recycler_view
        val recyclerView = view.findViewById<RecyclerView>(recyclerViewId)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(recyclerViewId))
        TripHistoryBinding(view as ConstraintLayout, recyclerView)
    }

    lateinit var router: TripNavigator

    lateinit var appCompatActivity: AppCompatActivity

    lateinit var daySelectorViewContainer: DaySelectorViewContainer

    lateinit var familyEventSummaryService: FamilyEventSummaryService

    lateinit var tripsViewModel: TripsViewModel

    lateinit var schedulerProvider: SchedulerProvider

    lateinit var deviceService: DeviceService

    lateinit var tripHistoryAdapter: TripHistoryAdapter

    override fun setupToolbar() {
        val toolbarBuilder = ToolbarBuilder(this, null)
        toolbarBuilder.showBackButton = true
        toolbarBuilder.build()
    }

    /**
     * Set only in onStart from the intent extra, so it stays null until a non-empty UDID arrives
     * and keeps its old value if a later intent lacks one.
     */
    var deviceUdid: String? = null
    val notificationTypes = listOf(NotificationType.Trip)
    var daySelectorData: DaySelectorData? = null

    val disposables = CompositeDisposable()
    /**
     * Per-date cache of loaded trips; Date keys compare to the millisecond, so two dates on the
     * same day but at different times are separate entries.
     */
    val tripsByDate = HashMap<Date, List<Trip>>()

    /**
     * Serves the cached list for the date when present, otherwise fetches it; only a successful
     * emission is cached, so an empty or failed load is fetched again on the next selection.
     */
    fun loadTrips(date: Date) {
        if (tripsByDate.containsKey(date)) {
            tripsByDate[date]?.let {
                tripHistoryAdapter.submitList(it)
            }
        } else {
            // Looks up the device, drops it unless DeviceMapper accepts it, fetches that date's
            // trips and maps them to a list; upstream failures become an empty completion that
            // ends in EmptyTripsAction.
            val disposable = tripsViewModel.deviceService.getAsync(deviceUdid)
                .filter(DeviceMapper(tripsViewModel))
                .flatMap(TripsFetcher(tripsViewModel, date, null))
                .map(TripsMapper.INSTANCE)
                .subscribeOn(tripsViewModel.schedulerProvider.ioScheduler())
                .observeOn(tripsViewModel.schedulerProvider.mainThreadScheduler())
                .onErrorResumeWith(Maybe.empty())
                .doOnSubscribe { setLoading(true, null) }
                .doFinally { setLoading(false, null) }
                .subscribe(
                    { trips ->
                        tripsByDate[date] = trips
                        tripHistoryAdapter.submitList(trips)
                    },
                    TripLoadErrorHandler,
                    EmptyTripsAction
                )
            // Tracked so that onDestroy disposes the fetch if it is still running.
            disposables.add(disposable)
        }
    }

    /**
     * Opens trip details with the chosen trip and the current deviceUdid, which is null if onStart
     * has not yet set it.
     */
    override fun onTripSelected(trip: Trip) {
        appCompatActivity.startActivity(Intent(appCompatActivity, TripDetailsActivity::class.java).apply {
            putExtra("EXTRA_TRIP", trip)
            putExtra("EXTRA_DEVICE_UDID", deviceUdid)
        })
    }

    override fun onDaySelected(day: DaySelectorDay) {
        loadTrips(day.date)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Dependencies are taken from the activity component before the base class is created.
        val component = activityComponent()
        daySelectorViewContainer = component.daySelectorViewContainer()
        component.ensureInitialized()
        val parentComponent = component.parentComponent
        familyEventSummaryService = parentComponent.familyEventServiceProvider.get()
        deviceService = component.parentComponent.deviceServiceProvider.get()
        router = TripNavigator(component.activity)
        tripHistoryAdapter = TripHistoryAdapter(
            component.activityContext(),
            app.datetime.DateTimeFormatter2,
            component.tripsViewModel()
        )
        tripsViewModel = component.tripsViewModel()
        schedulerProvider = component.parentComponent.schedulerProviderProvider.get()
        appCompatActivity = component.activity
        // Base creation runs only after every lateinit field above has been assigned.
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        daySelectorViewContainer.binding = ViewDaySelectorBinding.bindAppBarView(binding.root)
        // An observer added here is brought up to the current lifecycle state and then follows
        // later events.
        lifecycle.addObserver(daySelectorViewContainer)
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(appCompatActivity, LinearLayoutManager.VERTICAL, false)
            adapter = tripHistoryAdapter
        }
        // Routes item clicks from the adapter back to onTripSelected.
        tripHistoryAdapter.onTripClickListener = this
    }

    override fun onDestroy() {
        super.onDestroy()
        // clear disposes every tracked subscription but leaves the container usable, unlike
        // dispose.
        disposables.clear()
    }

    /**
     * Runs on every return to the foreground, so the daySelectorData check is what keeps the
     * summary request from repeating once that data is filled.
     */
    override fun onStart() {
        super.onStart()
        val deviceUdid = intent.getStringExtra("EXTRA_DEVICE_UDID")
        // A null or empty extra skips all loading for this start.
        if (deviceUdid != null && !TextUtils.isEmpty(deviceUdid)) {
            this.deviceUdid = deviceUdid

            if (daySelectorData == null) {
                // The key asks for trip notifications only for this UDID, with the three remaining
                // fields null and the device as the event source.
                val keyPair = Pair(FamilyEventKey(deviceUdid, notificationTypes, null, null, null), FamilyEventSource.DEVICE)
                // The cast throws a ClassCastException unless the injected service is
                // FamilyEventServiceImpl; this activity is passed to the subscribe, terminate and
                // subscriber callbacks.
                val disposable = (familyEventSummaryService as FamilyEventSummaryServiceImpl).eventRepository.get(keyPair)
                    .map(ToListMapper.INSTANCE)
                    .subscribeOn(schedulerProvider.ioScheduler())
                    .observeOn(schedulerProvider.mainThreadScheduler())
                    .doOnSubscribe(TripsMapping(this))
                    .doAfterTerminate(TripsTerminateAction(this))
                    .subscribe(TripsSubscriber(this), TripsErrorConsumer.INSTANCE, TripsCompleteAction.INSTANCE)
                disposables.add(disposable)
            }
        }
    }
}
