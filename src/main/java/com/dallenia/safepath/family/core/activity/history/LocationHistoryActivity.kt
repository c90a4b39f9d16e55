/*
 * Shows one profile's location history for a chosen device and day on a map, with a slider that
 * steps through the day's events. onResume loads per-device day selectors and history entries from
 * the view model on an IO scheduler. updateDevice and onDaySelected then filter the entries for
 * the day, build the slider positions in historyItemIndexes and redraw the map layers. Slider
 * moves go through onMapSeekBarTouched into setFocusedHistoryItem, which places the animated
 * marker and fades between two text rows. historyItemEntries, historyItemIndexes and
 * focusedHistoryItemIndex are shared state that those methods rebuild in that order, and
 * selectedDevice must be set before any text or filtering reads it.
 */
package com.dallenia.safepath.family.core.activity.history

import android.animation.ObjectAnimator
import android.app.Dialog
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.view.View
import android.view.animation.DecelerateInterpolator
import analytics.AnalyticsTracker as Analytics
import androidx.core.text.HtmlCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import annotations.AnnotationLayer
import com.bumptech.glide.RequestManager
import com.google.gson.Gson
import com.dallenia.safepath.family.core.data.model.DaySelectorData
import com.dallenia.safepath.family.core.data.model.DaySelectorDay
import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.FamilyEvent
import com.dallenia.safepath.family.core.data.model.HistoryItemEntry
import com.dallenia.safepath.family.core.data.model.OccupantType
import com.dallenia.safepath.family.core.data.model.drive.Trip
import com.dallenia.safepath.family.core.data.model.notification.NotificationType
import com.dallenia.safepath.family.core.gson.FamilyEventDeserializer
import com.warkiz.widget.IndicatorSeekBar
import databinding.ActivityLocationHistoryBinding
import dates.formatDate
import dates.isInSameDay
import dayselector.DaySelectorListener
import app.family.ui.DeviceTimelineAdapter as SelectDeviceDialog
import helper.DeviceViewHelper
import helper.InfoBottomSheet
import helper.familyColor
import helper.iconRes
import helper.letterColor
import helper.loadProfileAvatar
import io.reactivex.rxjava3.disposables.CompositeDisposable
import locationhistory.LocationHistoryAnnotationManager
import locationhistory.LocationHistoryViewModel
import app.map2.MapController
import app.history.ui.HistoryClickListener
import app.device.SchedulerProvider
import app.map2.LatLng as MapCoordinate
import app.map2.MapProvider2 as MapProvider
import app.map2.MapStyle
import app.apptentive.ApptentiveEventLogger as ApptentiveRatingEngine
import resources.R
import seekbar.SeekBarListener
import seekbar.SeekPosition
import timber.log.Timber
import analytics.AnalyticsEvent2 as AnalyticsParameters
import presentation.BaseActivity
import util.ProfileConstants
import util.getEventIconRes
import util.messageSpeedIfNeeded
import app.binding.ProfileBinding as DaySelectorBinding
import java.util.Date
import java.util.TreeMap
import javax.inject.Inject
import kotlin.properties.Delegates

/**
 * Acts as its own listener for map readiness, style changes and user camera moves, for the day
 * selector container's day and device callbacks, and for device picks in the device dialog.
 */
