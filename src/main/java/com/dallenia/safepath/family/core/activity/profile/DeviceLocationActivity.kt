/*
 * Shows one device's last known location on a map and lets the user ask the device for a fresh
 * fix. onCreate checks the profile ID and device UDID extras, then loads the device, the profile
 * header and any cached location. It attaches a map fragment and sends a first locate command. New
 * locations come back as DeviceHolder events on the main thread and update lastLocation.
 * updateStatus then redraws the bottom panel and, once the map is ready and the panel is measured,
 * pads the map and recenters the camera. The map-ready and style-changed callbacks keep the style
 * toggle and toolbar colours in line with the current map style.
 */
package com.dallenia.safepath.family.core.activity.profile

import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.format.DateUtils
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.view.doOnLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.RequestManager
import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.DeviceLocationStatus
import com.dallenia.safepath.family.core.data.model.LocationData
import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.model.ProfileType
import com.dallenia.safepath.family.core.data.model.command.LocateCommand
import com.dallenia.safepath.family.core.data.model.command.Notify
import app.common2.AvatarUtils
import app.common2.ToolbarHelper
import app.device.Constants
import app.ui.binding2.MultiStateBinding
import dialogs.DeviceRemover
import app.events.DeviceHolder
import app.map.LocationMarker
import app.map2.MapController
import app.map2.MapProvider2
import app.map2.MapStyle
import app.refresh.RefreshEvent as DispatchingListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.profile.ProfileViewModel
import app.resources4.AppDimenIds
import app.resources4.DrawableRes
import app.resources4.MenuResources
import app.resources4.StringIds
import app.resources4.StyleResources
import presentation.BaseResumeActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

