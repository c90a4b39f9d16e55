/*
 * Shows one trip's details: its route and events on a map, plus a bottom sheet with a seek bar, an
 * event list and the trip statistics. The trip comes either as a JSON extra, parsed at once, or as
 * an event id, loaded through the view model. Once it is known, bindTripDetails builds the views
 * and asks for the map. onMapReady then draws the route and events through loadRoute. Choosing an
 * event on the map, in the list or on the seek bar all lead to focusTripEvent, and the seek bar
 * position is kept in step with the event index through progressToIndex and indexToProgress.
 */
package com.dallenia.safepath.family.core.activity.detail

import app.family.ui.TripEventAdapter
import app.analytics.user.UploadListenerHub as Analytics
import android.animation.ObjectAnimator
import android.location.Location
import android.os.Bundle
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.dallenia.safepath.family.core.R
import com.dallenia.safepath.family.core.activity.faq.FaqActivity
import com.dallenia.safepath.family.core.activity.faq.FaqItem
import com.dallenia.safepath.family.core.data.model.FamilyEvent
import com.dallenia.safepath.family.core.data.model.Geofence
import com.dallenia.safepath.family.core.data.model.OccupantType
import com.dallenia.safepath.family.core.data.model.drive.StartEndTripEvent
import com.dallenia.safepath.family.core.data.model.drive.Trip
import com.dallenia.safepath.family.core.data.model.drive.TripEvent
import com.dallenia.safepath.family.core.geofence.GeofenceUtils
import com.dallenia.safepath.family.core.gson.FamilyEventDeserializer
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams
import app.device.Constants
import databinding.ActivityTripDetailsBinding
import databinding.ActivityTripDetailsBottomSheetBinding
import dates.DateTimeFormatter
import api.error.ErrorMapper
import formatting.DistanceFormatter
import app.map.RouteAnnotationManager
import io.reactivex.rxjava3.disposables.CompositeDisposable
import timber.log.Timber
import app.map2.LatLng
import app.map2.MapController
import app.map2.MapProvider2 as MapProvider
import app.map2.MapStyle
import app.apptentive.ApptentiveEventLogger as IApptentiveRatingEngine
import tracking.Params
import app.detail.actions.RoundOutlineProvider
import app.detail.actions.TripProfileResolver as TripDetailViewModel
import app.detail.actions.TripDetailsClickListener2 as TripDetailsButtonClickListener
import app.detail.actions.TripDetailsClickListener
import tripui.NavigationFragmentBuilder
import app.common2.TripUiUtils
import presentation.BaseResumeActivity
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Date
import javax.inject.Inject
import kotlin.math.abs

/**
 * Listens to the map (ready, style, user moves, clicks), to taps on map event markers and to taps
 * on list rows, and routes each of them into the shared selection and bottom sheet state.
 */