open class LocationHistoryActivity : BaseActivity(), MapController.MapReadyListener,
    MapController.StyleChangedListener, DaySelectorListener, DaySelectorViewContainer.OnDaySelectedListener,
    MapController.UserMoveListener, SelectDeviceDialog.OnDeviceClickListener {

    companion object {
        /**
         * Length in milliseconds of the slider snap animation started in animate.
         */
        private const val ANIMATION_DURATION = 500L
    }

    /**
     * True only while a finger is on the slider, between onStartTracking and onStopTracking.
     */
    private var seekBarBeingTouched = false
    /**
     * Set on the first drag, so the slider analytics event is logged at most once per activity
     * instance.
     */
    private var seekBarTouched = false

    /**
     * Inflated lazily on first access; onCreate touches it before setContentView so the day
     * selector views can be bound from its root.
     */
    val binding by lazy {
        ActivityLocationHistoryBinding.inflate(layoutInflater)
    }

    @Inject
    lateinit var mapProvider: MapProvider

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var apptentiveRatingEngine: ApptentiveRatingEngine

    @Inject
    lateinit var requestManager: RequestManager

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Built lazily because viewModelFactory is injected only in onCreate; touching this earlier
     * would fail on the uninitialised lateinit factory.
     */
    val viewModel: LocationHistoryViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(LocationHistoryViewModel::class.java)
    }

    /**
     * Day list and selection for the device currently shown; updateDevice replaces it per device.
     */
    private var daySelectorData = DaySelectorData()

    @Inject
    lateinit var locationHistoryAnnotationManager: LocationHistoryAnnotationManager

    @Inject
    lateinit var daySelectorViewContainer: DaySelectorViewContainer
    /**
     * Bound from the activity root in onCreate and handed to daySelectorViewContainer before the
     * container observes the lifecycle.
     */
    lateinit var daySelectorBinding: DaySelectorBinding

    /**
     * Reading this before something assigns it throws IllegalStateException, so onDeviceSelected
     * relies on the dialog having been stored here first.
     */
    var selectDeviceDialog: Dialog by Delegates.notNull()

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var schedulers: SchedulerProvider

    /** The profile whose history is shown (EXTRA_PROFILE_ID). */
    val profileId: Long by lazy {
        // Falls back to NO_PROFILE_ID when the extra is absent, which makes onCreate finish the
        // activity.
        intent.getLongExtra("EXTRA_PROFILE_ID", ProfileConstants.NO_PROFILE_ID)
    }

    @Inject
    lateinit var deviceViewHelper: DeviceViewHelper

    /**
     * Set by updateDevice; the text helpers and getHistoryItemList read it, so they cannot run
     * before the first device load.
     */
    lateinit var selectedDevice: Device

    /**
     * Per-device day selector data in TreeMap key order, whose first key is the default device.
     * Checked with isInitialized because it is filled only when the load in onResume succeeds.
     */
    lateinit var devicesDaySelector: TreeMap<Device, DaySelectorData>

    /**
     * All history entries keyed by device udid, delivered together with the day selectors.
     */
    private var historyItemEntriesPerDevice: Map<String, List<HistoryItemEntry>>? = null

    /**
     * Event passed in EXTRA_FAMILY_EVENT. While it is set, its day is selected and its slider
     * position is focused. It is cleared as soon as the user picks a day or a device.
     */
    private var startingFamilyEvent: FamilyEvent<*>? = null

    /**
     * Entries of the selected device and day, after events inside trips are dropped;
     * historyItemIndexes points into this list.
     */
    private var historyItemEntries: List<HistoryItemEntry> = emptyList()
    /**
     * One slot per slider position, each holding an index into historyItemEntries; a trip fills
     * two adjacent slots with the same index. Example: entries [event, trip, event] give [0, 1, 1,
     * 2].
     */
    @JvmField var historyItemIndexes = arrayListOf<Int>()
    /**
     * Position in historyItemIndexes that is shown, or -1 when there is nothing to focus.
     */
    @JvmField var focusedHistoryItemIndex = -1

    /**
     * Holds the device load and the marker and layer animation subscriptions; onDestroy disposes
     * them.
     */
    private val compositeDisposable = CompositeDisposable()
    private val mainThreadHandler = Handler(Looper.getMainLooper())

    /**
     * Camera target saved by recenterMap; onUserMove measures the drift from here.
     */
    private var lastMapCameraPosition: MapCoordinate? = null

    /**
     * Device udid from the intent, preferred on the first load when no device is shown yet.
     */
    private var preferredDeviceUdid: String? = null

    /**
     * The running slider snap animation, cancelled before a new one starts or when a drag begins.
     */
    private var animator: ObjectAnimator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so every injected field is set before any later
        // step, including the base class's onCreate.
        activityComponent.inject(this)
        super.onCreate(savedInstanceState)
        daySelectorBinding = DaySelectorBinding.bindAppBarView(binding.root)

        setContentView(binding.root)

        preferredDeviceUdid = intent.getStringExtra("EXTRA_DEVICE_UDID")

        // Gson returns null for a missing extra, and a malformed one is logged and treated as no
        // starting event.
        startingFamilyEvent = try {
            gson.fromJson<FamilyEvent<*>>(
                intent.getStringExtra("EXTRA_FAMILY_EVENT"),
                FamilyEventDeserializer.familyEventType
            )
        } catch (t: Exception) {
            Timber.e(t)
            null
        }

        if (profileId == ProfileConstants.NO_PROFILE_ID) {
            Timber.d("missing profile ID in bundle")
            // finish() only schedules closing; this method still runs to the end, so the rest of
            // the setup happens even without a profile.
            finish()
        }

        daySelectorViewContainer.binding = daySelectorBinding
        // The container follows the activity lifecycle from here on.
        lifecycle.addObserver(daySelectorViewContainer)
        binding.mapStyleImageView.setOnClickListener {
            // Disabled until onStyleChanged re-enables it, so repeated taps cannot start another
            // switch while one is pending.
            binding.mapStyleImageView.isEnabled = false
            locationHistoryAnnotationManager.switchMapStyle()
        }
        binding.mapRecenterImageView.setOnClickListener {
            recenterMap()
        }

        binding.areaManagementCircleSeekBar.setOnSeekChangeListener(onMapSeekBarListener)

        daySelectorViewContainer.selectedDayListener = this
        daySelectorViewContainer.selectedDeviceListener = this
        // The map fragment is placed in the R.id.map container and then loaded with this activity
        // passed as the map-ready listener.
        val mapFragment = mapProvider.createMapFragment()
        supportFragmentManager.beginTransaction()
            .replace(R.id.map, mapFragment)
            .commit()
        mapProvider.loadMapFragment(this, mapFragment)
    }

    /** The views are set up in onCreate, once the content view is set. */
    override fun afterContentViewSet() {}

    override fun onMapReady(map: MapController) {
        Timber.d("onMapReady")
        locationHistoryAnnotationManager.onMapReady(map)
        map.addOnUserMoveListener(this)
        map.addOnStyleChangedListener(this)
        // Bottom padding is one and a half times the spacer under the slider, which keeps map
        // content above it; a spacer 80 px high gives 120 px.
        map.setPadding(
            null,
            null,
            null,
            (binding.spaceBelowSlider.height * 1.5).toInt()
        )

        binding.mapStyleImageView.visibility = View.VISIBLE
        // The button shows the style a tap would switch to: satellite while streets are shown,
        // default otherwise.
        if (map.style == MapStyle.Streets) {
            binding.mapStyleImageView.setImageResource(R.drawable.ic_map_satellite)
            binding.mapStyleImageView.contentDescription = getString(R.string.map_satellite)
        } else {
            binding.mapStyleImageView.setImageResource(R.drawable.ic_map_default)
            binding.mapStyleImageView.contentDescription = getString(R.string.map_default)
        }

        // Draws with whatever entries are loaded so far; onResume redraws again after its own
        // load.
        updateMapAnnotations()

        updateHeader()
    }

    override fun onDestroy() {
        apptentiveRatingEngine.logEvent("BreadcrumbsExited")
        // Stops any pending device load and any marker or layer animation, so none of them touches
        // views after destroy.
        compositeDisposable.dispose()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume. An unknown profile loads nothing, but the screen view is still
        // tracked.
        viewModel[profileId]?.let { profile ->
            val disposable = viewModel
                .getProfileDevicesRxObservableOrdered(profile)
                .subscribeOn(schedulers.ioScheduler())
                .observeOn(schedulers.mainThreadScheduler())
                .doOnSubscribe { showProgressDialog() }
                .doFinally { hideProgressDialog() }
                .subscribe({ (daySelectors, entriesPerDevice) ->
                    val shownUdid = if (::selectedDevice.isInitialized) selectedDevice.udid else preferredDeviceUdid
                    // The shown day is restored only when a device was already shown and no
                    // starting event is pending; otherwise updateDevice picks the day, using the
                    // starting event's day if there is one.
                    val shownDate = if (::selectedDevice.isInitialized && startingFamilyEvent == null) {
                        daySelectorData.days?.getOrNull(daySelectorData.getDayIndex())?.date
                    } else {
                        null
                    }
                    // Stores the new data before updateDevice, which reads devicesDaySelector and
                    // historyItemEntriesPerDevice.
                    devicesDaySelector = daySelectors
                    historyItemEntriesPerDevice = entriesPerDevice
                    // Prefers the device already shown, then the one passed as EXTRA_DEVICE_UDID.
                    // Otherwise it takes the first key in the TreeMap's order.
                    updateDevice(
                        daySelectors.keys.firstOrNull { it.udid == shownUdid }
                            ?: daySelectors.firstKey()
                    )
                    // Reselects the day shown before the reload if the new data still has it,
                    // because updateDevice reset the selection from the stored data.
                    shownDate?.let { date ->
                        daySelectorData.days?.firstOrNull { date.isInSameDay(it.date) }?.let {
                            onDaySelected(it)
                            daySelectorViewContainer.setDaySelectorData(daySelectorData)
                        }
                    }
                    updateHeader()
                    updateMapAnnotations()
                }, { throwable ->
                    Timber.e(throwable)
                })
            // Kept so onDestroy can cancel a load that is still running.
            compositeDisposable.add(disposable)
        }
        analytics.trackScreenView("TimelineMapPgView ", null)
    }

    override fun onDaySelected(day: DaySelectorDay) {
        daySelectorData.select(day)
        // Clearing the starting event stops later index rebuilds from focusing it again.
        startingFamilyEvent = null
        // refresh history Item
        getHistoryItemList(day.date)
        // index the history items, trips take two seek bar positions
        updateHistoryItemIndexes()
        // focus the first history item
        focusedHistoryItemIndex = historyItemIndexes.firstOrNull() ?: -1
        // A non-null callback takes the animated branch: the marker moves to the first item and
        // the camera recenters once it arrives.
        setFocusedHistoryItem(focusedHistoryItemIndex, null, AnnotationLayer.AnimationCallback {
            recenterMap()
        })
        updateSeekBar()
        // update annotations
        updateMapAnnotations()
    }

    /**
     * updates text, animation & marker according to a given focusedItemIndex
     * progress is only necessary when focusedItemIndex is the first or the second item of a trip and
     * represents the seekBar progress: it helps determine how transparent the texts should be depending
     * on the progress.
     */
    fun setFocusedHistoryItem(
        focusedItemIndex: Int,
        progress: Float?,
        animationFinishedCallback: AnnotationLayer.AnimationCallback?
    ) {
        // A day with no entries has no slot to show.
        if (focusedItemIndex == -1) return
        val currentHistoryItem = historyItemEntries[historyItemIndexes[focusedItemIndex]]
        // True for the second slot of a trip's pair, whose text, date and icon show the trip
        // start; the first slot shows the trip end.
        var shouldGetItemStartValues = focusedItemIndex > 0 &&
                historyItemIndexes[focusedItemIndex] == historyItemIndexes[focusedItemIndex - 1]
        // Item at the next lower slot, which the marker and the second text row move towards as
        // progress rises.
        val prevHistoryItem = if (focusedItemIndex > 0) {
            historyItemEntries[historyItemIndexes[focusedItemIndex - 1]]
        } else {
            null
        }
        // Without a callback the marker is placed directly; with a callback, or at slot 0, the
        // else branch animates it over 500 ms.
        if (animationFinishedCallback == null && prevHistoryItem != null) {
            val manager = locationHistoryAnnotationManager
            // With no progress the marker jumps to the item's own point; for a trip the helper
            // receives the negated start flag.
            if (progress == null) {
                val previousLocationStart = if (currentHistoryItem.event?.type == NotificationType.Trip) {
                    manager.locationHelper.getStartEndTripLocations(
                        currentHistoryItem.event!!,
                        shouldGetItemStartValues.not()
                    )
                } else {
                    manager.locationHelper.getStartEndEventLocation(currentHistoryItem)
                }
                previousLocationStart?.let {
                    manager.animatedMarkerView.updateMarker(it)
                }
            } else {
                // Labelled block, so the route case can leave early after placing the marker.
                run markerUpdate@{
                    val currentLocation = if (currentHistoryItem.event?.type == NotificationType.Trip) {
                        // Between a trip's two slots the marker runs along the decoded route.
                        // Example: progress 0.5 on a 21-point path gives index (0.5 × 20).toInt()
                        // = 10.
                        if (shouldGetItemStartValues) {
                            // follow the trip path
                            val startEndTripLocations = arrayListOf<Location>()
                            val geometry = manager.mapProvider
                                .decodePath(
                                    (currentHistoryItem.event!!.data as Trip).path
                                )
                            for (pathPoint in geometry) {
                                val pathPointLocation = Location("")
                                pathPointLocation.latitude = pathPoint.latitude
                                pathPointLocation.longitude = pathPoint.longitude
                                startEndTripLocations += pathPointLocation
                            }
                            val last = (startEndTripLocations.size - 1).toFloat()
                            val currentIndex = (progress * last).toInt()
                            manager.animatedMarkerView.updateMarker(startEndTripLocations[currentIndex])
                            return@markerUpdate
                        }
                        manager.locationHelper.getStartEndTripLocations(
                            currentHistoryItem.event!!, true
                        )
                    } else {
                        manager.locationHelper.getStartEndEventLocation(currentHistoryItem)
                    }
                    // For a trip, the previous item's point is taken with false, the opposite flag
                    // to the true used for the current item.
                    val secondLocation =
                        if (prevHistoryItem.event?.type ==
                            NotificationType.Trip
                        ) {
                            manager.locationHelper.getStartEndTripLocations(
                                prevHistoryItem.event!!, false
                            )
                        } else {
                            manager.locationHelper.getStartEndEventLocation(prevHistoryItem)
                        }
                    // move the marker from the current location towards the previous one by progress
                    val cornerLocation = Location("")
                    // The corner shares the current latitude and the previous longitude, so the
                    // two distances below are the pure latitude gap and the pure longitude gap in
                    // metres.
                    cornerLocation.latitude = currentLocation!!.latitude
                    cornerLocation.longitude = secondLocation!!.longitude
                    // Each gap is scaled by progress and then signed toward the previous point.
                    val latitudeDistance = secondLocation.distanceTo(cornerLocation) * progress
                    val longitudeDistance = currentLocation.distanceTo(cornerLocation) * progress
                    val latitudeOffset =
                        if (currentLocation.latitude > secondLocation.latitude) -latitudeDistance else latitudeDistance
                    val longitudeOffset =
                        if (currentLocation.longitude > secondLocation.longitude) -longitudeDistance else longitudeDistance
                    // Metres become degrees using 6378137 m, the WGS84 equatorial radius, with
                    // longitude widened by 1/cos(latitude). Example: progress 0.5 on a 1000 m
                    // latitude gap gives 500 m, which is 500 / 6378137 rad, about 0.0045 degrees.
                    val longitudeDegrees = Math.toDegrees(
                        longitudeOffset / (Math.cos(Math.toRadians(currentLocation.latitude)) * 6.378137E06)
                    )
                    val latitudeDegrees = Math.toDegrees(latitudeOffset / 6.378137E06)
                    val point = manager.mapProvider.newLatLng(
                        currentLocation.latitude + latitudeDegrees,
                        currentLocation.longitude + longitudeDegrees
                    )
                    val markerLocation = Location("")
                    markerLocation.latitude = point.latitude
                    markerLocation.longitude = point.longitude
                    manager.animatedMarkerView.updateMarker(markerLocation)
                }
            }
        } else {
            val manager = locationHistoryAnnotationManager
            val location = if (currentHistoryItem.event?.type == NotificationType.Trip) {
                manager.locationHelper.getStartEndTripLocations(
                    currentHistoryItem.event!!,
                    !shouldGetItemStartValues
                )
            } else {
                manager.locationHelper.getStartEndEventLocation(currentHistoryItem)
            }
            location?.let {
                // Animates over 500 ms, with the callback passed on to the marker view.
                manager.animatedMarkerView.animateTo(
                    compositeDisposable,
                    listOf(it),
                    500,
                    animationFinishedCallback
                )
            }
        }
        // Row 1 shows the slot's own item and is written before focusedHistoryItemIndex may move
        // below.
        binding.messageTextView1.text =
            getTextForHistoryItem(currentHistoryItem, shouldGetItemStartValues)
        focusedHistoryItemIndex = focusedItemIndex
        // While dragging between two slots, row 2 shows the previous item and the rows cross-fade:
        // progress 0.3 gives row 1 alpha 0.7 and row 2 alpha 0.3.
        if (progress != null && prevHistoryItem != null) {
            binding.messageTextView2.text =
                getTextForHistoryItem(prevHistoryItem, !shouldGetItemStartValues)
            binding.descriptionTextView2.text =
                getDateTextForHistoryItem(prevHistoryItem, !shouldGetItemStartValues)
            binding.messageTextView1.alpha = 1 - progress
            binding.descriptionTextView1.alpha = 1 - progress
            binding.messageTextView2.alpha = progress
            binding.descriptionTextView2.alpha = progress
            // Past halfway, the focus moves to the previous slot, which also moves the date and
            // icon below, and the start flag flips with it.
            if (progress > 0.5) {
                focusedHistoryItemIndex = focusedItemIndex - 1
                shouldGetItemStartValues = shouldGetItemStartValues.not()
            }
        } else {
            binding.messageTextView1.alpha = 1f
            binding.descriptionTextView1.alpha = 1f
            binding.messageTextView2.alpha = 0f
            binding.descriptionTextView2.alpha = 0f
        }
        // Read after the possible switch, so the date and icon follow the item nearer the slider
        // thumb.
        val focusedHistoryItem = historyItemEntries[historyItemIndexes[focusedHistoryItemIndex]]
        binding.descriptionTextView1.text = getDateTextForHistoryItem(
            focusedHistoryItem,
            shouldGetItemStartValues
        )
        val eventIconRes =
            when (focusedHistoryItem.event!!.type) {
                NotificationType.Trip -> if (shouldGetItemStartValues) {
                    R.drawable.ic_timeline_trip_started
                } else {
                    R.drawable.ic_timeline_trip_ended
                }
                else -> focusedHistoryItem.getEventIconRes()
            }
        // A result of -1 leaves the current icon in place.
        if (eventIconRes != -1) {
            binding.iconImageView.setBackgroundResource(eventIconRes)
        }
    }

    /**
     * Rebuilds the slot list from historyItemEntries and picks the slot to focus. It defaults to
     * 0, and the starting event overrides that when there is one; with several matches, the last
     * match wins.
     */
    fun updateHistoryItemIndexes() {
        historyItemIndexes.clear()
        focusedHistoryItemIndex = 0
        historyItemEntries.forEachIndexed { index, entry ->
            if (entry.event!!.type == NotificationType.Trip) {
                // a trip has a start and an end position on the seek bar
                historyItemIndexes.add(index)
                historyItemIndexes.add(index)
                val startingEvent = startingFamilyEvent
                val date = startingEvent?.date
                if (startingEvent != null && date != null) {
                    val trip = entry.event!!.data as Trip
                    // A non-trip starting event inside a trip's time range focuses whichever end
                    // of that trip is nearer in time. Example: a trip from minute 0 to minute 40
                    // and an event at minute 10 give 10 < 30, so the second slot, the start, is
                    // chosen.
                    if (startingEvent.type != NotificationType.Trip &&
                        date.time >= trip.startedAt.time &&
                        date.time <= trip.endedAt.time
                    ) {
                        focusedHistoryItemIndex =
                            if (date.time - trip.startedAt.time < trip.endedAt.time - date.time) {
                                historyItemIndexes.lastIndex
                            } else {
                                historyItemIndexes.lastIndex - 1
                            }
                    }
                }
            } else {
                historyItemIndexes.add(index)
            }
            // An entry equal to the starting event focuses its last slot, which for a trip is the
            // start slot.
            if (entry.event == startingFamilyEvent) {
                focusedHistoryItemIndex = historyItemIndexes.lastIndex
            }
        }
    }

    /**
     * Builds the row text. Trips pick one of eight templates by start or end, own or passenger
     * trip, and known or missing address; other events use messageSpeedIfNeeded without a line
     * break.
     */
    fun getTextForHistoryItem(
        item: HistoryItemEntry,
        startEndText: Boolean
    ): SpannableStringBuilder {
        val textBuilder = SpannableStringBuilder()
        val event = item.event!!
        when (event.type) {
            NotificationType.Trip -> {
                val trip = event.data as Trip
                // Any occupant type other than Passenger counts as the device's own trip.
                val own = trip.occupantType != OccupantType.Passenger
                // The chosen template result is parsed as HTML with flags 0, the legacy mode.
                textBuilder.append(
                    HtmlCompat.fromHtml(
                        if (startEndText) {
                            if (trip.startAddress.isNullOrEmpty()) {
                                getLocalizedStringForCurrentDevice(
                                    if (own) {
                                        R.string.location_history_trip_start_unknown_address
                                    } else {
                                        R.string.location_history_trip_start_unknown_address_passenger
                                    }
                                )
                            } else {
                                getLocalizedAddressStringForCurrentDevice(
                                    if (own) {
                                        R.string.location_history_trip_start
                                    } else {
                                        R.string.location_history_trip_start_passenger
                                    },
                                    trip.startAddress
                                )
                            }
                        } else {
                            if (trip.endAddress.isNullOrEmpty()) {
                                getLocalizedStringForCurrentDevice(
                                    if (own) {
                                        R.string.location_history_trip_end_unknown_address
                                    } else {
                                        R.string.location_history_trip_end_unknown_address_passenger
                                    }
                                )
                            } else {
                                getLocalizedAddressStringForCurrentDevice(
                                    if (own) {
                                        R.string.location_history_trip_end
                                    } else {
                                        R.string.location_history_trip_end_passenger
                                    },
                                    trip.endAddress
                                )
                            }
                        }, 0
                    )
                )
                return textBuilder
            }
            else -> return messageSpeedIfNeeded(deviceViewHelper, item, linebreak = false)
        }
    }

    /**
     * Fills the template's argument with the selected device's name, so selectedDevice must
     * already be set.
     */
    fun getLocalizedStringForCurrentDevice(resId: Int): String {
        return getString(resId, selectedDevice.name)
    }

    /**
     * Fills in the device name first and then the address.
     */
    fun getLocalizedAddressStringForCurrentDevice(resId: Int, address: String?): String {
        return getString(resId, selectedDevice.name, address)
    }

    /**
     * Trips show startedAt for the start slot and endedAt for the end slot; other events show
     * their own date. The unknown-text resource is formatDate's fallback.
     */
    fun getDateTextForHistoryItem(item: HistoryItemEntry, start: Boolean): String {
        val formattedDate = when (item.event!!.type) {
            NotificationType.Trip -> (
                    if (start) (item.event!!.data as Trip).startedAt
                    else (item.event!!.data as Trip).endedAt
            )
            else -> item.event!!.date
        }
        return formatDate(
            formattedDate, this, getString(R.string.device_detail_unknown)
        )
    }

    /**
     * Keeps the selected device's entries on the given day; missing stored data gives an empty
     * list.
     */
    fun getHistoryItemList(date: Date?) {
        val entriesOfDay = historyItemEntriesPerDevice?.get(selectedDevice.udid)?.filter {
            it.event?.date?.isInSameDay(date) ?: false
        }
        var entries: List<HistoryItemEntry> = entriesOfDay ?: emptyList()
        val trips = entries.filter {
            it.event!!.type == NotificationType.Trip
        }.map { it.event!!.data as Trip }
        // Example: a trip from minute 0 to minute 30 hides an event at minute 10. An event with no
        // date is compared as 0 against the start, so it survives any trip that started after the
        // epoch.
        if (trips.isNotEmpty()) {
            // drop the events that happened during a trip
            entries = entries.filter {
                val event = it.event!!
                if (event.type != NotificationType.Trip) {
                    !trips.any { trip ->
                        (event.date?.time ?: 0L) >= trip.startedAt.time &&
                                (event.date?.time ?: Long.MAX_VALUE) <= trip.endedAt.time
                    }
                } else {
                    true
                }
            }
        }
        historyItemEntries = entries
    }

    /**
     * Hides the recenter button and stores the new camera target, so onUserMove measures later
     * drift from it.
     */
    fun recenterMap() {
        binding.mapRecenterImageView.visibility = View.GONE
        val manager = locationHistoryAnnotationManager
        if (historyItemEntries.isEmpty()) {
            // center on the Me pin
            lastMapCameraPosition = manager.getMyPinLocation()
            manager.centerOnMe()
        } else {
            // center on the path
            lastMapCameraPosition = if (manager.historyLayer.pathLine.latLngs.size > 1) {
                val markerSize = manager.context.resources
                    .getDimensionPixelSize(R.dimen.start_end_marker_size)
                val bottomPadding = manager.context.resources
                    .getDimensionPixelSize(R.dimen.location_history_bottom_padding)
                manager.fitCameraToLine(
                    manager.historyLayer.pathLine,
                    markerSize,
                    markerSize,
                    markerSize,
                    bottomPadding
                )
            } else {
                manager.animatedMarkerView.centerOnMarker(manager.mapProvider.getNormalizedZoom(16f))
            }
        }
    }

    /**
     * Redraws safe zones from the view model's current value and the history layer from
     * historyItemEntries; only the history layer gets the callback.
     */
    fun updateAnnotations(animationFinishedCallback: AnnotationLayer.AnimationCallback?) {
        val manager = locationHistoryAnnotationManager
        val safeZones = viewModel.safeZones.value
        manager.safeZoneLayer.update(compositeDisposable, safeZones, onAnimationFinished = null)
        manager.historyLayer.update(
            compositeDisposable,
            historyItemEntries,
            onAnimationFinished = animationFinishedCallback
        )
    }

    /**
     * After the history layer finishes, the focused slot is reapplied without animation and the
     * empty-day label is shown or hidden.
     */
    fun updateMapAnnotations() {
        updateAnnotations(AnnotationLayer.AnimationCallback {
            if (focusedHistoryItemIndex != -1) {
                setFocusedHistoryItem(focusedHistoryItemIndex, null, null)
            }
            binding.textViewNoEventsFound.visibility =
                if (historyItemEntries.isEmpty()) View.VISIBLE else View.GONE
        })
    }

    /**
     * Drives the timeline from the slider: drags call onMapSeekBarTouched, and a release snaps to
     * the nearest slot.
     */
    private val onMapSeekBarListener: SeekBarListener =
        object : SeekBarListener {
            override fun onStartTracking(seekBar: IndicatorSeekBar) {
                seekBarBeingTouched = true
                updateSeekBarStateOnScroll()
                animator?.let {
                    if (it.isStarted) it.cancel()
                }
                // Drops every pending message on the main-thread handler.
                mainThreadHandler.removeCallbacksAndMessages(null)
                // Dragging returns the camera to the path if the user had moved it away.
                if (binding.mapRecenterImageView.visibility == View.VISIBLE) {
                    recenterMap()
                }
            }

            override fun onStopTracking(seekBar: IndicatorSeekBar) {
                seekBarBeingTouched = false
                // Example with slots [0, 1, 1, 2]: the step is 100 / 3 = 33.3. A release at 55
                // lies 11.7 below 66.7, so the thumb animates up to 66.7; a release at 45 is
                // nearer 33.3 and goes there.
                val nextStep = 100f / historyItemIndexes.lastIndex
                val currentProgress = binding.areaManagementCircleSeekBar.progress.toFloat()
                val currentIndex = (currentProgress / nextStep).toInt()
                val nextThreshold = ((currentIndex + 1) * nextStep)
                val currentThreshold = nextStep * currentIndex
                val shouldScrollToNextThreshold =
                    nextThreshold - currentProgress < currentProgress - currentThreshold
                if (shouldScrollToNextThreshold) {
                    // scroll to next threshold
                    animate(
                        binding.areaManagementCircleSeekBar.progressFloat,
                        nextThreshold
                    )
                } else {
                    // scroll to previous threshold
                    animate(binding.areaManagementCircleSeekBar.progressFloat, currentThreshold)
                }
            }

            // Each move logs the first-drag event if it is due and refocuses from the integer
            // progress.
            override fun onSeeking(seekPosition: SeekPosition) {
                updateSeekBarStateOnScroll()
                onMapSeekBarTouched(seekPosition.progress)
            }

            override fun onSeekIdle() {}
        }

    /**
     * Position indexes the keys in TreeMap order. The starting event is dropped so the new device
     * opens on its stored day.
     */
    override fun onDeviceSelected(position: Int) {
        analytics.logEvent("TimelineDeviceFilter")
        val device = devicesDaySelector.keys.toList()[position]
        selectedDevice = device
        startingFamilyEvent = null
        binding.deviceName.text = device.name
        selectDeviceDialog.dismiss()
        updateDevice(selectedDevice)
        updateMapAnnotations()
    }

    fun updateDevice(device: Device) {
        // Falls back to the current day data when the device has no entry, and a new
        // DaySelectorData is built from it before the selection changes.
        val previousDaySelectorData = devicesDaySelector.getOrDefault(device, daySelectorData)
        daySelectorData = DaySelectorData(previousDaySelectorData)
        selectedDevice = device

        // A pending starting event moves the selection to its day when that day is in the list.
        startingFamilyEvent?.date?.let { start ->
            daySelectorData.days?.firstOrNull {
                start.isInSameDay(it.date)
            }?.let {
                daySelectorData.select(it)
            }
        }

        getHistoryItemList(daySelectorData.days?.get(daySelectorData.getDayIndex())?.date)
        updateHistoryItemIndexes()
        // A device with no events on the day has no position to focus (as in onDaySelected).
        if (historyItemIndexes.isEmpty()) focusedHistoryItemIndex = -1

        daySelectorViewContainer.setDaySelectorData(daySelectorData)
        updateSeekBar()
    }

    /**
     * The device name and picker appear only when the profile has more than one device; otherwise
     * the profile name is shown.
     */
    fun updateHeader() {
        updateAvatar(profileId)
        if (::devicesDaySelector.isInitialized && devicesDaySelector.keys.size > 1) {
            binding.deviceName.text = selectedDevice.name
            binding.selectDeviceButton.visibility = View.VISIBLE
            binding.selectedDeviceLayout.setOnClickListener(
                HistoryClickListener(this, 1)
            )
        } else {
            binding.deviceName.text = viewModel[profileId]?.name
        }
    }

    /**
     * A missing profile or own profile closes the activity. Otherwise the border and placeholder
     * style depend on whether this is the own profile.
     */
    fun updateAvatar(id: Long) {
        val profile = viewModel[id]
        if (profile == null) {
            Timber.d("Can't get profile with id $id")
            finish()
            return
        }
        val ownProfile = viewModel.ownProfile.get()
        if (ownProfile == null) {
            Timber.d("Can't get own profile")
            finish()
            return
        }
        val isOwnProfile = ownProfile.id == id
        binding.profileAvatar.borderColor = isOwnProfile.familyColor
        loadProfileAvatar(
            requestManager,
            null,
            binding.profileAvatar,
            profile,
            isOwnProfile.iconRes,
            isOwnProfile.letterColor,
            resources.getDimension(R.dimen.avatar_circle_small_radius),
            resources.getDimension(R.dimen.text_subcaption)
        )
    }

    /**
     * Hidden when there is at most one slot; a lone trip still has two slots and keeps the slider.
     * Progress runs opposite to slot order: with lastIndex 3 and focus 0 it is (3 - 0) × 33.3 =
     * 100.
     */
    fun updateSeekBar() {
        if (historyItemEntries.isEmpty() ||
            (historyItemEntries.size <= 1 &&
                    historyItemEntries[0].event!!.type != NotificationType.Trip)
        ) {
            binding.areaManagementCircleSeekBar.visibility = View.GONE
        } else {
            val oneTrackLength = 100f / historyItemIndexes.lastIndex
            binding.areaManagementCircleSeekBar.apply {
                visibility = View.VISIBLE
                min = 0f
                max = 100f
                // Mirrored in right-to-left layouts.
                setR2L(ViewCompat.getLayoutDirection(this) == android.util.LayoutDirection.RTL)
                setProgress((historyItemIndexes.lastIndex - focusedHistoryItemIndex) * oneTrackLength)
            }
        }
    }

    override fun onInfoRequested() {
        InfoBottomSheet(this).apply {
            expanded = true
        }.show()
    }

    /**
     * Maps slider progress to a slot and a fraction toward the next lower slot. Example with
     * lastIndex 3: progress 50 gives index 1 and a next threshold of (2 × 33.3).toInt() = 66. That
     * leaves 16, so the fraction is 1 - 16/33.3 ≈ 0.52, and slot 3 - 1 = 2 is focused with 0.52.
     */
    private fun onMapSeekBarTouched(progress: Int) {
        val currentSeekBarTouchPoint: Pair<Int, Float?> = when (progress) {
            0 -> Pair(0, null)
            100 -> {
                Pair(historyItemIndexes.lastIndex, null)
            }
            else -> {
                val oneTrackLength = 100f / historyItemIndexes.lastIndex
                val currentIndex = (progress / oneTrackLength).toInt()
                val nextThreshold = ((currentIndex + 1) * oneTrackLength).toInt()
                // A threshold truncated below the progress counts as zero remaining, which gives a
                // full fraction of 1.
                val progressToNextThreshold = if (nextThreshold >= progress) nextThreshold - progress else 0
                val progressBetweenPoints = when (progressToNextThreshold) {
                    0 -> 1f
                    else -> 1 - (progressToNextThreshold / oneTrackLength)
                }
                Pair(currentIndex, progressBetweenPoints)
            }
        }
        val currentIndex = currentSeekBarTouchPoint.first
        // Progress 0 ends on the last slot and 100 on slot 0; indexes out of range are ignored.
        if (historyItemIndexes.size > currentIndex && currentIndex >= 0) {
            setFocusedHistoryItem(
                historyItemIndexes.lastIndex - currentIndex,
                currentSeekBarTouchPoint.second, null
            )
        }
    }

    private fun updateSeekBarStateOnScroll() {
        if (!seekBarTouched && seekBarBeingTouched) {
            seekBarTouched = true
            analytics.logEvent("TimelineSliderBtn")
        }
    }

    /**
     * Animates the slider's progress property through its setter, found by name, and replaces any
     * running snap.
     */
    private fun animate(old: Float, new: Float) {
        animator?.let {
            if (it.isStarted) {
                it.cancel()
            }
        }
        animator = ObjectAnimator
            .ofFloat(binding.areaManagementCircleSeekBar, "progress", old, new)
            .apply {
                duration = ANIMATION_DURATION
                interpolator = DecelerateInterpolator()
                start()
            }
    }

    /**
     * Runs after a switch completes. The button shows the other style, analytics record the new
     * style, the layers redraw without a callback, and the button is enabled again.
     */
    override fun onStyleChanged(mapStyle: MapStyle) {
        val parameters = AnalyticsParameters(13)
        if (mapStyle == MapStyle.Streets) {
            binding.mapStyleImageView.setImageResource(R.drawable.ic_map_satellite)
            parameters.put("Type", "Default")
            binding.mapStyleImageView.contentDescription = getString(R.string.map_satellite)
        } else {
            binding.mapStyleImageView.setImageResource(R.drawable.ic_map_default)
            parameters.put("Type", "Satellite")
            binding.mapStyleImageView.contentDescription = getString(R.string.map_default)
        }
        analytics.logEventWithProperties("MapChangeSuccess", parameters)
        apptentiveRatingEngine.logEvent("MapChangeSuccess")
        updateAnnotations(null)
        binding.mapStyleImageView.isEnabled = true
    }

    /**
     * The style button and device row are hidden while the day selector is open and shown again
     * when it closes.
     */
    override fun onDaySelectorOpened() {
        binding.mapStyleImageView.visibility = View.GONE
        binding.selectedDeviceLayout.visibility = View.GONE
    }

    override fun onDaySelectorClosed() {
        binding.mapStyleImageView.visibility = View.VISIBLE
        binding.selectedDeviceLayout.visibility = View.VISIBLE
    }

    override fun onUserMove() {
        if (binding.mapRecenterImageView.visibility == View.VISIBLE) {
            return
        }

        // Shows the recenter button once the camera target is more than 10 m from where
        // recenterMap last put it. With no stored position the comparison is against the current
        // target, so nothing shows.
        val oldCameraPosition = lastMapCameraPosition
            ?: locationHistoryAnnotationManager.map.cameraPositionTarget
        val newCameraPosition = locationHistoryAnnotationManager.map.cameraPositionTarget
        val results = FloatArray(2)
        Location.distanceBetween(
            oldCameraPosition.latitude, oldCameraPosition.longitude,
            newCameraPosition.latitude, newCameraPosition.longitude,
            results
        )
        if (results[0] > 10F) {
            binding.mapRecenterImageView.visibility = View.VISIBLE
        }
    }
}
