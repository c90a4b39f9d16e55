/*
 * Shows a child profile's devices and geofences on a map. onCreate takes its dependencies from the
 * activity component, inflates the overlay layout, and puts a provider-made map view beneath it;
 * each lifecycle callback is then passed on to that view. When the map is ready, the activity
 * registers for user-move and style-change events, hands the map to ProfileMapController, and
 * loads geofences through RxJava consumers. Style toggling and recentering go through the
 * controller, and each style change re-themes the toolbar and fade overlay. markerDialogShowing
 * keeps a second marker dialog from being stacked on top of the first.
 */
package com.dallenia.safepath.family.core.activity.child

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.dallenia.safepath.family.core.activity.profile.ProfileMapController
import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.fragment.groupedmarker.DeviceMarkerDialogFragment
import app.common2.LiveTrackingManager
import app.common2.ToolbarHelper
import app.common2.TrackingStatus
import childprofile.map.GeofencesErrorConsumer
import childprofile.map.GeofencesLoadedConsumer
import app.ui.binding2.ChildProfileMapBinding
import app.di.ActivityComponentImpl
import app.di.ComponentProviders as HelperFactory
import analytics.AnalyticsEvent2 as AnalyticsEvent
import app.profile.GeofenceFeatureFilter
import app.map2.MapController
import app.map2.MapProvider2 as MapProvider
import app.map2.MapStyle
import app.map2.MapViewHost
import app.map.AnnotationManager
import app.resources4.DrawableRes
import app.resources4.LayoutIds
import app.resources4.StringIds
import app.resources4.StyleResources
import app.resources4.ViewIds
import app.analytics.user.UploadListenerHub
import presentation.BaseDevicePollingActivity
import app.device.getActionBarHeight