class TripDetailsActivity : BaseResumeActivity(), MapController.MapReadyListener,
    MapController.StyleChangedListener, MapController.UserMoveListener,
    MapController.MapClickListener, TripEventMapController.TripEventSelectionListener, TripEventAdapter.TripEventClickListener {

    /**
     * Analytics labels and the intent extra keys that onCreate checks to decide how the trip is
     * loaded.
     */
    companion object {
        private const val ANALYTICS_TYPE = "Type"
        private const val ANALYTICS_VALUE_DEFAULT = "Default"
        private const val ANALYTICS_VALUE_SATELLITE = "Satellite"
        private const val INTENT_EXTRA_FAMILY_EVENT = "EXTRA_FAMILY_EVENT"
        private const val INTENT_EXTRA_FAMILY_EVENT_ID = "EXTRA_FAMILY_EVENT_ID"
        private const val INTENT_EXTRA_PROFILE_ID = "EXTRA_PROFILE_ID"
    }

    @Inject
    lateinit var tripAnnotationManager: TripEventMapController

    @Inject
    lateinit var tripDetailViewModel: TripDetailViewModel

    @Inject
    lateinit var mapProvider: MapProvider

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var apptentiveRatingEngine: IApptentiveRatingEngine

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var tripDetailsAdapter: TripEventAdapter

    /**
     * Holds the load subscription and all route and event drawing work, and is disposed in
     * onDestroy.
     */
    val disposables = CompositeDisposable()
    /**
     * Visible height of the bottom sheet in pixels, first set from the peek height after layout
     * and then on each slide; recenterMap and onMapReady keep this much of the map clear at the
     * bottom.
     */
    var bottomPadding = 0
    @JvmField var profileId = Constants.UNKNOWN_PROFILE_ID
    lateinit var trip: Trip
    lateinit var familyEvent: FamilyEvent<Trip>
    /**
     * Ordered with the start event first and the end event last once loadRoute has run; it is
     * empty before then, so lastIndex is -1.
     */
    var tripEvents: List<TripEvent> = emptyList()
    private var progressAnimator: ObjectAnimator? = null
    /**
     * Seek bar percent between two adjacent events; it stays 1 until loadRoute sets it.
     */
    private var stepPercent = 1f
    /**
     * Only set by list taps; loadRoute's draw callback uses it to select the event again after a
     * redraw.
     */
    var selectedTripEventId: String? = null
    var bottomSheetBehavior: BottomSheetBehavior<NestedScrollView>? = null
    /**
     * Inflated on first use, which is when bindTripDetails calls setContentView.
     */
    val binding by lazy {
        ActivityTripDetailsBinding.inflate(layoutInflater)
    }

    /**
     * Initial entry point
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the injected fields are set before the base
        // class does any work.
        activityComponent.inject(this)
        super.onCreate(savedInstanceState)
        val unknownProfileId = Constants.UNKNOWN_PROFILE_ID
        profileId = intent.getLongExtra(INTENT_EXTRA_PROFILE_ID, unknownProfileId)
        // The JSON extra is checked first, so the id extra is used only when no JSON extra is
        // present; with neither extra the screen closes.
        if (intent.hasExtra(INTENT_EXTRA_FAMILY_EVENT)) {
            val eventJson = intent.getStringExtra(INTENT_EXTRA_FAMILY_EVENT)
            try {
                // The parsed event is cast unchecked to a trip event; a trip-less event (null
                // data) closes the screen on the next line.
                val tripItem = gson.fromJson<Any?>(eventJson, FamilyEventDeserializer.familyEventType) as FamilyEvent<Trip>
                familyEvent = tripItem
                tripItem.data?.let { trip = it } ?: run {
                    finish()
                    return
                }
                bindTripDetails()
            } catch (jexp: JsonSyntaxException) {
                Timber.e(jexp)
                finish()
            }
        } else if (intent.hasExtra(INTENT_EXTRA_FAMILY_EVENT_ID)) {
            // This path runs when the screen is opened with an event id, which the analytics event
            // name links to the trip-ended notification.
            analytics.track("DriveTripEndedNotificationOpened")
            val eventId = intent.getLongExtra(INTENT_EXTRA_FAMILY_EVENT_ID, -1L)
            // Shows progress while the event loads and hides it on success or error;
            // bindTripDetails runs only once trip has been assigned.
            disposables.add(tripDetailViewModel.getTripFamilyEvent(eventId)
                .doOnSubscribe { showProgress(true, null) }
                .doFinally { showProgress(false, null) }
                .subscribe({ event ->
                    familyEvent = event
                    event.data?.let { trip = it } ?: run {
                        finish()
                        return@subscribe
                    }
                    bindTripDetails()
                }, {
                    Timber.e(it)
                    // On a load error an error dialog is shown, and the screen closes when it is
                    // dismissed.
                    queryWithDismiss(ErrorMapper.errorTypeOf(it)) { finish() }
                })
            )
        } else {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing here also stops any route or event drawing that is still running.
        disposables.dispose()
    }

    override fun onResume() {
        super.onResume()
        analytics.track("DriveTripDetailsPgView")
        analytics.trackScreen("DriveTripDetailsPgView", null)
    }

    /**
     * Reads trip for the menu subtitle, so it depends on trip being assigned before
     * bindTripDetails sets the content view, which both load paths do.
     */
    override fun afterContentViewSet() {
        val navDialogBuilder = NavigationFragmentBuilder(this)
        navDialogBuilder.lastMenuItemSubtitle = DateTimeFormatter.formatExt(trip.startedAt, "d MMMM")
        val faqBuilder = FaqActivity.Builder()
        // Items are added in this order, so the help page shows them in the same order.
        listOf(
            FaqItem.TextItem(R.string.trip_detail_help_title, null),
            faqBuilder.descriptionItem(R.string.trip_detail_help_description_1a),
            faqBuilder.descriptionItem(R.string.trip_detail_help_description_1b),
            faqBuilder.descriptionItem(R.string.trip_detail_help_description_1c),
            FaqItem.HeadingItem(R.drawable.ic_help_drive_events_slider),
            faqBuilder.descriptionItem(R.string.trip_detail_help_description_2a),
            faqBuilder.descriptionItem(R.string.trip_detail_help_description_2b),
            FaqItem.HeadingItem(R.drawable.ic_help_drive_events),
            faqBuilder.descriptionItem(R.string.trip_detail_help_description_3)
        ).forEach { faqBuilder.addItem(it) }
        faqBuilder.helpButtonEvent = "DriveHelpBtn"
        faqBuilder.pageViewEvent = "DriveHelpPgView"
        navDialogBuilder.faqEnabled = true
        navDialogBuilder.faqBuilder = faqBuilder
        navDialogBuilder.helpEnabled = true
        navDialogBuilder.show()
    }

    override fun onMapReady(map: MapController) {
        Timber.d("onMapReady")
        // Keeps the bottom sheet area clear using the height known at this point; later slides
        // update bottomPadding but not this map padding.
        map.setPadding(0, 0, 0, bottomPadding)
        map.addOnUserMoveListener(this)
        map.addOnStyleChangedListener(this)
        map.addOnMapClickListener(this)
        tripAnnotationManager.attachMap(map)
        tripAnnotationManager.callback = this
        val mapStyle = map.style
        binding.mapStyleImageView.setImageResource(if (mapStyle == MapStyle.Hybrid) R.drawable.ic_map_default else R.drawable.ic_map_satellite)
        // The route is fitted into view only after it has been drawn, because recenterMap needs
        // the drawn path points.
        loadRoute(RouteAnnotationManager.OnDrawnListener { recenterMap() })
    }

    /**
     * Toggles the sheet between collapsed and half expanded; any other state, such as fully
     * expanded, goes to collapsed.
     */
    override fun onMapClick(latLng: LatLng) {
        bottomSheetBehavior?.let {
            val isCollapsed = it.state == BottomSheetBehavior.STATE_COLLAPSED
            it.state = if (isCollapsed) BottomSheetBehavior.STATE_HALF_EXPANDED else BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    /**
     * Any camera move by the user shows the recenter button; recenterMap hides it again.
     */
    override fun onUserMove() {
        binding.mapRecenterImageView.isVisible = true
    }

    /**
     * The analytics label is Default for Streets and Satellite for any other style, while the icon
     * shows the style a tap would switch to.
     */
    override fun onStyleChanged(mapStyle: MapStyle) {
        analytics.track("MapChangeSuccess", Params().apply {
            put(ANALYTICS_TYPE, if (mapStyle == MapStyle.Streets) ANALYTICS_VALUE_DEFAULT else ANALYTICS_VALUE_SATELLITE)
        })
        apptentiveRatingEngine.logEvent("MapChangeSuccess")
        if (mapStyle == MapStyle.Hybrid) {
            binding.mapStyleImageView.setImageResource(R.drawable.ic_map_default)
        } else {
            binding.mapStyleImageView.setImageResource(R.drawable.ic_map_satellite)
        }
        // Draws the route and events again on the new style without fitting the camera.
        loadRoute(null)
        binding.mapStyleImageView.isEnabled = true
    }

    override fun onTripEventSelected(id: String) {
        selectTripEvent(id, true)
    }

    /**
     * A list tap is logged only when the event type has a label.
     */
    override fun onEventClick(item: TripEvent) {
        val typeLabel = TripUiUtils.getTripEventLabel(item.type)
        typeLabel?.let { analytics.track("DriveTripEventsListedBtn", Params().apply { put("DriveTripEvents", it) }) }
        // Records and applies the selection and scrolls the sheet to the top. The draw callback in
        // loadRoute also reads selectedTripEventId to apply it again after a redraw.
        val index = tripEvents.indexOf(item)
        selectedTripEventId = tripEvents[index].tripEventId
        selectedTripEventId?.let { selectTripEvent(it, false) }
        binding.bottomSheetNestedScrollView.smoothScrollTo(0, 0)
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HALF_EXPANDED
    }

    /**
     * Decodes the trip's encoded path and draws it as one route, then loads the events with the
     * geofences used to name the start and end points.
     */
    fun loadRoute(callback: RouteAnnotationManager.OnDrawnListener?) {
        val decodedRoute = ArrayList(tripAnnotationManager.mapProvider.decodePath(trip.path))
        tripAnnotationManager.routeAnnotations.drawPaths(disposables, listOf(decodedRoute), onDrawn = callback)

        disposables.add(tripDetailViewModel.getTripEventsWithGeofences(trip.events)
            .subscribe({ (tripEvents, geofences) ->
                tripEvents.add(createStartEndEvent(geofences, trip.startedAt, trip.startLocation, true))
                tripEvents.add(createStartEndEvent(geofences, trip.endedAt, trip.endLocation, false))
                // Markers are drawn in type order, while the list and seek bar use the reordered
                // list below.
                val sortedEvents = tripEvents.sortedBy { tripEvent -> tripEvent.type }
                val eventAnnotations = tripAnnotationManager.eventAnnotations
                eventAnnotations.animationDuration = 500
                eventAnnotations.drawEvents(
                    disposables,
                    sortedEvents,
                    null,
                    if (selectedTripEventId != null) {
                        RouteAnnotationManager.OnDrawnListener {
                            selectedTripEventId?.let { selectTripEvent(it, false) }
                        }
                    } else {
                        null
                    })
                // Moves the start event, added before the end event, to the front
                val startEvent = tripEvents[tripEvents.lastIndex - 1]
                tripEvents.remove(startEvent)
                tripEvents.add(0, startEvent)
                this.tripEvents = tripEvents
                // Spreads the events evenly over 0 to 100: five events give lastIndex 4 and 25
                // percent per step.
                stepPercent = 100f / tripEvents.lastIndex
                tripDetailsAdapter.submitList(this.tripEvents)
            }, {
                Timber.w(it)
            })
        )
    }

    /**
     * Moving the camera to an event counts as leaving the fitted view, so the recenter button is
     * shown.
     */
    fun focusTripEvent(position: Int) {
        binding.mapRecenterImageView.isVisible = true
        tripAnnotationManager.updateSelection(tripEvents[position], disposables)
    }

    /**
     * Maps the id to its list position and brings the seek bar there; each match in the list is
     * handled, and a map tap is logged only when the type has a label.
     */
    fun selectTripEvent(id: String, fromMap: Boolean) {
        for (index in tripEvents.indices) {
            val tripEvent = tripEvents[index]
            if (tripEvent.tripEventId == id) {
                if (fromMap) {
                    TripUiUtils.getTripEventLabel(tripEvent.type)?.let {
                        analytics.track("DriveTripEventsMapIcon", Params().apply { put("MapTripEvents", it) })
                    }
                }
                val progress = indexToProgress(index)
                val seekBar = binding.bottomSheetConstraintLayout.tripEventsSeekBar
                // The seek listener focuses the event once the progress changes
                if (abs(progress - seekBar.progressFloat) > 0.05) {
                    seekBar.setProgress(progress)
                    continue
                }
                focusTripEvent(index)
            }
        }
    }

    /**
     * Fits the whole drawn route with a marker-size margin on each side, and adds the sheet height
     * at the bottom so the route stays above the sheet.
     */
    fun recenterMap() {
        binding.mapRecenterImageView.isVisible = false
        val padding = bottomPadding
        val markerSize = resources.getDimensionPixelSize(R.dimen.trip_marker_size)
        tripAnnotationManager.fitCamera(
            tripAnnotationManager.routeAnnotations.pathPoints,
            markerSize,
            markerSize,
            markerSize,
            markerSize + padding,
            0
        )
    }

    /**
     * Fits the route again once the sheet has first settled: the sheet's height, and so the bottom
     * padding recenterMap keeps clear, is known only then.
     */
    fun resetMapPadding() = recenterMap()

    // Converts progress to index
    fun progressToIndex(progress: Int): Int {
        // Returns the nearest event index, with ties going to the lower index. With stepPercent
        // 25, progress 60 gives 2.4, and 75-60=15 is not less than 60-50=10, so the result is 2;
        // progress 70 gives 5 < 20, so the result is 3.
        return when (progress) {
            0 -> 0
            100 -> tripEvents.lastIndex
            else -> {
                val value = progress.toFloat() / stepPercent
                val beginIndexValue = value.toInt()
                val endIndexValue = beginIndexValue + 1
                if (endIndexValue * stepPercent - progress < progress - beginIndexValue * stepPercent) {
                    endIndexValue
                } else {
                    beginIndexValue
                }
            }
        }
    }

    // Converts index to progress
    fun indexToProgress(index: Int): Float {
        // The last index is checked first, so it maps to exactly 100, and index 0 maps to 0. Other
        // indices are scaled: with four events, stepPercent is 33.333334 and index 1 gives
        // 33.333334.
        val progress = when (index) {
            tripEvents.lastIndex -> 100f
            0 -> 0f
            else -> index * stepPercent
        }
        // Going through the float's string rounds that decimal text up to one place, so 33.333334
        // becomes 33.4 and 66.66667 becomes 66.7.
        return BigDecimal(progress.toString()).setScale(1, RoundingMode.CEILING).toFloat()
    }

    /**
     * Builds a one-point event at the trip's start or end location, named after the first geofence
     * that has a location and contains the point, or unnamed if none does; the same time is passed
     * as both of the event's times.
     */
    private fun createStartEndEvent(geofences: List<Geofence>, time: Date, location: Location, startEvent: Boolean): TripEvent {
        val path = mapProvider.encodePath(listOf(mapProvider.newLatLng(location.latitude, location.longitude)))
        val geofence = geofences.firstOrNull { it.getLocation() != null && GeofenceUtils.isInsideGeofence(location, it) }
        return StartEndTripEvent(time, time, path, geofence?.name, startEvent)
    }

    private fun bindTripDetails() {
        // Sets the content before any view is used; the map arrives later through onMapReady,
        // after the fragment is added and loaded.
        setContentView(binding.root)

        val mapFragment = mapProvider.newSupportMapFragment()
        supportFragmentManager.beginTransaction().apply {
            add(R.id.map, mapFragment)
        }.commit()
        mapProvider.loadMapFragment(this, mapFragment)

        binding.mapStyleImageView.setOnClickListener(TripDetailsClickListener(this, 0))
        binding.mapRecenterImageView.setOnClickListener(TripDetailsButtonClickListener(this, 0))

        // Bottom sheet
        val bottomSheetBinding = binding.bottomSheetConstraintLayout
        // List taps come back through onEventClick.
        tripDetailsAdapter.clickListener = this
        // Pill
        bottomSheetBinding.pillImageView.setOnClickListener(TripDetailsClickListener(this, 1))
        // Seekbar
        bottomSheetBinding.tripEventsSeekBar.apply {
            setOnSeekChangeListener(object : OnSeekChangeListener {
                // While dragging, the event nearest to the current progress is focused if it is
                // within the list.
                override fun onSeeking(seekParams: SeekParams) {
                    val index = progressToIndex(seekParams.progress)
                    if (tripEvents.lastIndex >= index) {
                        focusTripEvent(index)
                    }
                }

                // Cancels a running snap animation so it does not pull the bar away from the
                // finger.
                override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {
                    // Stop any pending animations when seekbar touched
                    progressAnimator?.let {
                        if (it.isStarted) {
                            it.cancel()
                        }
                    }
                }

                // On release the bar is animated over 500 ms to the progress of the nearest event,
                // while that event is focused at once.
                override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                    val snapPosition = progressToIndex(seekBar.progress)
                    val snapProgress = indexToProgress(snapPosition)
                    // Stop any pending animations before starting again
                    progressAnimator?.let {
                        if (it.isStarted) {
                            it.cancel()
                        }
                    }
                    // Smooth animate progress of seekbar, when stop tracking it
                    progressAnimator = ObjectAnimator.ofFloat(seekBar, "progress", seekBar.progressFloat, snapProgress).apply {
                        duration = 500
                        interpolator = DecelerateInterpolator()
                        start()
                    }
                    if (snapPosition in 0..tripEvents.size.dec()) {
                        focusTripEvent(snapPosition)
                    }
                }
            })
            min = 0f
            max = 100f
            // Mirrors the bar for right-to-left layouts so the start event stays at the reading
            // start.
            setR2L(resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL)
            // Starts at 0, which is where the start event sits once loadRoute has run.
            setProgress(0f)
        }

        // Driving role button
        bottomSheetBinding.drivingRoleButton.apply {
            // The role button works only when the view model allows it for this profile and event.
            isEnabled = tripDetailViewModel.isViewDriveAllowed(profileId, familyEvent)
            setOnClickListener(TripDetailsButtonClickListener(this@TripDetailsActivity, 1))
        }

        // Trip date
        bottomSheetBinding.durationTextView.text = getString(R.string.trip_date, DateTimeFormatter.formatTime(this, trip.startedAt, trip.endedAt))

        // See all
        bottomSheetBinding.seeAllTextView.setOnClickListener(TripDetailsClickListener(this, 2))

        // Outline provider
        bottomSheetBinding.scoreDetails.outlineProvider = RoundOutlineProvider()
        // Recycler view
        bottomSheetBinding.tripEventsRecyclerView.apply {
            adapter = this@TripDetailsActivity.tripDetailsAdapter
            // The layout is reversed, so the first event (the start) appears at the bottom of the
            // list.
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, true)
        }
        // Trip stats
        bottomSheetBinding.containerTripStatistics.apply {
            overSpeedView.setValue(trip.overspeeds)
            phoneUsageView.setValue(trip.phoneUsages)
            hardAccelerationsView.setValue(trip.hardAccelerations)
            hardBrakesView.setValue(trip.hardBrakes)
            hardTurnsView.setValue(trip.hardTurns)
        }
        // A missing top speed is shown as 0.
        val maxSpeed = trip.maxSpeedKmph ?: 0.0
        bottomSheetBinding.highSpeedTextView.text = TripUiUtils.formatTripSpeed(this, maxSpeed)
        bindTripStats(bottomSheetBinding)

        // Score
        TripUiUtils.animateProgressBar(trip.occupantScore, bottomSheetBinding.scoreProgressBar, bottomSheetBinding.scoreProgressTextView)
        // Bottom sheet slide
        var lastSlideOffset = 0f
        val behavior = BottomSheetBehavior.from(binding.bottomSheetNestedScrollView)
        behavior.isHideable = false
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) = Unit

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // Recomputes the visible sheet height (parent height minus sheet top) only when
                // the offset has changed.
                if (slideOffset != lastSlideOffset) {
                    lastSlideOffset = slideOffset
                    bottomPadding = (bottomSheet.parent as View).height - bottomSheet.top
                }
            }
        })
        bottomSheetBehavior = behavior

        // Runs after the first layout, because the view positions read below are known only then.
        binding.root.doOnLayout {
            bottomSheetBehavior?.let { sheetBehavior ->
                sheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
                // Peek height reaches down to the score details
                val top = binding.bottomSheetConstraintLayout.root.top
                // The score details' top inside the sheet content plus the content's own top; for
                // example 24 + 300 gives a 324 px peek height.
                sheetBehavior.peekHeight = binding.bottomSheetConstraintLayout.scoreDetails.top + top
                bottomPadding = sheetBehavior.peekHeight
            }
        }
    }

    /**
     * Any occupant type other than Passenger, including a missing one, gets the driver texts.
     */
    fun bindTripStats(bottomSheetBinding: ActivityTripDetailsBottomSheetBinding) {
        if (trip.occupantType != OccupantType.Passenger) {
            bottomSheetBinding.distanceTextView.text = getString(R.string.trip_distance_driving, DistanceFormatter.format(this, trip.distance))
            bottomSheetBinding.scoreTitleTextView.text = getString(R.string.trip_score)
            bottomSheetBinding.drivingRoleButton.text = getString(R.string.trip_driver)
        } else {
            bottomSheetBinding.distanceTextView.text = getString(R.string.trip_distance_driving_passenger, DistanceFormatter.format(this, trip.distance))
            bottomSheetBinding.scoreTitleTextView.text = getString(R.string.trip_score_passenger)
            bottomSheetBinding.drivingRoleButton.text = getString(R.string.trip_passenger)
        }
    }
}
