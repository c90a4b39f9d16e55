/*
 * Shows a map for a pick-me-up notification and tracks the requester's devices on it. onCreate
 * reads the provider and requester ids from the notification extra and adds the map fragment.
 * onMapReady then initialises the annotation manager and loads the devices. Camera moves turn
 * device tracking on or off when the zoom level crosses the range the view model enables. Tracking
 * either polls the device repository or runs a per-device retry timer and location request. Resume
 * and pause start and stop this work. One-off subscriptions go in `disposables`, and polling goes
 * in `pollingDisposables`, whose size is checked so only one polling stream runs.
 */
package com.dallenia.safepath.family.core.activity.pickmeup

import android.graphics.PointF
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.core.util.Pair
import androidx.fragment.app.Fragment

import app.map2.LatLng
import app.map2.MapProvider2 as MapProvider
import app.map2.MapStyle
import com.dallenia.maps.api.MapView
import com.dallenia.safepath.family.core.R
import com.dallenia.safepath.family.core.activity.base.BaseMapActivity
import app.datetime.DateTimeFormatter2 as ResponseUtils
import analytics.AnalyticsTracker
import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.PickMeUpNotification
import com.dallenia.safepath.family.core.databinding.ActivityPickMeUpMapBinding
import app.di.ActivityComponent
import app.events.DeviceHolder as LocationResponseEvent
import com.dallenia.safepath.family.core.util.ToolbarBuilder
import com.dallenia.safepath.family.core.map.ClusterMapManager
import app.device.SchedulerProvider
import app.refresh.RefreshEvent as BaseEvent
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Function
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber
import java.util.Calendar
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class PickMeUpMapActivity : BaseMapActivity(),
                            MapView.Listener, MapView.CameraIdleListener, MapView.ReadyListener {

    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    private val binding: ActivityPickMeUpMapBinding by lazy {
        ActivityPickMeUpMapBinding.inflate(layoutInflater)
    }

    @Inject
    lateinit var mapProvider: MapProvider
    @Inject
    lateinit var analytics: AnalyticsTracker
    @Inject
    lateinit var viewModel: PickMeUpMapViewModel
    @Inject
    lateinit var eventBus: EventBus
    @Inject
    lateinit var pickMeUpAnnotationManager: PickMeUpAnnotationManager
    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    /**
     * Assigned only from the notification extra, like providerUdid below; reading either before
     * assignment throws, so later code assumes the extra was present.
     */
    private lateinit var requesterUdid: String
    private lateinit var providerUdid: String
    private var pickupLocation: Location? = null
    private var notificationId: Long? = null
    private var pendingRunnable: Runnable? = null
    /**
     * Level seen on the previous camera move, starting at 0; onCameraMove compares against it to
     * detect crossing into or out of the enabled range.
     */
    private var lastZoomLevel: Int = 0
    /**
     * Holds location requests, device loads, tracking updates and the feature check; disposed only
     * in onDestroy.
     */
    private val disposables = CompositeDisposable()
    /**
     * Holds only the polling stream, so it can be cleared and restarted; a size of zero means no
     * polling is running.
     */
    private val pollingDisposables = CompositeDisposable()
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        (activityComponent() as ActivityComponent).inject(this)
        // Injection runs on the line before super.onCreate, so injected fields are already set
        // when base-class code runs.
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // If the extra is missing, the ids stay unassigned and the pickup location and id stay
        // null.
        intent.getParcelableExtra<PickMeUpNotification>("EXTRA_PICK_ME_UP_NOTIFICATION")
            ?.let {
                providerUdid = it.providerUdid
                requesterUdid = it.requesterUdid
                pickupLocation = it.pickupLocation
                notificationId = it.id
            }

        binding.mapStyleImageView.setOnClickListener {
            // Does nothing until onMapReady has initialised the manager; any style other than
            // Streets switches to Streets, and Streets switches to Hybrid.
            pickMeUpAnnotationManager.takeIf { it.isInitialized() }?.let {
                val map = it.map
                map.style = if (map.style == MapStyle.Streets) MapStyle.Hybrid else MapStyle.Streets
            }
        }

        // Only the provider, meaning the signed-in user whose id matches providerUdid, sees the
        // directions button.
        binding.directionsButton.visibility = if (viewModel.currentUdid == providerUdid) View.VISIBLE else View.GONE
        binding.directionsButton.setOnClickListener(DirectionsClickListener(this))

        setupToolbar()

        // The fragment is added to the map container first, then handed to the provider together
        // with this activity as its host.
        val mapFragment: Fragment = mapProvider.createMapFragment()

        supportFragmentManager.beginTransaction().apply {
            add(R.id.map, mapFragment)
            commit()
        }

        mapProvider.loadMapFragment(this, mapFragment)

        analytics.screenShown("PickMeUpMapPgView")

        // The feature check subscription is kept so onDestroy disposes it if it is still pending.
        disposables.add(
            viewModel.featureAccessManager.isFeatureAccessible(viewModel.featureProvider.get())
                .subscribe(FeatureAccessConsumer(this), FeatureAccessErrorConsumer)
        )
    }

    override fun setupToolbar() {
        // The toolbar may be set up before the view model and the provider are known
        if (::viewModel.isInitialized && ::providerUdid.isInitialized && viewModel.currentUdid == providerUdid) {
            // The provider's toolbar also gets the menu whose finish item runs
            // FinishPickMeUpAction; other items return false and are left to default handling.
            ToolbarBuilder(this, null).apply {
                title(R.string.pick_me_up_notification_title)
                showBackButton = true
                menuRes = R.menu.menu_activity_pick_me_up_map
                onMenuItemClickListener = Toolbar.OnMenuItemClickListener { menuItem ->
                    if (menuItem.itemId == R.id.menu_pick_me_up_finish) {
                        runAction(FinishPickMeUpAction(this@PickMeUpMapActivity))
                        true
                    } else {
                        false
                    }
                }
            }.build()
        } else {
            // Anyone else, or a call made before the ids are known, gets only the title and the
            // back button.
            ToolbarBuilder(this, null).apply {
                title(R.string.pick_me_up_notification_title)
                showBackButton = true
            }.build()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val result = super.onCreateOptionsMenu(menu)

        // The finish item exists only when the provider menu was inflated; its whole title is
        // recoloured with R.color.H.
        menu.findItem(R.id.menu_pick_me_up_finish)?.let {
            with(SpannableString(it.title)) {
                setSpan(ForegroundColorSpan(getColor(R.color.H)), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                it.title = this
            }
        }
        return result
    }

    /**
     * Frames every device marker plus the pickup markers when there are any, with half the device
     * marker padding; a padding of 80 gives 40.
     */
    private fun fitMapBounds(activity: PickMeUpMapActivity) = activity.apply {
        pickMeUpAnnotationManager.let {
            val boundsBuilder = it.mapProvider.newLatLngBoundsBuilder()
                .include(it.deviceMarkerManager.markerGroup.latLngs)
            if (it.pickupMarkerManager.hasMarkers()) {
                boundsBuilder.include(it.pickupMarkerManager.markerGroup.latLngs)
            }
            it.moveCameraToBounds(boundsBuilder, it.deviceMarkerManager.padding / 2)
        }
    }

    // Middle of the right edge of the map view
    private fun getMapCenter(): PointF = PointF(
        binding.map.width.toFloat(),
        binding.map.height / 2f
    )

    /**
     * Tracking starts only when the level enters the enabled range and stops only when it leaves
     * it; moves within or outside the range just record the level. For example, if the last level
     * is disabled and the new one is enabled, updateDeviceTracking(true) runs once.
     */
    override fun onCameraMove(target: LatLng, latitude: Double, longitude: Double, zoom: Double) {
        val i = getZoomLevel()
        when {
            viewModel.enabledForZoomLevel(i) && !viewModel.enabledForZoomLevel(lastZoomLevel) -> {
                // The condition above guarantees true is passed here.
                updateDeviceTracking(viewModel.enabledForZoomLevel(i))
                lastZoomLevel = i
            }
            !viewModel.enabledForZoomLevel(i) && viewModel.enabledForZoomLevel(lastZoomLevel) -> {
                stopAllRetryTimers()
                stopDevicesPolling()
                lastZoomLevel = i
            }
            else -> lastZoomLevel = i
        }

    }

    /**
     * Rounds the manager's distance to the point from getMapCenter and clamps it to at least 1, so
     * 0.4 gives 1 and 3.6 gives 4.
     */
    private fun getZoomLevel(): Int =
        Math.max(Math.round(pickMeUpAnnotationManager.getDistanceToPoint(getMapCenter())), 1)

    /**
     * Runs the per-device decisions on the io scheduler and applies the result on the main thread.
     */
    private fun updateDeviceTracking(enabled: Boolean) {
        disposables.add(
            Single.just(enabled)
                .map { isZoomInLocationInquiryMode ->
                    var startPollingDevices = false
                    var shouldRefreshDevicesLists = false

                    // Only parent-manageable devices are considered. In tracking mode, a device
                    // updated within its desired refresh rate asks for polling. Otherwise its
                    // retry timer is restarted non-silently and its location is requested.
                    viewModel.getRequesterDevices(providerUdid, requesterUdid).forEach {
                        if (viewModel.isParentManageableDevice(it)) {
                            if (isZoomInLocationInquiryMode) {
                                val deviceLastUpdatedTime = viewModel.locationRequestManager.getDeviceLastLocationUpdateTime(it)
                                val desiredRefreshRate: Long = viewModel.locationRequestManager.deviceSettings
                                    .getDesiredDeviceRefreshRate(it.type).toLong()

                                // With a rate of 30, the limit is 30000 ms, so a device last
                                // updated 12 s ago (12000 ms) counts as fresh and a null update
                                // time never does.
                                if (deviceLastUpdatedTime != null &&
                                        ResponseUtils.millisSince(deviceLastUpdatedTime) <= TimeUnit.SECONDS.toMillis(desiredRefreshRate)) {
                                    startPollingDevices = true
                                } else {
                                    // The old timer is stopped before a new one starts, so a
                                    // device has at most one timer from this path.
                                    stopRetryTimer(it)
                                    startRetryTimer(it, false)
                                    subscribeDeviceLocation(it)
                                }
                            } else {
                                // Leaving tracking mode only stops the device's timer.
                                stopRetryTimer(it)
                            }
                            // Any manageable device, in either mode, triggers a marker refresh
                            // afterwards.
                            shouldRefreshDevicesLists = true
                        }
                    }

                    Pair(startPollingDevices, shouldRefreshDevicesLists)
                }
                .subscribeOn(schedulerProvider.ioScheduler())
                .observeOn(schedulerProvider.mainThreadScheduler())
                .subscribe({ pollingDeviceSupportsPair ->
                    val shouldStartPolling = pollingDeviceSupportsPair.first ?: false
                    val shouldRefreshDevices = pollingDeviceSupportsPair.second ?: false

                    // Polling starts only if none is already running.
                    if (shouldStartPolling && pollingDisposables.size() <= 0) {
                        startDevicePolling()
                    }

                    if (shouldRefreshDevices) {
                        refreshDevices(null)
                    }
                }, { Timber.e(it) })
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(locationEvent: LocationResponseEvent) {
        locationEvent.device.let {
            Timber.d("LocationResponseEvent received|device:%s", it.name)

            // Polling starts on a location response only when the map is ready, the device was
            // accepted, the current zoom is enabled and no polling is running.
            if (pickMeUpAnnotationManager.isInitialized() &&
                viewModel.locationRequestManager.deviceAccepted(it) &&
                viewModel.enabledForZoomLevel(getZoomLevel()) &&
                pollingDisposables.size() <= 0) {
                startDevicePolling()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        eventBus.register(this)

        // Before onMapReady the manager is uninitialised and onMapReady does the first load
        // instead.
        if (pickMeUpAnnotationManager.isInitialized()) {
            if (mapProvider.defaultStyle != pickMeUpAnnotationManager.map.style) {
                pickMeUpAnnotationManager.map.style = mapProvider.defaultStyle
                // The style button stays disabled until onMapStyleChanged re-enables it after the
                // reset.
                binding.mapStyleImageView.isEnabled = false
            }
            loadData(object : ClusterMapManager.OnLoadFinishedListener {
                override fun onLoadFinished() {
                    fitMapBounds(this@PickMeUpMapActivity)
                    // After the reload, tracking is recomputed for the current zoom, since onPause
                    // stopped timers and polling.
                    updateDeviceTracking(viewModel.enabledForZoomLevel(getZoomLevel()))
                }
            })
        }
    }

    override fun onPause() {
        super.onPause()
        eventBus.unregister(this)
        // Timers and polling stop whenever the screen is not in the foreground.
        stopAllRetryTimers()
        stopDevicesPolling()
    }

    override fun onMapStyleChanged(mapStyle: MapStyle) {
        val bundle = Bundle()
        if (mapStyle == MapStyle.Streets) {
            // The icon shows the style a tap would switch to: the satellite icon while on Streets.
            binding.mapStyleImageView.setImageResource(R.drawable.ic_map_satellite)
            bundle.putString("Type", "Default")
        } else {
            binding.mapStyleImageView.setImageResource(R.drawable.ic_map_default)
            bundle.putString("Type", "Satellite")
        }

        binding.mapStyleImageView.isEnabled = true
    }

    override fun onDestroy() {
        super.onDestroy()

        // Dispose, unlike clear, leaves both containers unusable, which suits the end of the
        // activity.
        disposables.dispose()
        pollingDisposables.dispose()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BaseEvent) {
        // Any other event name is ignored.
        when (event.eventName) {
            "DEVICES_REFRESHED" -> refreshDevices(null)
        }
    }

    override fun onMapReady(map: MapView) {
        Timber.d("onMapReady")
        // The manager must be initialised before anything else, since the other methods check
        // isInitialized before touching the map.
        pickMeUpAnnotationManager.initManager(map)
        pickMeUpAnnotationManager.map.setOnCameraIdleListener(this)
        binding.mapStyleImageView.visibility = View.VISIBLE
        binding.mapStyleImageView.setImageResource(if (map.style == MapStyle.Streets) R.drawable.ic_map_satellite else R.drawable.ic_map_default)
        // The first load only fits the bounds; tracking waits for a camera move or for onResume.
        loadData(object : ClusterMapManager.OnLoadFinishedListener {
            override fun onLoadFinished() {
                fitMapBounds(this@PickMeUpMapActivity)
            }
        })
    }

    private fun loadData(onLoadFinishedListener: ClusterMapManager.OnLoadFinishedListener) {
        Timber.d("loadData")
        // The caller's listener is wrapped in PostedLoadFinishedListener and then passed down to
        // the device load.
        refreshDevices(PostedLoadFinishedListener(this, onLoadFinishedListener))
    }

    /**
     * The device list is fetched on every call. With a null listener no completion callback is
     * run, and nothing is drawn before the map is ready.
     */
    private fun refreshDevices(onLoadFinishedListener: ClusterMapManager.OnLoadFinishedListener?) {
        Timber.d("refreshDevices")
        val devices = viewModel.getRequesterDevices(providerUdid, requesterUdid)
        if (pickMeUpAnnotationManager.isInitialized()) {
            pickMeUpAnnotationManager.deviceMarkerManager.loadDevices(disposables, devices, getMapCenter(), onLoadFinishedListener)
        }
    }

    private fun subscribeDeviceLocation(device: Device) {
        // Kept in `disposables` rather than the polling set, so stopping polling does not cancel a
        // location request in flight.
        disposables.add(
            viewModel.locationRequestManager.requestDeviceLocation(device)
                .subscribeOn(schedulerProvider.ioScheduler())
                .observeOn(schedulerProvider.mainThreadScheduler())
                .subscribe(RealtimeTrackingAction(device), { Timber.w(it) })
        )
    }

    /**
     * Each tick from the location manager triggers a device repository refresh. The refresh time
     * is captured at the tick and passed to PollingRefreshAction. Errors are reported to
     * PollingRefreshErrorConsumer and then swallowed by onErrorComplete, so one failed refresh
     * does not end the polling stream.
     */
    private fun startDevicePolling() {
        pollingDisposables.add(
            viewModel.locationRequestManager.startLocationPolling()
                .flatMapCompletable(object : Function<Long, CompletableSource> {
                    override fun apply(tick: Long): CompletableSource {
                        val time = Calendar.getInstance().time
                        return viewModel.deviceRepository.refreshDevices()
                            .subscribeOn(schedulerProvider.ioScheduler())
                            .observeOn(schedulerProvider.mainThreadScheduler())
                            .doOnComplete(PollingRefreshAction(this@PickMeUpMapActivity, time))
                            .doOnError(PollingRefreshErrorConsumer(this@PickMeUpMapActivity))
                            .onErrorComplete()
                    }
                })
                .subscribe({ Timber.d("device polling finish") }, { Timber.e(it) })
        )
    }

    private fun startRetryTimer(device: Device, silent: Boolean) {
        Timber.d("start retry timer|device:%s", device.name)
        // Each device emitted by the timer gets a new location request through
        // subscribeDeviceLocation.
        viewModel.locationRequestManager.requestDeviceLocationWithTimer(device, silent,
            { observedDevice ->
                Timber.d("onNext|device:%s", observedDevice.name)
                subscribeDeviceLocation(observedDevice)
            })
    }

    private fun stopDevicesPolling() {
        Timber.d("stop devices polling")
        // Clear rather than dispose, so startDevicePolling can add a new stream later; the markers
        // are then redrawn.
        pollingDisposables.clear()
        refreshDevices(null)
    }

    private fun stopAllRetryTimers() {
        // Stops the timer of every requester device, manageable or not.
        viewModel.getRequesterDevices(providerUdid, requesterUdid).forEach {
            stopRetryTimer(it)
        }
    }

    /**
     * A null device is ignored.
     */
    private fun stopRetryTimer(device: Device?) {
        device?.let {
            Timber.d("stop retry timer|device:%s", device.name)
            viewModel.locationRequestManager.stopLocationPolling(device)
        }
    }

    /**
     * Completion action for a location request; it only logs the device name.
     */
    class RealtimeTrackingAction(private val device: Device) : Action {
        override fun run() {
            Timber.i("realtime tracking requested for: %s", device.name)
        }

    }
}