class ChildProfileMapActivity : BaseDevicePollingActivity(),
    MapController.MapReadyListener,
    MapController.StyleChangedListener,
    MapController.UserMoveListener,
    ProfileMapController.MarkerListener {

    companion object {
        const val INITIAL_VALUE = 0
    }

    lateinit var mapProvider: MapProvider
    lateinit var profileDetailsMapManager: ProfileMapController
    lateinit var realTimeTrackingHelper: LiveTrackingManager
    lateinit var analytics: UploadListenerHub
    lateinit var deviceService: com.dallenia.safepath.family.core.data.service.DeviceService

    private var markerDialogShowing = false
    private var mapViewHost: MapViewHost? = null

    /**
     * The views are looked up in order (fade, recenter, style), and missingId always holds the
     * last ID tried, so the exception names the first view that is absent.
     */
    private val binding by lazy {
        val root = layoutInflater.inflate(LayoutIds.activity_child_profile_map, null, false)
        var missingId = ViewIds.fade_view
        val fadeView = androidx.viewbinding.ViewBindings.findChildViewById<View>(root, missingId)
        if (fadeView != null) {
            missingId = ViewIds.map_recenter_image_view
            val mapRecenterImageView = androidx.viewbinding.ViewBindings.findChildViewById<ImageView>(root, missingId)
            if (mapRecenterImageView != null) {
                missingId = ViewIds.map_style_image_view
                val mapStyleImageView = androidx.viewbinding.ViewBindings.findChildViewById<ImageView>(root, missingId)
                if (mapStyleImageView != null) {
                    return@lazy ChildProfileMapBinding(
                        root as ConstraintLayout, fadeView, mapRecenterImageView, mapStyleImageView
                    )
                }
            }
        }
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // All fields are assigned before super.onCreate, so they are already set when the base
        // class's onCreate runs.
        val component = faqNavigator as ActivityComponentImpl
        configurationService = component.appComponent.configurationService()
        baseAnalytics = component.appComponent.analytics()
        deviceService = component.appComponent.deviceServiceProvider.get()
        profileService = component.appComponent.profileServiceProvider.get()
        schedulerProvider = component.appComponent.schedulerProviderProvider.get()
        profileLocationViewModel = component.profileLocationViewModel()
        mapProvider = component.appComponent.mapProviderProvider.get()
        profileDetailsMapManager = component.profileDetailsMapManagerProvider.get()
        realTimeTrackingHelper = HelperFactory.realTimeTrackingHelper(component.appComponent)
        analytics = component.appComponent.analytics()
        super.onCreate(savedInstanceState)

        setContentView(binding.rootLayout)

        profileDetailsMapManager.markerListener = this

        val mapStyle = binding.mapStyleImageView
        // The layout params come from a newly inflated layout on each creation, so this increase
        // happens once per activity and does not pile up.
        val params = mapStyle.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin += getActionBarHeight(this)

        mapStyle.setOnClickListener { onMapStyleClick() }
        binding.mapRecenterImageView.setOnClickListener { onMapRecenterClick() }

        val mapView = mapProvider.createMapView()
        // Index 0 makes the map view the first child, so it is drawn under the fade view and both
        // buttons.
        binding.rootLayout.addView(mapView.view, 0)
        // The map view gets the saved state before loading starts. This activity implements
        // MapReadyListener and is passed to loadView.
        mapView.onCreate(savedInstanceState)
        mapProvider.loadView(this, mapView, this)
        // The reference is kept so the lifecycle overrides can reach the map view; they use safe
        // calls because it stays null until this point.
        mapViewHost = mapView
    }

    override fun onDestroy() {
        super.onDestroy()
        profileDetailsMapManager.refresh()
        mapViewHost?.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapViewHost?.onLowMemory()
    }

    override fun onPause() {
        super.onPause()
        mapViewHost?.onPause()
        eventBus.unregister(this)
    }

    override fun onResume() {
        super.onResume()
        analytics.notifyEvent("DeviceMapPgView", null)
        mapViewHost?.onResume()
        // loadAnnotations does nothing while the map is not ready, so a resume that comes before
        // onMapReady relies on onMapReady to do the first load.
        refreshContent()
        val root = binding.rootLayout
        // observePollingSupport runs only after the root has been laid out. Otherwise a layout
        // listener removes itself on the first layout pass and then calls it, so it runs once for
        // each resume.
        if (ViewCompat.isLaidOut(root) && !root.isLayoutRequested) {
            observePollingSupport()
        } else {
            root.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View, l: Int, t: Int, r: Int, b: Int,
                    oldL: Int, oldT: Int, oldR: Int, oldB: Int
                ) {
                    view.removeOnLayoutChangeListener(this)
                    observePollingSupport()
                }
            })
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapViewHost?.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        mapViewHost?.onStart()
    }

    override fun onStop() {
        super.onStop()
        mapViewHost?.onStop()
    }

    /* *********************************************************************************************
     * USER INTERACTION
     ********************************************************************************************* */
    private fun onMapStyleClick() {
        // The button stays disabled until onStyleChanged enables it again, so repeated taps cannot
        // start overlapping style switches.
        profileDetailsMapManager.setStyle(0)
        binding.mapStyleImageView.isEnabled = false
    }

    private fun onMapRecenterClick() {
        // Hiding the button also tells refreshContent to recenter after each reload, until a user
        // move makes it visible again.
        binding.mapRecenterImageView.isVisible = false
        profileDetailsMapManager.recenter(0, 0)
    }

    /* *********************************************************************************************
     * INHERITED METHODS
     ********************************************************************************************* */

    override fun onMapReady(mapController: MapController) {
        // The listeners are registered before the controller gets the map, and the toolbar and
        // fade are themed only after the map has a style to read.
        mapController.addOnUserMoveListener(this)
        mapController.addOnStyleChangedListener(this)
        profileDetailsMapManager.setMap(mapController)
        updateMapStyleIcon(mapController.style)
        afterContentViewSet()
        // Only this first load, run from onMapReady, sets the app bar's maximum height when the
        // annotations have loaded.
        loadAnnotations(AnnotationManager.Callback2 {
            ToolbarHelper(this).setAppBarMaxHeight()
        })
    }

    override fun onStyleChanged(mapStyle: MapStyle) {
        // MapStyle.Streets is reported as "Default", and every other style as "Satellite".
        analytics.notifySuccess("MapChangeSuccess", AnalyticsEvent(13).apply {
            put("Type", if (mapStyle == MapStyle.Streets) "Default" else "Satellite")
        })
        updateMapStyleIcon(mapStyle)
        // After a style change the annotations are reloaded with no callback, so the camera stays
        // where it is.
        loadAnnotations(null)
        afterContentViewSet()
        binding.mapStyleImageView.isEnabled = true
    }

    override fun onUserMove() {
        // The recenter button appears only when there are device annotations to recenter on.
        if (profileDetailsMapManager.deviceTypeAnnotations.hasAnnotations()) {
            binding.mapRecenterImageView.isVisible = true
        }
    }

    override fun afterContentViewSet() {
        // A map in Hybrid style gets gradient c and toolbar theme ColorH. Any other style, or no
        // map yet (style reads as null), gets gradient h and ColorC.
        binding.fadeView.setBackgroundResource(
            if (profileDetailsMapManager.map?.style == MapStyle.Hybrid) DrawableRes.shape_rectangle_gradient_c else DrawableRes.shape_rectangle_gradient_h
        )
        ToolbarHelper(this).apply {
            themeRes = if (profileDetailsMapManager.map?.style == MapStyle.Hybrid) {
                StyleResources.SafePath_Toolbar_Transparent_ColorH
            } else {
                StyleResources.SafePath_Toolbar_Transparent_ColorC
            }
            setTitleRes(StringIds.child_profile_map_title_activity)
            homeAsUpEnabled = true
            applyToolbar()
        }
    }

    override fun refreshDeviceList() {}

    override fun onConnectionStatusChanged(status: TrackingStatus, device: Device) {
        realTimeTrackingHelper.updateStatus(status, device, null)
    }

    override fun onMarkersSelected(list: List<String>) {
        // The flag is set before the dialog is shown and cleared only when the dialog's lifecycle
        // reaches ON_DESTROY, so taps that arrive in between are ignored.
        if (!markerDialogShowing) {
            markerDialogShowing = true
            val dialog = DeviceMarkerDialogFragment.newInstance(list, null)
            dialog.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) {
                    markerDialogShowing = false
                }
            })
            dialog.show(supportFragmentManager, DeviceMarkerDialogFragment.TAG)
        }
    }

    override fun onMarkerSelected(udid: String) {}

    /** Reloads the zones and markers (the map screens' name for [refreshContent]). */
    fun refreshMap() = refreshContent()

    override fun refreshContent() {
        // A hidden recenter button means the user has not panned away since the last recenter, so
        // the map recenters after loading. When the button is visible, the user's viewport is
        // kept.
        val callback = if (!binding.mapRecenterImageView.isVisible) {
            AnnotationManager.Callback2 { profileDetailsMapManager.recenter(0, 0) }
        } else {
            null
        }
        loadAnnotations(callback)
    }

    private fun loadAnnotations(annotationsOnLoadedCallback: AnnotationManager.Callback2?) {
        // The same dispatcher goes to both the success and error consumers, so the callback is
        // handed on whether the geofence load succeeds or fails.
        val onLoaded = app.dispatch.MapReadyDispatcher(this, annotationsOnLoadedCallback, 13)
        if (profileDetailsMapManager.isMapReady()) {
            val viewModel = profileLocationViewModel
            // Geofences are observed on the io scheduler, passed through GeofenceFeatureFilter,
            // and delivered on the main thread; the subscription is kept in the inherited
            // disposables4.
            disposables4.add(
                viewModel.geofenceService.observeGeofences()
                    .map(GeofenceFeatureFilter(viewModel))
                    .subscribeOn(schedulerProvider.ioScheduler())
                    .observeOn(schedulerProvider.mainThreadScheduler())
                    .subscribe(GeofencesLoadedConsumer(this, onLoaded), GeofencesErrorConsumer(this, onLoaded))
            )
        }
    }

    private fun updateMapStyleIcon(mapStyle: MapStyle) {
        // The icon and its description point to the style a tap would switch to: Streets shows the
        // satellite icon, and any other style shows the default one.
        binding.mapStyleImageView.run {
            if (mapStyle == MapStyle.Streets) {
                setImageResource(DrawableRes.ic_map_satellite)
                contentDescription = getString(StringIds.map_satellite)
            } else {
                setImageResource(DrawableRes.ic_map_default)
                contentDescription = getString(StringIds.map_default)
            }
        }
    }
}