class DeviceLocationActivity : BaseResumeActivity(), MapController.MapReadyListener,
    MapController.StyleChangedListener, MapController.UserMoveListener {
    /**
     * Created lazily on first access, so viewModelFactory must already be injected; onCreate
     * injects before anything touches this.
     */
    val deviceViewModel: ProfileViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(ProfileViewModel::class.java)
    }

    /**
     * Owned by the activity and disposed in onDestroy, which cancels any locate command in flight
     * and any camera animation started through it.
     */
    private val compositeDisposable: io.reactivex.rxjava3.disposables.CompositeDisposable = io.reactivex.rxjava3.disposables.CompositeDisposable()
    @JvmField val mainHandler = Handler(Looper.getMainLooper())

    lateinit var binding: MultiStateBinding
    /**
     * Stays empty until onCreate reads the extra; both event handlers compare incoming devices
     * against it.
     */
    private var deviceUdid: String = ""
    /**
     * Set only when the device is found in onCreate, otherwise the activity finishes. The status
     * strings in updateStatus depend on it being set.
     */
    private lateinit var deviceName: String
    lateinit var device: Device
    /**
     * Only forwarded to the missing-device dialog when the device is deleted.
     */
    private var detailsFromMap: Boolean = false

    /**
     * Cleared by cancelPending on destroy and whenever a location event for this device arrives.
     */
    @JvmField var pendingRunnable: Runnable? = null
    /**
     * The device's location as last known here: seeded from cached device data in onCreate or
     * replaced by events. Null means no fix yet. It is the recenter target and the reference point
     * for the recenter button.
     */
    private var lastLocation: Location? = null
    /**
     * Kept as Admin when the profile cannot be loaded.
     */
    private var profileType: ProfileType = ProfileType.Admin

    @Inject
    lateinit var locationMapManager: LocationMarker
    @Inject
    lateinit var deviceDialogHelper: DeviceRemover
    @Inject
    lateinit var requestManager: RequestManager
    @Inject
    lateinit var mapProvider: MapProvider2
    @Inject
    lateinit var eventBus: EventBus
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the injected fields are set before any code,
        // including the base class, can reach them.
        activityComponent.inject(this)

        super.onCreate(savedInstanceState)

        binding = MultiStateBinding.inflate(
            layoutInflater, null, false
        )
        setContentView(binding.root)

        // An absent extra becomes an empty string, which the check below rejects via the second
        // read of the same extra.
        deviceUdid = intent.getStringExtra("EXTRA_DEVICE_UDID") ?: ""
        detailsFromMap = intent.getBooleanExtra("EXTRA_DEVICE_DETAILS_FROM_MAP", false)

        binding.mapRecenterImageView.setOnClickListener { centerMapOnDevice() }
        binding.mapStyleImageView.setOnClickListener { view ->
            // Re-enabled by updateMapStyleButton once the new style is applied
            view.isEnabled = false
            val controller = locationMapManager.map
            // Toggles Streets to Hybrid, and any other style back to Streets; the change comes
            // back through onStyleChanged.
            controller.style = if (controller.style == MapStyle.Streets) MapStyle.Hybrid else MapStyle.Streets
        }
        binding.actionButton.setOnClickListener { requestLocation() }

        val unknownProfileId: Long = Constants.UNKNOWN_PROFILE_ID
        val profileId = intent.getLongExtra("EXTRA_PROFILE_ID", unknownProfileId)

        val deviceId = intent.getStringExtra("EXTRA_DEVICE_UDID")
        // Either a missing profile ID (the extra equals the sentinel) or an absent or empty UDID
        // closes the screen before any map work starts.
        if (profileId == unknownProfileId || deviceId.isNullOrEmpty()) {
            timber.log.Timber.e("missing profile ID in bundle")
            finish()
            return
        } else {
            val device = deviceViewModel.deviceService[deviceId]
            if (device != null) {
                this.device = device
                deviceName = device.name
                val profile: Profile? = deviceViewModel.profileService.getProfileByIdSync(profileId)
                if (profile != null) {
                    profileType = profile.type
                    binding.profileName.text = profile.name

                    if (!profile.imageUrl.isNullOrEmpty()) {
                        // A profile with an image URL loads that image. Otherwise an avatar is
                        // drawn from the profile name, with colours that depend on whether this
                        // profile is the selected one.
                        AvatarUtils.loadAvatarUrl(requestManager, binding.profileImage, profile.imageUrl)
                    } else {
                        AvatarUtils.loadImage(
                            this,
                            requestManager,
                            binding.profileImage,
                            profile.name,
                            profile.imageUrl,
                            AvatarUtils.surfaceColor(deviceViewModel.isSelectedProfile(profileId)),
                            AvatarUtils.contrastColor(deviceViewModel.isSelectedProfile(profileId)),
                            resources.getDimension(AppDimenIds.avatar_circle_normal_radius),
                            resources.getDimension(AppDimenIds.text_title))
                    }
                }

                // Assumes every device reaching this screen carries LocationData; other data types
                // throw ClassCastException here.
                val data = device.data as LocationData
                // The cached location is shown only while real-time tracking has observers for the
                // device; otherwise the screen waits for the locate command's answer.
                if (deviceViewModel.realTimeTrackingHelper.hasLocationObservers(device)) {
                    lastLocation = data.location
                }
            }
            // Reached when the device service had no entry for the UDID (device never assigned) or
            // the device has no UDID; either way the screen closes.
            if (!this::device.isInitialized || this.device.udid.isNullOrEmpty()) {
                timber.log.Timber.e("missing device")
                finish()
                return
            }
        }

        val fragment: Fragment = mapProvider.newSupportMapFragment()
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(binding.map.id, fragment, null)
        transaction.commit()
        // Passing this activity, a MapReadyListener, lets it receive onMapReady with the
        // controller.
        mapProvider.loadMapFragment(this, fragment)

        // Sent on every creation, even when a cached location was already set.
        requestLocation()
    }

    public override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.dispose()
        // Called after super.onDestroy; removes any still-queued runnable from the main handler.
        pendingRunnable.cancelPending()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: DeviceHolder) {
        val device = event.device
        // The bus delivers updates for every device, so anything whose UDID differs from this
        // screen's is ignored.
        if (device.udid != deviceUdid) return
        val data = device.data as LocationData
        lastLocation = data.location
        // Marks the device located; through updateStatus this also pads and recenters the map once
        // the panel is laid out.
        updateStatus(DeviceLocationStatus.LOCATED)
        pendingRunnable.cancelPending()
    }

    override fun onStart() {
        super.onStart()
        // Events are received only between onStart and onStop, so updates arriving while the
        // screen is hidden are not applied.
        eventBus.register(this)
    }

    override fun onStop() {
        super.onStop()
        // Guarded so a stop without a matching registration does not unregister twice.
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this)
        }
    }

    /**
     * The icon shows the style a tap would switch to: satellite while on Streets, default while on
     * any other style. It also re-enables the button that the click listener disabled.
     */
    fun updateMapStyleButton() {
        val style = locationMapManager.map.style
        binding.mapStyleImageView.run {
            if (style == MapStyle.Streets) {
                setImageResource(DrawableRes.ic_map_satellite)
                contentDescription = getString(StringIds.map_satellite)
            } else {
                setImageResource(DrawableRes.ic_map_default)
                contentDescription = getString(StringIds.map_default)
            }
            visibility = View.VISIBLE
            isEnabled = true
        }
    }

    override fun afterContentViewSet() {
        var styleId = StyleResources.SafePath_Toolbar_Transparent_ColorC
        var backgroundId = DrawableRes.shape_rectangle_gradient_h
        // The map is only assigned in onMapReady, so readiness is checked before reading its
        // style. Until then the Streets colours are used.
        if (locationMapManager.isMapReady() && locationMapManager.map.style == MapStyle.Hybrid) {
            styleId = StyleResources.SafePath_Toolbar_Transparent_ColorH
            backgroundId = DrawableRes.shape_rectangle_gradient_c
        }
        binding.fade.setBackgroundResource(backgroundId)
        val toolbarHelper = ToolbarHelper(this)
        toolbarHelper.setTitleRes(StringIds.slider_card_location)
        toolbarHelper.faqEnabled = true
        toolbarHelper.homeAsUpEnabled = true
        toolbarHelper.menuRes = MenuResources.menu_activity_profile_device
        toolbarHelper.menuItemClickListener = Toolbar.OnMenuItemClickListener { item -> onOptionsItemSelected(item) }
        toolbarHelper.colorRes = styleId
        toolbarHelper.applyToolbar()
    }

    /**
     * Stores the controller in locationMapManager before anything else reads map. A location that
     * arrived before the map was ready is applied now by re-running LOCATED.
     */
    override fun onMapReady(map: MapController) {
        timber.log.Timber.d("onMapReady")
        map.addOnUserMoveListener(this)
        map.addOnStyleChangedListener(this)
        locationMapManager.map = map
        if (lastLocation != null) {
            updateStatus(DeviceLocationStatus.LOCATED)
        }
        updateMapStyleButton()
        // Re-applied so the toolbar and fade colours match the style the map starts with.
        afterContentViewSet()
    }

    override fun onStyleChanged(mapStyle: MapStyle) {
        if (locationMapManager.isMapReady()) {
            updateMapStyleButton()
        }
        // Runs even before the map is ready, then falling back to the Streets colours.
        afterContentViewSet()
    }

    override fun onUserMove() {
        // Only acts while the recenter button is hidden and a marker exists. Example: panning so
        // the camera target lies 25 m from lastLocation shows the button, while 5 m leaves it
        // hidden.
        if (binding.mapRecenterImageView.visibility != View.VISIBLE && locationMapManager.hasAnnotations()) {
            val cameraPosition = locationMapManager.map.cameraPositionTarget
            // distanceBetween writes the distance in metres to index 0 and the initial bearing to
            // index 1.
            val distance = FloatArray(2)
            Location.distanceBetween(
                lastLocation?.latitude ?: 0.0,
                lastLocation?.longitude ?: 0.0,
                cameraPosition.latitude,
                cameraPosition.longitude,
                distance
            )
            if (distance[0] > 10) {
                binding.mapRecenterImageView.visibility = View.VISIBLE
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: DispatchingListener) {
        if ("DEVICE_DELETED" == event.action) {
            // A deletion event may concern another device, so the dialog is shown only when this
            // UDID is no longer in the device service.
            if (deviceViewModel.deviceService[deviceUdid] == null) {
                showDialogIfActive(
                    deviceDialogHelper.showItemMissingDialog(
                        device.name,
                        device.profile,
                        detailsFromMap
                    )
                )
            }
        }
    }

    fun requestLocation() {
        // If location sharing is off, no command is sent and the panel shows the disabled state
        // with no action button.
        if (!deviceViewModel.locationHelper.isLocationShared(device)) {
            updateStatus(DeviceLocationStatus.LOCATION_DISABLED)
        } else {
            val udid = device.udid
            val command = LocateCommand()
            // Asks for a single location update.
            command.numUpdates = 1
            command.notify = Notify.Always
            // Success needs no handling because the resulting location arrives as a DeviceHolder
            // event. Only failure changes the panel, to LOCATION_LOST with a try-again button.
            compositeDisposable.add(
                deviceViewModel.deviceService.sendDeviceCommand(udid, command)
                    .subscribeOn(deviceViewModel.schedulerProvider.ioScheduler())
                    .observeOn(deviceViewModel.schedulerProvider.mainThreadScheduler())
                    .doOnSubscribe { updateStatus(DeviceLocationStatus.LOCATING) }
                    .subscribe({ }, { updateStatus(DeviceLocationStatus.LOCATION_LOST) })
            )
        }
    }

    fun updateStatus(status: DeviceLocationStatus) {
        when (status) {
            DeviceLocationStatus.LOCATING -> {
                binding.deviceStatus.text =
                    getString(StringIds.device_location_device_status_locating, deviceName)
                binding.lastLocationTime.visibility = View.GONE
                // INVISIBLE rather than GONE keeps the button's space, so the panel height, and
                // with it the map padding, does not change while locating.
                binding.actionButton.visibility = View.INVISIBLE
            }
            DeviceLocationStatus.LOCATION_DISABLED -> {
                binding.deviceStatus.text =
                    getString(StringIds.device_location_device_status_location_disabled, deviceName)
                binding.lastLocationTime.visibility = View.GONE
                binding.actionButton.visibility = View.INVISIBLE
            }
            DeviceLocationStatus.LOCATION_LOST -> {
                binding.deviceStatus.text =
                    getString(StringIds.device_location_device_status_could_not_locate, deviceName)
                binding.lastLocationTime.visibility = View.GONE
                binding.actionButton.visibility = View.VISIBLE
                binding.actionButton.text = getString(StringIds.device_location_button_action_try_again)
            }
            DeviceLocationStatus.LOCATED -> {
                binding.deviceStatus.text =
                    getString(StringIds.device_location_device_status_located, deviceName)
                // The time line is shown only when a location is known. It reads day, short month
                // and year, then " - " and the time formatted by the device's locale settings.
                lastLocation?.let { location ->
                    val date = Date(location.time)
                    binding.lastLocationTime.text =
                        "${SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(date)} - " +
                            DateUtils.formatDateTime(this, date.time, DateUtils.FORMAT_SHOW_TIME)
                    binding.lastLocationTime.visibility = View.VISIBLE
                }
                binding.actionButton.visibility = View.VISIBLE
                binding.actionButton.text = getString(StringIds.device_location_button_action_refresh)
            }
            else -> {}
        }
        // The map padding depends on the measured height of the bottom panel
        binding.constraintLayoutBottom.doOnLayout {
            // The padding equals the bottom panel's height, so centering places the marker in the
            // map area left visible above the panel. Other statuses leave padding and camera
            // untouched.
            if (locationMapManager.isMapReady() && status == DeviceLocationStatus.LOCATED) {
                locationMapManager.map.setPadding(0, 0, 0, binding.constraintLayoutBottom.height)
                centerMapOnDevice()
            }
        }
    }

    private fun centerMapOnDevice() {
        // The list holds one element, the possibly null lastLocation. After the 500 ms animation
        // finishes, the recenter button is hidden again.
        locationMapManager.animateCamera(compositeDisposable, androidx.activity.LibraryHelpers.listOf(lastLocation), 500) {
            binding.mapRecenterImageView.visibility = View.GONE
        }
    }

    /**
     * The recenter: places the device's location marker (fading in over duration ms, see
     * LocationMarker.updateLocationsAnimated) and, once it is placed, animates the camera onto it
     * at street zoom (16, as the main map focuses a location); then onDone runs. While no map is
     * attached nothing happens and onDone is not called.
     */
    private fun LocationMarker.animateCamera(
        disposables: io.reactivex.rxjava3.disposables.CompositeDisposable,
        locations: List<Location?>,
        duration: Int,
        onDone: app.map.AnnotationManager.Callback2
    ) {
        updateLocationsAnimated(disposables, locations, duration, app.map.AnnotationManager.Callback2 {
            animateToMarker(mapFactory.getNormalizedZoom(16.0f))
            onDone.onDone()
        })
    }

    /**
     * Defined on a nullable Runnable so callers can pass the field directly. A null receiver does
     * nothing; otherwise the callbacks are removed and the field is cleared.
     */
    private fun Runnable?.cancelPending() {
        if (this != null) {
            mainHandler.removeCallbacks(this)
            pendingRunnable = null
        }
    }
}
